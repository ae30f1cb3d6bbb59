package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.testing.AutoUnlockProviderStandIn;

import java.util.Map;

/** Test-only group "aegis_service" (see ARouter$$Root$$addtest). */
public class ARouter$$Group$$addtest_aegis_service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/aegis_service/autounlock", RouteMeta.build(RouteType.PROVIDER, AutoUnlockProviderStandIn.class, "/aegis_service/autounlock", "aegis_service", null, -1, Integer.MIN_VALUE));
  }
}
