/*
 * Registers the sign-up activity so it can be started by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.compusercenter.signup.SignUpActivity;

import java.util.Map;

public class ARouter$$Group$$signup implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so the activity gets only what the caller puts into the navigation
    // request.
    atlas.put("/signup/activity", RouteMeta.build(RouteType.ACTIVITY, SignUpActivity.class, "/signup/activity", "signup", null, -1, Integer.MIN_VALUE));
  }
}
