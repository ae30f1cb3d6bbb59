/*
 * Maps five group names to group classes. playback and cloud_playback are separate keys, so
 * routing /playback/x loads only the playback group class, never both.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$compeventlist implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("cloud_playback", ARouter$$Group$$cloud_playback.class);
    routes.put("event", ARouter$$Group$$event.class);
    routes.put("event_center", ARouter$$Group$$event_center.class);
    routes.put("image_viewer", ARouter$$Group$$image_viewer.class);
    routes.put("playback", ARouter$$Group$$playback.class);
  }
}
