/*
 * Maps eight group names to group classes for lazy loading. Because put overwrites, the same key
 * put by any other root would replace the class stored here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$compAegis implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("aegis_gateway", ARouter$$Group$$aegis_gateway.class);
    routes.put("aegis_gateway_main", ARouter$$Group$$aegis_gateway_main.class);
    routes.put("aegis_gateway_wifi_config", ARouter$$Group$$aegis_gateway_wifi_config.class);
    routes.put("aegis_home", ARouter$$Group$$aegis_home.class);
    routes.put("aegis_ota", ARouter$$Group$$aegis_ota.class);
    // The provider path /aegis_service/autounlock falls in this group, so its route resolves
    // through this entry.
    routes.put("aegis_service", ARouter$$Group$$aegis_service.class);
    routes.put("aegis_settings", ARouter$$Group$$aegis_settings.class);
    routes.put("gateway_ota", ARouter$$Group$$gateway_ota.class);
  }
}
