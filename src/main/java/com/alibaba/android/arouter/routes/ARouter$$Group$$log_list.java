/*
 * Registers the logcat list activity under the log_list group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.logger.logcat.BSLogcatMainActivity;

import java.util.Map;

public class ARouter$$Group$$log_list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument matches the first path segment, log_list, because the router finds this
    // class by that segment.
    atlas.put("/log_list/activity", RouteMeta.build(RouteType.ACTIVITY, BSLogcatMainActivity.class, "/log_list/activity", "log_list", null, -1, Integer.MIN_VALUE));
  }
}
