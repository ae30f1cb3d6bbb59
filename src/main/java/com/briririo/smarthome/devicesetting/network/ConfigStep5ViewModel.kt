/*
 * Holds the UI state for configuration step five. The animation drawable, title and description
 * are UnPeekLiveData. Finish-button visibility starts as View.GONE, and the button text and
 * progress start at 0.
 */
package com.briririo.smarthome.devicesetting.network

import android.graphics.drawable.Drawable
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Also owns a ConfigStep5Request, which is created with the view model and lives as long as it
 * does.
 */
class ConfigStep5ViewModel : ViewModel(){
    /**
     * 进度动画资源
     */
    val bleAnimDrawable = UnPeekLiveData<Drawable>()
    /**
     * 设置标题
     */
    val title = UnPeekLiveData<String>()
    /**
     * 说明
     */
    val titleDesc = UnPeekLiveData<String>()
    /**
     * 是否显示完成
     */
    val isFinishedShow = MutableLiveData(View.GONE)
    /**
     * 完成按钮的文本
     */
    val finishedButtonText = MutableLiveData<String>()
    /**
     * 进度值
     */
    val progress = MutableLiveData(0)

    // 网络配置请求数据
    val configStep5Request: ConfigStep5Request = ConfigStep5Request()
}
