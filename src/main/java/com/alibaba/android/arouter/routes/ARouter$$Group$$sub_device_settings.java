/*
 * Registers the accessory settings activity under the sub_device_settings group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.devicesetting.accessory.AccessorySettingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$sub_device_settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares EXTRA_DEVICE_PID with type code 8. The double-brace HashMap is an anonymous
    // subclass created anew on each loadInto call.
    atlas.put("/sub_device_settings/activity", RouteMeta.build(RouteType.ACTIVITY, AccessorySettingActivity.class, "/sub_device_settings/activity", "sub_device_settings", new HashMap<String, Integer>() {{put("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", 8); }}, -1, Integer.MIN_VALUE));
  }
}
