/*
 * Registers the live view activity under the liveview group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.compliveview.BaseLiveViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$liveview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The push message key has no IntentKey segment, unlike the device key. Callers must use these
    // exact strings, because lookups compare the full key.
    atlas.put("/liveview/activity", RouteMeta.build(RouteType.ACTIVITY, BaseLiveViewActivity.class, "/liveview/activity", "liveview", new HashMap<String, Integer>() {{put("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", 8); put("com.briririo.smarthome.common.EXTRA_RING_PUSH_MESSAGE", 0); }}, -1, Integer.MIN_VALUE));
  }
}
