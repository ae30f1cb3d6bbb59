/*
 * Registers two keypad fingerprint screens, one for adding an entry and one for management, in a
 * single group, so both are loaded together the first time either path is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.compkeypad.fingerprintmanagement.KeypadFingerPrintActivity;
import com.briririo.smarthome.compkeypad.fingerprintmanagement.add.KeypadFingerEntryActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$keypad_finger_print implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares EXTRA_DEVICE_PID with code 8 and EXTRA_FINGERPRINT_ADD_TYPE with code 0, so a URI
    // value for each is converted to a different type.
    atlas.put("/keypad_finger_print/activity/add", RouteMeta.build(RouteType.ACTIVITY, KeypadFingerEntryActivity.class, "/keypad_finger_print/activity/add", "keypad_finger_print", new HashMap<String, Integer>() {{put("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", 8); put("com.briririo.smarthome.common.IntentKey.EXTRA_FINGERPRINT_ADD_TYPE", 0); }}, -1, Integer.MIN_VALUE));
    // The management screen declares only EXTRA_DEVICE_PID, under the same key and type code as
    // the add screen.
    atlas.put("/keypad_finger_print/activity/management", RouteMeta.build(RouteType.ACTIVITY, KeypadFingerPrintActivity.class, "/keypad_finger_print/activity/management", "keypad_finger_print", new HashMap<String, Integer>() {{put("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", 8); }}, -1, Integer.MIN_VALUE));
  }
}
