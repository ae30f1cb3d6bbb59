/*
 * Maps two group names, push_dispense and web_view, to the group classes ARouter loads the first
 * time a path whose first segment is that name is routed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$bapplication implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("push_dispense", ARouter$$Group$$push_dispense.class);
    routes.put("web_view", ARouter$$Group$$web_view.class);
  }
}
