/*
 * Turns fingerprint-module screen actions into network requests and hands each result back through
 * its own LiveData holder. Each public method builds a string map that starts with the stored
 * token, then adds its own fields. It runs the matching repository call inside the private launch
 * wrapper on viewModelScope and posts the result to the field for that endpoint. No call depends
 * on another, so screens may call them in any order. Results can arrive out of order when several
 * requests run at once.
 */
package com.briririo.smarthome.compsentry.fingerprint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compsentry.fingerprint.repository.FingerPrintRepository
import com.briririo.smarthome.data.AegisBindStatusModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DoorbellBindStatusModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.FingerSettingItemModel
import com.briririo.smarthome.data.QueryDbInfoModel
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds no request state of its own beyond the LiveData fields, so any number of requests may be
 * running at the same time.
 */
class FingerPrintViewModel(private val repository: FingerPrintRepository) : BaseViewModel() {

    /**
     * Each field is written only by its one request method below. A new result replaces the
     * previous value, so an observer that attaches late sees the most recent response.
     */
    var addFingerPrintMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var updateFbScopeMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var getFbScopeMD: MutableLiveData<BaseTResp<FingerPrintScopeOfUseModel>> = MutableLiveData()
    var bindFingerPrintMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var queryDbInfoByMacMD: MutableLiveData<BaseResult<QueryDbInfoModel>> = MutableLiveData()
    var checkDoorBellBindStatusMD: MutableLiveData<BaseTResp<DoorbellBindStatusModel>> =
        MutableLiveData()
    var batchDelFbMD: MutableLiveData<BaseResult<String>> = MutableLiveData()
    var fbDeviceListMD: MutableLiveData<BaseResult<FingerSettingItemModel>> = MutableLiveData()
    var fbRestartDataMD: MutableLiveData<BaseResult<String>> = MutableLiveData()
    var unbindFbDeviceMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var updateFbNameMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var checkLockBindStatusMD: MutableLiveData<BaseResult<List<AegisBindStatusModel>>> =
        MutableLiveData()

    /**
     * 添加指纹
     */
    fun addFingerPrint(mac: String, nickName: String, fbType: String, fbId: String) {
        val map = HashMap<String, String>()
        // A missing token is sent as an empty string rather than leaving the key out, so the
        // request still goes out and the server decides how to answer it.
        map["token"] = MKDataUtil.getToken() ?: ""
        map["mac"] = mac
        map["nickName"] = nickName
        map["fbType"] = fbType
        map["fbId"] = fbId
        // Uses the private wrapper at the end of this class, so an exception from the repository
        // is logged and addFingerPrintMD receives nothing for that call.
        launch {
            val result = repository.addFingerPrint(map)
            ViseLog.i("请求指纹添加接口数据返回")
            // postValue hands the value to the main thread. If two results are posted before the
            // main thread runs, observers get only the later one.
            addFingerPrintMD.postValue(result)
        }
    }

    /**
     * 修改指纹使用范围
     * @param mac:String,//MAC地址
     * @param lockdevicePid:String,//指纹关联门锁的PID
     * @param lockSwitch:String,//给指纹修改关联门锁的开关状态
     * @param doorbellDevicePid:String?,//指纹关联门铃的PID
     * @param defendedSwitch:String,//是否使用门铃
     * @param undefendedSwitch:String
     */
    fun updateFbScope(
        mac: String,
        lockdevicePid: String,
        lockSwitch: String,
        doorbellDevicePid: String?,
        defendedSwitch: String,
        undefendedSwitch: String
    ) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["mac"] = mac
        map["lockdevicePid"] = lockdevicePid
        map["lockSwitch"] = lockSwitch
        // A null doorbell PID becomes an empty string, so the key is always present even when no
        // doorbell is linked.
        map["doorbellDevicePid"] = doorbellDevicePid ?: ""
        map["defendedSwitch"] = defendedSwitch
        map["undefendedSwitch"] = undefendedSwitch
        launch {
            val result = repository.updateFbScope(map)
            ViseLog.i("请求修改指纹应用范围接口数据返回")
            updateFbScopeMD.postValue(result)
        }
    }

    /**
     * 查询指纹使用范围
     * @param mac: String,//MAC地址
     * @param lockdevicePid:String,//指纹关联门锁的PID
     * @param lockSwitch:String,//给指纹修改关联门锁的开关状态
     * @param doorbellDevicePid:String,//指纹关联门铃的PID
     * @param defendedSwitch:String,//是否使用门铃
     * @param undefendedSwitch:String
     */
    fun getFbScope(
        mac: String,
        lockdevicePid: String,
        lockSwitch: String,
        doorbellDevicePid: String,
        defendedSwitch: String,
        undefendedSwitch: String
    ) {
        // Sends the same keys as updateFbScope, but here the doorbell PID cannot be null and is
        // passed as given.
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["mac"] = mac
        map["lockdevicePid"] = lockdevicePid
        map["lockSwitch"] = lockSwitch
        map["doorbellDevicePid"] = doorbellDevicePid
        map["defendedSwitch"] = defendedSwitch
        map["undefendedSwitch"] = undefendedSwitch
        launch {
            val result = repository.getFbScope(map)
            ViseLog.i("请求查询指纹应用范围接口数据返回")
            getFbScopeMD.postValue(result)
        }
    }

    /**
     * 修改指纹绑定门锁
     * @param fbMac: String,//指纹设备的mac
     * @param lockMac: String,//门锁的mac
     * @param dbPid: String,//门铃的pid
     * @param lockPid: String,//门锁的pid
     * @param type: String
     */
    fun bindFingerPrint(
        fbMac: String,
        lockMac: String,
        dbPid: String,
        lockPid: String,
        type: String
    ) {
        // Carries the same keys as unbindFbDevice. Only the repository method called differs, so
        // the two requests stay in step if a key is renamed.
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["fbMac"] = fbMac
        map["lockMac"] = lockMac
        map["dbPid"] = dbPid
        map["lockPid"] = lockPid
        map["type"] = type
        launch {
            val result = repository.bindFingerPrint(map)
            ViseLog.i("请求绑定锁接口返回")
            bindFingerPrintMD.postValue(result)
        }
    }

    /**
     * 通过指纹的MAC查询对应门铃的信息
     * @param mac: String,//指纹模块mac
     */
    fun queryDbInfoByMac(mac: String) {
        // Only the token and the module MAC are sent. The doorbell details come back as a
        // QueryDbInfoModel inside BaseResult.
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["mac"] = mac
        launch {
            val result = repository.queryDbInfoByMac(map)
            ViseLog.i("请求通过指纹的MAC查询对应门铃的信息返回")
            queryDbInfoByMacMD.postValue(result)
        }
    }

    /**
     * 检查门铃的绑定状态
     * @param dbPid: String?,//门铃pid
     */
    fun checkDoorBellBindStatus(dbPid: String?) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        // A null dbPid is sent as an empty string in the same way as the missing token.
        map["dbPid"] = dbPid ?: ""
        launch {
            val result = repository.checkDoorBellBindStatus(map)
            ViseLog.i("请求检查门铃的绑定状态返回")
            checkDoorBellBindStatusMD.postValue(result)
        }
    }

    /**
     * 批量删除指纹接口
     * @param pIds: String
     */
    fun batchDelFb(pIds: String) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        // pIds goes to the server as a single string. How several IDs are joined is left to the
        // caller.
        map["pIds"] = pIds
        launch {
            val result = repository.batchDelFb(map)
            ViseLog.i("请求批量删除指纹接口返回")
            batchDelFbMD.postValue(result)
        }
    }

    /**
     * 指纹列表 接口
     * @param mac: String,//为指纹mac
     */
    fun fbDeviceList(mac: String) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["mac"] = mac
        launch {
            // The result is one FingerSettingItemModel wrapped in BaseResult, not a list, even
            // though the endpoint returns the fingerprint list.
            val result = repository.fbDeviceList(map)
            ViseLog.i("请求指纹列表接口返回")
            fbDeviceListMD.postValue(result)
        }
    }


    /**
     * 指纹模块重启 接口
     * @param mac: String,//为指纹mac
     */
    fun fbRestart(mac: String) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["mac"] = mac
        launch {
            // Only the token and the module MAC are sent. The reply is a plain string result
            // posted to fbRestartDataMD.
            val result = repository.fbRestart(map)
            ViseLog.i("请求指纹模块重启接口返回")
            fbRestartDataMD.postValue(result)
        }
    }

    /**
     * 解除指纹与锁的绑定关系
     */
    fun unbindFbDevice(
        fbMac: String,
        lockMac: String,
        dbPid: String,
        lockPid: String,
        type: String,
    ) {
        // The map is built exactly as in bindFingerPrint, including the type field, and is then
        // sent to the unbind endpoint.
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["fbMac"] = fbMac
        map["lockMac"] = lockMac
        map["dbPid"] = dbPid
        map["lockPid"] = lockPid
        map["type"] = type
        launch {
            val result = repository.unbindFbDevice(map)
            ViseLog.i("请求解绑指纹与锁的绑定关系接口返回")
            unbindFbDeviceMD.postValue(result)
        }
    }

    /**
     * 修改昵称 接口
     */
    fun updateFbName(pid: String, nickName: String, fbType: String) {
        // The fingerprint is identified by pid here rather than by module MAC, and fbType is sent
        // along with the new nickname.
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["pid"] = pid
        map["nickName"] = nickName
        map["fbType"] = fbType
        launch {
            val result = repository.updateFbName(map)
            ViseLog.i("请求指纹模块重启接口返回")
            updateFbNameMD.postValue(result)
        }
    }

    //网络协程
    private fun launch(block: suspend () -> Unit): Job {
        // Runs the block in viewModelScope, so it is cancelled when the ViewModel is cleared. It
        // returns the Job so a caller could cancel a single request.
        return viewModelScope.launch {
            // Catching Throwable also catches the cancellation exception thrown when the scope is
            // cancelled. That exception is logged like any other failure, and the coroutine still
            // ends.
            try {
                block()
            } catch (e: Throwable) {
                // Only the exception text is logged. Nothing is posted to any LiveData, so
                // observers cannot tell a failed request from one that is still running.
                ViseLog.e(e.toString())
            }
        }
    }

}
