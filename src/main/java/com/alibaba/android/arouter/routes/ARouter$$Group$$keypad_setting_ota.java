/*
 * Registers the keypad OTA activity and the four extras it declares, each tagged with the type
 * code the router uses to convert values given in a route URI.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.compkeypad.ota.KeypadOtaActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$keypad_setting_ota implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // EXTRA_DEVICE_PID and EXTRA_KEYPAD_MAC share code 8, EXTRA_BATTERY uses 3 and
    // EXTRA_AEGIS_UPDATE_DETAIL uses 10, so each is converted by its own code.
    atlas.put("/keypad_setting_ota/activity", RouteMeta.build(RouteType.ACTIVITY, KeypadOtaActivity.class, "/keypad_setting_ota/activity", "keypad_setting_ota", new HashMap<String, Integer>() {{put("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", 8); put("com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY", 3); put("com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_MAC", 8); put("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", 10); }}, -1, Integer.MIN_VALUE));
  }
}
