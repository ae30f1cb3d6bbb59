/*
 * Registers the scene creation activity under the scene_create group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity;

import java.util.Map;

public class ARouter$$Group$$scene_create implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares no typed extras and uses the default priority and extra flags, so the route carries
    // only its path and target class.
    atlas.put("/scene_create/activity", RouteMeta.build(RouteType.ACTIVITY, SceneCreateActivity.class, "/scene_create/activity", "scene_create", null, -1, Integer.MIN_VALUE));
  }
}
