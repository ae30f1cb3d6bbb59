/*
 * Registers the push dispense activity by path under the push_dispense group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.notificationpush.PushDispenseActivity;

import java.util.Map;

public class ARouter$$Group$$push_dispense implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so anything this screen reads from its intent must be put there by
    // the caller rather than converted from a route URI.
    atlas.put("/push_dispense/activity", RouteMeta.build(RouteType.ACTIVITY, PushDispenseActivity.class, "/push_dispense/activity", "push_dispense", null, -1, Integer.MIN_VALUE));
  }
}
