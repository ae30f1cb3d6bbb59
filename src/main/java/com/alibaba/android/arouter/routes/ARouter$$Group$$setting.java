/*
 * Registers two device setting screens, the activity zone editor and a web view screen, in one
 * setting group, so both are loaded the first time either path is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.devicesetting.AlexWebViewActivity;
import com.briririo.smarthome.devicesetting.eventdetect.AreaEditActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key is the bare string DEVICE_MODEL rather than a qualified IntentKey name, so callers
    // must pass exactly that key.
    atlas.put("/setting/activity_zone/activity", RouteMeta.build(RouteType.ACTIVITY, AreaEditActivity.class, "/setting/activity_zone/activity", "setting", new HashMap<String, Integer>() {{put("DEVICE_MODEL", 10); }}, -1, Integer.MIN_VALUE));
    // EXTRA_DEVICE here and DEVICE_MODEL above both use type code 10.
    atlas.put("/setting/alex_web/activity", RouteMeta.build(RouteType.ACTIVITY, AlexWebViewActivity.class, "/setting/alex_web/activity", "setting", new HashMap<String, Integer>() {{put("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", 10); }}, -1, Integer.MIN_VALUE));
  }
}
