/*
 * Registers the logger settings activity under its own group so the router can open it by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.logger.BriririoLoggerSettingActivity;

import java.util.Map;

public class ARouter$$Group$$log_setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null params map declares no typed extras. The trailing -1 and Integer.MIN_VALUE are the
    // route annotation's default priority and extras.
    atlas.put("/log_setting/activity", RouteMeta.build(RouteType.ACTIVITY, BriririoLoggerSettingActivity.class, "/log_setting/activity", "log_setting", null, -1, Integer.MIN_VALUE));
  }
}
