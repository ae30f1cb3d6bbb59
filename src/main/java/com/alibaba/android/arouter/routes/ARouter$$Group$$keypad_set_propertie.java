/*
 * Maps the keypad property-setting path to KeypadSetPropertiesActivity so the router can start it
 * by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.compadddevice.keypad.KeypadSetPropertiesActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$keypad_set_propertie implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The params map lists each extra with its type code, so a value given in a route URI can be
    // typed before the activity reads it.
    atlas.put("/keypad_set_propertie/activity", RouteMeta.build(RouteType.ACTIVITY, KeypadSetPropertiesActivity.class, "/keypad_set_propertie/activity", "keypad_set_propertie", new HashMap<String, Integer>() {{put("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", 8); }}, -1, Integer.MIN_VALUE));
  }
}
