/*
 * Adds a single provider to ARouter's provider index. The key is the service interface's full
 * name, so a lookup by that interface type resolves to RouterAutoUnlockService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.briririo.smarthome.compaegis.map.RouterAutoUnlockService;

import java.util.Map;

public class ARouter$$Providers$$compAegis implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Group aegis_service is the first segment of the path and matches the root entry of the same
    // name, so both lookups reach the same group.
    providers.put("com.briririo.smarthome.base.listener.RouterService", RouteMeta.build(RouteType.PROVIDER, RouterAutoUnlockService.class, "/aegis_service/autounlock", "aegis_service", null, -1, -2147483648));
  }
}
