/*
 * Maps ARouter's PretreatmentService interface name to RouteRecorder, so ARouter's own
 * pretreatment lookup finds that class in tests.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.briririo.smarthome.testing.RouteRecorder;

import java.util.Map;

/** Test-only providers: RouteRecorder as ARouter's PretreatmentService. */
public class ARouter$$Providers$$apptest implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Same path and group as the apptest group entry, so both indexes lead to one RouteRecorder
    // route.
    providers.put("com.alibaba.android.arouter.facade.service.PretreatmentService", RouteMeta.build(RouteType.PROVIDER, RouteRecorder.class, "/apptest/route_recorder", "apptest", null, -1, Integer.MIN_VALUE));
  }
}
