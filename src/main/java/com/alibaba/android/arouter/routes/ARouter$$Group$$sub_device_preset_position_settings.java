/*
 * Registers the accessory preset position activity under a group named after its whole first path
 * segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.devicesetting.accessory.PresetPositionActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$sub_device_preset_position_settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares only EXTRA_DEVICE_PID with type code 8, the same key and code as the accessory
    // settings route, so one device value can be passed to either screen.
    atlas.put("/sub_device_preset_position_settings/activity", RouteMeta.build(RouteType.ACTIVITY, PresetPositionActivity.class, "/sub_device_preset_position_settings/activity", "sub_device_preset_position_settings", new HashMap<String, Integer>() {{put("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", 8); }}, -1, Integer.MIN_VALUE));
  }
}
