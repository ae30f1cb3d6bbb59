/*
 * Fills KeypadFingerEntryActivity's pid and isNormal from its launch intent when the activity
 * calls ARouter.getInstance().inject(this). The serialization service is fetched but never used
 * for these two fields. Both are read straight from intent extras under the same keys named in the
 * @Autowired annotations.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KeypadFingerEntryActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        KeypadFingerEntryActivity substitute = (KeypadFingerEntryActivity) target;
        substitute.pid = substitute.getIntent().getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID");
        // Passing the current field value as the default leaves isNormal at true when the caller
        // sent no such extra.
        substitute.isNormal = substitute.getIntent().getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_FINGERPRINT_ADD_TYPE", substitute.isNormal);
    }
}
