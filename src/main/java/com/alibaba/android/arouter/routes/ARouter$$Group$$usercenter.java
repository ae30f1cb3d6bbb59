/*
 * Registers the user center activity under the usercenter group for navigation by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.compusercenter.usercenter.UserCenterActivity;

import java.util.Map;

public class ARouter$$Group$$usercenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // usercenter_ring shares this prefix but is a separate group, so this entry is loaded only
    // when a usercenter path is requested.
    atlas.put("/usercenter/activity", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/usercenter/activity", "usercenter", null, -1, Integer.MIN_VALUE));
  }
}
