/*
 * Registers the notification ring activity under the usercenter_ring group, which is separate from
 * the usercenter group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.comphome.appsetting.ringnotification.NotificationRingActivity;

import java.util.Map;

public class ARouter$$Group$$usercenter_ring implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so a URI that opens this path has its query values left unconverted.
    atlas.put("/usercenter_ring/activity", RouteMeta.build(RouteType.ACTIVITY, NotificationRingActivity.class, "/usercenter_ring/activity", "usercenter_ring", null, -1, Integer.MIN_VALUE));
  }
}
