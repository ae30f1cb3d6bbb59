/*
 * Registers one keypad settings activity by path, along with the two extras it declares, so the
 * router can resolve that path to the class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.compkeypad.KeypadSettingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$keypad_device_settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both extras carry type code 8. The trailing -1 and Integer.MIN_VALUE are the route
    // annotation's defaults for priority and extra flags.
    atlas.put("/keypad_device_settings/activity", RouteMeta.build(RouteType.ACTIVITY, KeypadSettingActivity.class, "/keypad_device_settings/activity", "keypad_device_settings", new HashMap<String, Integer>() {{put("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", 8); put("com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_LOAD_TYPE", 8); }}, -1, Integer.MIN_VALUE));
  }
}
