/*
 * Registers the logcat detail activity in its own log_detail group, which is loaded only when that
 * path is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.logger.logcat.BSLogcatDetailActivity;

import java.util.Map;

public class ARouter$$Group$$log_detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares no extras and keeps the default priority and extra flags.
    atlas.put("/log_detail/activity", RouteMeta.build(RouteType.ACTIVITY, BSLogcatDetailActivity.class, "/log_detail/activity", "log_detail", null, -1, Integer.MIN_VALUE));
  }
}
