/*
 * Registers the common playback activity and the two extras it declares for typed URI conversion.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.event.playback.CommonPlayBackActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$playback implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // EXTRA_DEVICE_PID uses code 8 and EXTRA_DOORBELL_PLAYBACK_PARAM uses 9, so the two values are
    // converted differently when a URI supplies them.
    atlas.put("/playback/activity", RouteMeta.build(RouteType.ACTIVITY, CommonPlayBackActivity.class, "/playback/activity", "playback", new HashMap<String, Integer>() {{put("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", 8); put("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM", 9); }}, -1, Integer.MIN_VALUE));
  }
}
