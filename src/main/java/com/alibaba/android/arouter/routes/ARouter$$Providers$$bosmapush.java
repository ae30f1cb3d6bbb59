/*
 * Registers one service provider so callers can obtain it by interface type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.briririo.bosmapush.RouterDeleteTokenService;

import java.util.Map;

public class ARouter$$Providers$$bosmapush implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the RouterService interface name, so a lookup by that interface returns
    // RouterDeleteTokenService, and a second provider under the same key would replace it.
    providers.put("com.briririo.smarthome.base.listener.RouterService", RouteMeta.build(RouteType.PROVIDER, RouterDeleteTokenService.class, "/delete_google_token/delete", "delete_google_token", null, -1, Integer.MIN_VALUE));
  }
}
