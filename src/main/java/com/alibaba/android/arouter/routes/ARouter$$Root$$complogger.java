/*
 * Maps the log_detail, log_list and log_setting groups to their classes, each loaded on first
 * navigation to a path in that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$complogger implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("log_detail", ARouter$$Group$$log_detail.class);
    routes.put("log_list", ARouter$$Group$$log_list.class);
    routes.put("log_setting", ARouter$$Group$$log_setting.class);
  }
}
