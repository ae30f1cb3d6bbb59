/*
 * Maps nine group names to their group classes. Each key is the first segment of a path, and
 * ARouter loads the named class only when a route in that group is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$compAddDevice implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("add_ble_devices", ARouter$$Group$$add_ble_devices.class);
    routes.put("add_devices", ARouter$$Group$$add_devices.class);
    routes.put("add_qr_code_devices", ARouter$$Group$$add_qr_code_devices.class);
    routes.put("add_sub_device", ARouter$$Group$$add_sub_device.class);
    // adddevice and add_devices are separate keys, and only an exact string match selects a group.
    routes.put("adddevice", ARouter$$Group$$adddevice.class);
    routes.put("aegis_calibrate", ARouter$$Group$$aegis_calibrate.class);
    routes.put("aibox_addipc", ARouter$$Group$$aibox_addipc.class);
    routes.put("gateway_add", ARouter$$Group$$gateway_add.class);
    routes.put("keypad_set_propertie", ARouter$$Group$$keypad_set_propertie.class);
  }
}
