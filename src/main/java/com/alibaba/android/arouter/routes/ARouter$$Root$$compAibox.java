/*
 * Registers the single group aibox_setting and points paths whose first segment matches it at its
 * group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$compAibox implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("aibox_setting", ARouter$$Group$$aibox_setting.class);
  }
}
