/*
 * Loads the device model for a product id from the session and runs three network tasks through
 * the repository: deleting the device, setting its home-page visibility and checking for newer
 * firmware. Each result reaches the UI only through a LiveData posted from a launchNet block. The
 * firmware check reads the model already held in deviceModelMD, so a model must have been
 * delivered first. The class also serves as a data binding Observable backed by a lazily created
 * PropertyChangeRegistry.
 */
package com.briririo.smarthome.compaibox

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.UserInfoResult
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog
import java.util.HashMap

class AiBoxMainViewModel(private val respository: AiBoxRespository) : BaseViewModel(), Observable {
    /**
     * Must be assigned before getDeviceModelByPID runs, or reading it throws
     * UninitializedPropertyAccessException; the delete and home-page calls take their own pid
     * instead.
     */
    lateinit var pid: String

    // 是否有新版本
    val checkFrameworkUpdateMD: MutableLiveData<FirmwareUpdateResp> = MutableLiveData()

    /**
     * Filled by getDeviceModelByPID and read back by doQryDevInfoAndCheckUpdate for device id,
     * version and model code.
     */
    @Bindable
    val deviceModelMD: MutableLiveData<DeviceModel> = MutableLiveData()

    //删除设备返回
    var deleteDeviceMD = MutableLiveData<BaseTResp<String>>()

    //设备是否首页显示返回
    var homepageShowMD = MutableLiveData<Int>()


    fun getDeviceModelByPID() {
        val deviceModel = Session.getDeviceModelByPID(pid)
        // When the session has no model for this pid nothing is posted, so the previous value
        // stays and the update check cannot run.
        deviceModel?.let {
            deviceModelMD.postValue(it)
        }
    }

    // 删除设备
    fun deleteDevice(pid: String) {
        val requestMap = HashMap<String, String>()
        requestMap["token"] = Session.getCurrentUserToken()
        requestMap["pid"] = pid
        // The response is posted whether or not it reports success, leaving the observer to
        // inspect it.
        launchNet {
            val result = respository.deleteDevice(requestMap)
            ViseLog.i("请求设备设置删除返回")
            deleteDeviceMD.postValue(result)

        }
    }

    // 更新设备首页显示状态
    fun updateDeviceShowStatus(pid: String, homepage: Int) {
        val requestMap = HashMap<String, String>()
        requestMap["token"] = Session.getCurrentUserToken()
        requestMap["pid"] = pid
        requestMap["homepage"] = homepage.toString()

        launchNet {
            val result = respository.updateDeviceShowStatus(pid, requestMap)
            ViseLog.i("请求设置设备是否首页显示返回")
            // Observers always get the state the device should now show: the requested value on
            // success, otherwise its opposite, e.g. a failed request with homepage 1 posts 0, and
            // with any other value posts 1.
            if (result.success) {
                homepageShowMD.postValue(homepage)
            } else {
                homepageShowMD.postValue(if (homepage == 1) 0 else 1)
            }
        }
    }

    // 检查是否有新版本
    fun doQryDevInfoAndCheckUpdate() {
        // Reads value directly, so a model posted but not yet delivered on the main thread counts
        // as absent and no request is made.
        deviceModelMD.value?.let { deviceModel: DeviceModel ->
            val requestMap = HashMap<String, String>()
            requestMap["token"] = Session.getCurrentUserToken()
            requestMap["uid"] = deviceModel.deviceId ?: ""
            requestMap["version"] = NormalUtil.getNewVersion(deviceModel.deviceVersion) ?: ""
            val userInfo = Session.getUserInfo()
            userInfo?.let { info: UserInfoResult ->
                val account = info.account
                // Without user info or an account nothing is sent; otherwise the account fills
                // exactly one of email or mobile and the other goes blank.
                account?.let {
                    if (AppUtil.isEmail(account)) {
                        requestMap["email"] = account
                        requestMap["mobile"] = ""
                    } else {
                        requestMap["email"] = ""
                        requestMap["mobile"] = account
                    }
                    requestMap["lang"] = AppUtil.getLang(BaseApplication.mAppContext)

                    launchNet {
                        val modelCode = deviceModel.modelCode ?: ""
                        val result = respository.doQryDevInfoAndCheckUpdate(modelCode, requestMap)
                        val newVersion = result.data?.productmodel?.version ?: ""
                        val oldVersion = deviceModel.deviceVersion ?: ""
                        ViseLog.i("newVersion = $newVersion , oldVersion = $oldVersion")
                        // Posted only when compareVersion accepts the server version against the
                        // installed one, with a missing server version compared as an empty
                        // string; otherwise observers hear nothing.
                        if (NormalUtil.compareVersion(newVersion, oldVersion)) {
                            checkFrameworkUpdateMD.postValue(result)
                        }
                    }
                }
            }
        }
    }


    // 实现 Observable接口，实现该接口的类就可以作为被监听数据源，由于它是一个可观察对象，所以在调用notifyChange()通知的时候，
    // 实际是调用PropertyChangeRegistry的notifyCallbacks来通知数据更改
    private val callbacks: PropertyChangeRegistry by lazy {
        // 调用addOnPropertyChangedCallback（）方法注册监听，调用removeOnPropertyChangedCallback（）方法移除监听。
        PropertyChangeRegistry()
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    // 通知所有绑定字段更新
    fun notifyChange() {
        callbacks.notifyCallbacks(this, 0, null)
    }

    // 手动更新单个字段
    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
