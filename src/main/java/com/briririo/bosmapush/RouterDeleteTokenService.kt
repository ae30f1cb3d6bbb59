/*
 * ARouter provider registered at the path that MyFirebaseMessagingService navigates to.
 * startService clears the stored Google token and init keeps the context, while set and
 * stopService have empty bodies.
 */
package com.briririo.bosmapush

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.listener.RouterService

@Route(path = "/delete_google_token/delete")
class RouterDeleteTokenService : RouterService {
    var mContext: Context? = null
    override fun <T> startService(vararg t: T) {
        MKDataUtil.putGoogleToken("")
    }

    override fun init(context: Context?) {
        this.mContext = context
    }

    override fun <T> set(vararg t: T) {
    }
    override fun <T> stopService(vararg t: T) {
    }
}
