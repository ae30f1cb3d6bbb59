/*
 * Injector that ARouter calls for AegisHomeActivity: inject fetches the serialization service,
 * casts the target to the activity and copies the device PID string extra from the launching
 * intent into pid.
 */
package com.briririo.smarthome.compaegis.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AegisHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AegisHomeActivity substitute = (AegisHomeActivity)target;
    substitute.pid = substitute.getIntent().getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID");
  }
}
