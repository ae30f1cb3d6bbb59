/*
 * Fills a BaseLiveViewActivity's fields from the intent that launched it: the device pid and the
 * ring-push flag. ARouter calls inject with that activity as the target.
 */
package com.briririo.smarthome.compliveview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `BaseLiveViewActivity$$ARouter$$Autowired`:ISyringe
{
   private var serializationService:SerializationService?=null
   override fun inject(target:Any?)
   {
      this.serializationService=ARouter.getInstance().navigation(SerializationService::class.java)
      val element=target as BaseLiveViewActivity
      element.pid=element.getIntent().getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
      // If the intent lacks this extra, the flag keeps the value it already had.
      element.ringPushEvent=element.getIntent().getBooleanExtra("com.briririo.smarthome.common.EXTRA_RING_PUSH_MESSAGE",element.ringPushEvent)
   }
}
