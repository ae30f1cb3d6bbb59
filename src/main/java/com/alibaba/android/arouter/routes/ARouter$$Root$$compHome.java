/*
 * Maps five group names to their group classes. Group names need not share the module's prefix:
 * usercenter_ring is registered here while the usercenter key comes from another root, and the two
 * strings never collide.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$compHome implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("cloud_service", ARouter$$Group$$cloud_service.class);
    routes.put("family_list", ARouter$$Group$$family_list.class);
    routes.put("feedback", ARouter$$Group$$feedback.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("usercenter_ring", ARouter$$Group$$usercenter_ring.class);
  }
}
