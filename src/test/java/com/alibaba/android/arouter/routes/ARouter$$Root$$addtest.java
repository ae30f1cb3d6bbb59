package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Test-only route root: the "aegis_service" group with the auto-unlock provider's stand-in, put
 * only while the app's own provider (compaegis.map.RouterAutoUnlockService) is not in the build.
 */
public class ARouter$$Root$$addtest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    try {
      Class.forName("com.briririo.smarthome.compaegis.map.RouterAutoUnlockService");
    } catch (ClassNotFoundException absent) {
      routes.put("aegis_service", ARouter$$Group$$addtest_aegis_service.class);
    }
  }
}
