/*
 * Maps six group names to group classes. When a path such as one beginning /family_add/ is first
 * routed, ARouter takes the group class from this map and loads it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$compFamily implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("execute_scene", ARouter$$Group$$execute_scene.class);
    routes.put("family", ARouter$$Group$$family.class);
    routes.put("family_add", ARouter$$Group$$family_add.class);
    routes.put("family_member", ARouter$$Group$$family_member.class);
    routes.put("scene_create", ARouter$$Group$$scene_create.class);
    routes.put("scene_detail", ARouter$$Group$$scene_detail.class);
  }
}
