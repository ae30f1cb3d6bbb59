/*
 * When ARouter loads the apptest group, this adds the RouteRecorder provider under
 * /apptest/route_recorder.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.testing.RouteRecorder;

import java.util.Map;

/** Test-only route group "apptest". */
public class ARouter$$Group$$apptest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key equals the path in the meta, so a lookup by path finds the same route the providers
    // index names.
    atlas.put("/apptest/route_recorder", RouteMeta.build(RouteType.PROVIDER, RouteRecorder.class, "/apptest/route_recorder", "apptest", null, -1, Integer.MIN_VALUE));
  }
}
