/*
 * Holds the LiveData that the step-2 layout binds to: a search or offline drawable, error panel
 * visibility (hidden at start), the error message, the bracketed code and the retry label.
 */
package com.briririo.smarthome.devicesetting.network

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 网络配置状态
 */

class ConfigStep2ViewModel : ViewModel() {

    //蓝牙搜索过程中加载的动画
    val bleAnimDrawable = MutableLiveData<Drawable>()  //蓝牙搜索动画
    val isSearchErrorShow = MutableLiveData(View.GONE)
    val mErrorMsg = MutableLiveData<String>()
    val mErrorCodeMsg = MutableLiveData<String>() //错误code
    val mRetryText = MutableLiveData<String>() //重试文案

}
