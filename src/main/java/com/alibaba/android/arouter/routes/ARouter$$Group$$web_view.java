/*
 * Registers the general web view activity and the three extras it declares.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.base.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$web_view implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The URL and title keys carry code 8 and the go-back key carries 0, so in a route URI
    // carrying all three as query parameters, each value is converted by its own code.
    atlas.put("/web_view/activity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/web_view/activity", "web_view", new HashMap<String, Integer>() {{put("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", 8); put("com.briririo.smarthome.common.IntentKey.INTENT_KEY_GO_BACK", 0); put("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", 8); }}, -1, Integer.MIN_VALUE));
  }
}
