/*
 * Registers the reply voice list activity under the reply_voice group for navigation by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briririo.smarthome.devicesetting.replyvoice.list.ReplyVoiceListActivity;

import java.util.Map;

public class ARouter$$Group$$reply_voice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path appears twice, as the map key and inside the RouteMeta, so a rename must change
    // both.
    atlas.put("/reply_voice/activity", RouteMeta.build(RouteType.ACTIVITY, ReplyVoiceListActivity.class, "/reply_voice/activity", "reply_voice", null, -1, Integer.MIN_VALUE));
  }
}
