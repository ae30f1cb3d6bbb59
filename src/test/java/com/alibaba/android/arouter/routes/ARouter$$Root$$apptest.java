/*
 * Tells ARouter which class to load for the group named apptest.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Test-only route root: the "apptest" group, which holds the RouteRecorder provider. */
public class ARouter$$Root$$apptest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key must equal the group segment of the route paths, "apptest".
    routes.put("apptest", ARouter$$Group$$apptest.class);
  }
}
