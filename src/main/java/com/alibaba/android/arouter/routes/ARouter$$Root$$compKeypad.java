/*
 * Registers three keypad group names. keypad_finger_print is a different key from finger_print in
 * the sentry root, so both load without one replacing the other.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$compKeypad implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("keypad_device_settings", ARouter$$Group$$keypad_device_settings.class);
    routes.put("keypad_finger_print", ARouter$$Group$$keypad_finger_print.class);
    routes.put("keypad_setting_ota", ARouter$$Group$$keypad_setting_ota.class);
  }
}
