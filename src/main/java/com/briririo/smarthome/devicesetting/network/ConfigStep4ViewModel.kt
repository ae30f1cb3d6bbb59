/*
 * Holds the bound state of the network list page: the two Wi-Fi lists and whether the
 * not-recommended section is visible.
 */
package com.briririo.smarthome.devicesetting.network

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.briririo.blemodule.model.X1WiFiListResp
import com.briririo.smarthome.base.BaseViewModel

/*
选择网络-展示网络列表
 */
class ConfigStep4ViewModel : BaseViewModel() {

    val mNotRecVisible = MutableLiveData(View.GONE)

    val mRecList = MutableLiveData<List<X1WiFiListResp>>()

    val mNotRecList = MutableLiveData<List<X1WiFiListResp>>()

}
