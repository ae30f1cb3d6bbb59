/*
 * Loads the current user's devices that are not yet in a family, and submits a chosen set of them
 * to that family through FamilyRepository. Results go out through LiveData: a true/false flag for
 * the query, the submitted list or an error message for the add. Both requests read homeFamilyId,
 * which callers set first; a null id is sent as an empty string. Every request runs through the
 * private launch wrapper, so a thrown exception is only logged and no LiveData value is posted for
 * that call.
 */
package com.briririo.smarthome.compfamily.adddevice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.FamilyRepository
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.data.success
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FamilyAddDeviceViewModel(private val familyRepository: FamilyRepository) :
    BaseViewModel() {

    val updateFamilyAddDevicesRespMD = MutableLiveData<List<DeviceModel>>()//添加设备回调
    val updateQueryPersonalDevicesRespMD = MutableLiveData<Boolean>()//查询个人设备回调

    @Deprecated("创建家庭流程，可能为空")
    var homeFamilyInfo: HomeFamilyInfo? = null // 家庭信息

    var homeFamilyId: String? = null // 家庭id

    var personDeviceList: MutableList<DeviceModel>? = null //用户未添加到家庭中的设备

    fun queryPersonDevice() {
        val params = mutableMapOf<String, String>()
        params["token"] = Session.getCurrentUserToken()
        params["familyId"] = homeFamilyId.orEmpty()
        // The token and familyId are read when the call is made, before the coroutine starts.
        launch {
            val result = familyRepository.queryPersonalDevices(params)
            if (result.success) {
                // 先清空之前的数据
                if (personDeviceList == null) {
                    personDeviceList = ArrayList()
                } else {
                    personDeviceList?.clear()
                }
                personDeviceList?.addAll(result.data)
                // True is posted only after personDeviceList holds the new data, so observers can
                // read the list when they see true.
                updateQueryPersonalDevicesRespMD.postValue(true)
            } else {
                updateQueryPersonalDevicesRespMD.postValue(false)
            }
        }
    }

    fun addDeviceToFamily(deviceList: MutableList<DeviceModel>) {
        launch {
            val params: HashMap<String, String> = HashMap<String, String>()
            params["familyId"] = homeFamilyId.orEmpty()
            val pidsBuilder = StringBuilder()
            val it: MutableIterator<DeviceModel> = deviceList.iterator()
            var index = 0
            while (it.hasNext()) {
                val model = it.next()
                index++
                model.familyId = homeFamilyId
                pidsBuilder.append(model.pid)
                // Builds a comma-joined pid string with no trailing comma, e.g. pids a, b, c give
                // "a,b,c"; an empty list gives "".
                if (index != deviceList.size) {
                    pidsBuilder.append(",")
                }
            }
            params["deviceIds"] = pidsBuilder.toString()
            val result = familyRepository.addDeviceToFamily(params)
            if (result.success) {
                // Posts the same list that was passed in, now carrying the family id on each
                // model.
                updateFamilyAddDevicesRespMD.postValue(deviceList)
            } else {
                // Failures are reported through the shared error LiveData from BaseViewModel
                // rather than the add-devices LiveData.
                updateNetworkDataErrorMD.postValue(result.msg)
            }
        }
    }

    // 在viewModelScope中执行，异常只记录日志
    private fun launch(block: suspend () -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            ViseLog.e(e)
        }
    }
}
