/*
 * Shows or hides an offline overlay on a device screen and runs device removal from it. initData
 * registers the observer for the view model's delete result. The delete button goes through
 * doRemoveDevice, which picks a dialog mode by model code, and confirming either asks the server
 * to delete or calls the subclass's unbindDevice. A successful delete posts an EvDeviceStatus
 * event, then calls unbindDevice or finishes the activity, depending on
 * needToNotifyDeviceUnbindEvent.
 */
package com.briririo.smarthome.base

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.viewmodel.BaseDeviceSettingViewModel
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 设备离线页面
 */
abstract class BaseDeviceOfflineFragment : BaseFragment() {

    var mDeviceModel: DeviceModel? = null

    /**
     * Read by the delete-result observer: true means a successful server delete is followed by
     * unbindDevice, false means the activity is finished instead; only the offline delete button
     * sets it false here.
     */
    var needToNotifyDeviceUnbindEvent: Boolean = true

    /**
     * 设备设置ViewModel
     */
    protected val mBaseDeviceSettingViewModel by lazy {
        // Scoped to this fragment, so deleteObserve and the delete calls share one instance.
        ViewModelProvider(this).get(BaseDeviceSettingViewModel::class.java)
    }

    override fun initData() {
        // The observer is registered here so a delete result is handled whenever a delete is later
        // requested.
        deleteObserve()
    }

    /**
     * 展示离线提示页面
     *
     * @param message 离线提示文字
     * @param block 重新连接方法回调
     */
    fun showOfflineView(message: String, block: (() -> Unit)? = null) {

        // Each call sets the text and rebinds both click handlers; the !! throws if the fragment
        // has no view or the layout lacks these ids.
        getView()?.findViewById<LinearLayout>(R.id.llDeviceOffline)!!.visibility = View.VISIBLE
        getView()?.findViewById<TextView>(R.id.tvConnectFailedDesc)!!.text = message

        getView()?.findViewById<View>(R.id.tvDeleteDevice)!!.onClick {
            // 不需要处理取消绑定流程，直接删除设备
            needToNotifyDeviceUnbindEvent = false
            doRemoveDevice()
        }

        getView()?.findViewById<View>(R.id.tvConnect)!!.onClick {
            showProgressLoading()
            block?.invoke()
        }
    }

    /**
     * 展示在线页面
     */
    fun showOnlineView() {
        getView()?.findViewById<LinearLayout>(R.id.llDeviceOffline)!!.visibility = View.GONE
    }

    /**
     * 删除设备按钮点击时，处理不同型号设备的删除。
     */
    fun doRemoveDevice() {
        // Example: modelCode "010701" opens the dialog with isCallRemoveMethod false, so
        // confirming calls unbindDevice; any other code, or a null model, confirms into a server
        // delete.
        when (mDeviceModel?.modelCode) {
            // 这些型号通过 unbindDevice 取消绑定
            "010409",
            "010701",
            "010601"
            -> showDeleteDialog(false)
            // 其他设备都是直接调用后台接口删除
            else -> showDeleteDialog(true)
        }
    }

    /**
     * 取消绑定的dialog
     *
     * @param isCallRemoveMethod 是否需要调用删除后台设备接口
     */
    private fun showDeleteDialog(isCallRemoveMethod: Boolean) {
        DialogUtils.showOkCancelDialog(
            requireContext(), getString(R.string.key_ipcSettings_delete_device_tip),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok), object : OnDialogOkCancelListener {
                override fun rightButton() {
                    if (isCallRemoveMethod) {
                        showProgressLoading()
                        // With a null model or pid no request is made; otherwise the result
                        // arrives in deleteObserve, which closes the loading indicator.
                        mDeviceModel?.pid?.let { mBaseDeviceSettingViewModel.deleteDevice(it) }
                    } else {
                        unbindDevice()
                    }
                }

                override fun leftButton() {
                }
            })
    }

    /**
     * 监听删除设备结果
     */
    private fun deleteObserve() {
        // A false result only closes the loading indicator and leaves the screen as it is.
        mBaseDeviceSettingViewModel.deleteDeviceResultMD.observe(this, Observer { result ->
            closeProgressLoading()
            if (result) {
                mDeviceModel?.let {
                    val eventBusEvent = EvDeviceStatus()
                    // The event carries the deleted model and is posted before unbinding or
                    // finishing.
                    eventBusEvent.status = 1
                    eventBusEvent.deviceModel = it
                    EventBus.getDefault().post(eventBusEvent)
                }
                if (needToNotifyDeviceUnbindEvent) {
                    unbindDevice()
                } else {
                    requireActivity().finish()
                }
            }
        })
    }

    /**
     * 从网关进行取消绑定操作，并返回结果。
     */
    abstract fun unbindDevice()

}
