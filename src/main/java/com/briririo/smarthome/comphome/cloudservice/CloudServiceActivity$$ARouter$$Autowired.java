/*
 * Copies two string extras from the launching intent into a CloudServiceActivity's shortcut and
 * pid fields when ARouter injects that activity.
 */
package com.briririo.smarthome.comphome.cloudservice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CloudServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CloudServiceActivity; any other object makes this cast throw.
    CloudServiceActivity substitute = (CloudServiceActivity) target;
    // getStringExtra returns null when an extra is absent, and that null is written straight into
    // the field.
    substitute.shortcut = substitute.getIntent().getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_SHORTCUT");
    substitute.pid = substitute.getIntent().getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID");
  }
}
