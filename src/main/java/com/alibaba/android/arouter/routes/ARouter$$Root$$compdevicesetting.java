/*
 * Maps seventeen group names to group classes, the largest root here. Keys are matched as whole
 * strings, so ai, ai_live_view, ai_recognition and ai_recognition_sentry are four separate groups,
 * and a path /ai/x never reaches the others.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$compdevicesetting implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ai", ARouter$$Group$$ai.class);
    routes.put("ai_live_view", ARouter$$Group$$ai_live_view.class);
    routes.put("ai_recognition", ARouter$$Group$$ai_recognition.class);
    routes.put("ai_recognition_sentry", ARouter$$Group$$ai_recognition_sentry.class);
    // Keys sharing the device_setting prefix are likewise independent. A new key must not repeat
    // one used by another root, or the later put wins.
    routes.put("device_setting", ARouter$$Group$$device_setting.class);
    routes.put("device_setting_event_notification", ARouter$$Group$$device_setting_event_notification.class);
    routes.put("device_setting_lens_switch", ARouter$$Group$$device_setting_lens_switch.class);
    routes.put("device_setting_ota", ARouter$$Group$$device_setting_ota.class);
    routes.put("device_siren_setting", ARouter$$Group$$device_siren_setting.class);
    routes.put("device_video_and_notification", ARouter$$Group$$device_video_and_notification.class);
    routes.put("device_wifi_net_config", ARouter$$Group$$device_wifi_net_config.class);
    routes.put("face_id_list", ARouter$$Group$$face_id_list.class);
    routes.put("install_guide", ARouter$$Group$$install_guide.class);
    routes.put("reply_voice", ARouter$$Group$$reply_voice.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("sub_device_preset_position_settings", ARouter$$Group$$sub_device_preset_position_settings.class);
    routes.put("sub_device_settings", ARouter$$Group$$sub_device_settings.class);
  }
}
