/*
 * Registers the scene detail activity and the two scene extras it declares.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.compfamily.scene.SceneActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$scene_detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both keys carry type code 8, so URI values for the scene id and its family id are converted
    // the same way. Callers must use these exact lowercase key strings.
    atlas.put("/scene_detail/activity", RouteMeta.build(RouteType.ACTIVITY, SceneActivity.class, "/scene_detail/activity", "scene_detail", new HashMap<String, Integer>() {{put("com.briririo.smarthome.common.IntentKey.extra_data_scene_id", 8); put("com.briririo.smarthome.common.IntentKey.extra_data_scene_family_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
