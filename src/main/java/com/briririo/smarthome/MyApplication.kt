/*
 * Concrete application: runs initData with environment 3 after the base onCreate, then creates
 * notification channels and starts the push service.
 */
package com.briririo.smarthome

import com.briririo.bosmapush.PushServiceController
import com.briririo.smarthome.notificationpush.CommonPushController

class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        initData(3, false)
        //通知通道建立
        CommonPushController.createChannel(this)
        PushServiceController.initPushService(this, false)
    }

}
