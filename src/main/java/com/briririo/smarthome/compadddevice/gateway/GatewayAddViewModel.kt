/*
 * Drives the adding of a gateway-linked device. A BLE scan connects to the first device it
 * reports. The device's detail response is turned into a paired flag. A query builds a selectable
 * candidate list from the session's devices. A server call attaches the chosen device and its
 * gateway to the current family. Results reach observers through MutableLiveData fields posted
 * from background work, and the family step reports success through an EventBus EvDeviceStatus
 * event. mDeviceModel must be set before addDeviceToFamilyIfNeeded is called, since that method
 * reads it.
 */
package com.briririo.smarthome.compadddevice.gateway

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.model.HubDetailResp
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.network.FamilyHttpHelper
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GatewayAddViewModel : BleViewModel() {

    var isPairedSuccess = false
    /**
     * Holds the last AegisDetailResp received in onParseResp.
     */
    var mAegisDetailResp: AegisDetailResp? = null
    var hubDetailResp: HubDetailResp? = null
    /**
     * The device being added, which addDeviceToFamilyIfNeeded reads and, on server success,
     * updates in place.
     */
    var mDeviceModel: DeviceModel? = null
    /**
     * Only ever posted true in this class, so observers hear of success but never of a failed
     * pairing.
     */
    val updatePairedSuccessMD = MutableLiveData<Boolean>()
    var queryAegisMD = MutableLiveData<List<SelectAegisModel>>()


    /**
     * Stores the result, disposes the shared scan and connects, so only the first reported device
     * is connected; the result is asserted non-null before connecting.
     */
    override fun onScanResult(scanResult: ScanResult?) {
        super.onScanResult(scanResult)
        this.scanResult = scanResult
        ViseLog.i("Found Devices: ${scanResult?.bleDevice?.name}")
        //关闭扫描
        BleScanHelper.getInstance().dispose()
        startConnect(scanResult!!)
    }

    override fun onScanFailure(throwable: Throwable) {
        super.onScanFailure(throwable)
        ViseLog.i("onScanFailure")
        // Posts 2 for a scan failure, while onScanTimeOut posts 1, so observers of
        // updateBleSearchErrorMD can tell the two cases apart.
        updateBleSearchErrorMD.postValue(2)
    }

    override fun onScanTimeOut() {
        super.onScanTimeOut()
        updateBleSearchErrorMD.postValue(1)
    }


    /**
     * Only AegisDetailResp values are handled; the code and any other value type are ignored.
     */
    override fun onParseResp(code: Int, value: Any?) {
        when (value) {
            is AegisDetailResp -> {//查询蓝牙设备的返回
                //查询到设备
                ViseLog.i("查询门锁详细信息返回: $value")
                mAegisDetailResp = value
                // Pairing counts as done only when hubBindStatus and hubConnectStatus both equal
                // 1; otherwise nothing is posted.
                if (mAegisDetailResp!!.hubBindStatus == 1 && mAegisDetailResp!!.hubConnectStatus == 1) {
                    //配对成功
                    updatePairedSuccessMD.postValue(true)
                }
            }
        }
    }


    /**
     * 获取可以配对的到门锁
     */
    fun queryAegis() {
        // The filtering runs in a coroutine started by launch, and the result goes out with
        // postValue, so it may be delivered off the calling thread.
        launch {
            val mDevicesList = Session.getAllDevices()
            val mSearchList = mutableListOf<DeviceModel>()
            // In personal mode the list holds only the personal candidates. In family mode it
            // merges filtered personal candidates with the current family's candidates.
            if (Session.isPersonalMode()) {
                //个人模式
                val personalAegisList =
                    getPersonalAegis(mDevicesList ?: mutableListOf())
                mSearchList.addAll(personalAegisList)
            } else {
                //这边需求需要过滤不是本家庭的锁
                val personalAegisList =
                    getPersonalAegis(mDevicesList ?: mutableListOf())
                val familyAegisList =
                    getFamilyAegis(mDevicesList ?: mutableListOf())
                //然后过滤个人里的不是本家庭的锁
                val iterator = personalAegisList.iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    if (!TextUtils.isEmpty(model.familyId) && Session.getCurrentFamilyId() != model.familyId) {
                        iterator.remove()
                    }
                }
                //最后在去掉个人里面存在的家庭里面的锁
                val familyIterator = familyAegisList.iterator()
                while (familyIterator.hasNext()) {
                    val model = familyIterator.next()
                    for (it in personalAegisList) {
                        if (it.pid == model.pid) {
                            familyIterator.remove()
                            break
                        }
                    }
                }

                if (personalAegisList.isNotEmpty()) {
                    //添加个人里的锁
                    mSearchList.addAll(personalAegisList)
                }
                if (familyAegisList.isNotEmpty()) {
                    //添加家庭里的锁
                    mSearchList.addAll(familyAegisList)
                }

            }
            ViseLog.i("查询到门锁数据：$mSearchList")
            // Every candidate starts unselected.
            var mSelectAegisList = mutableListOf<SelectAegisModel>()
            mSearchList.forEach {
                mSelectAegisList.add(SelectAegisModel(false, it))
            }
            queryAegisMD.postValue(mSelectAegisList)


        }


    }

    /**
     * 获取蓝牙设备锁
     */
    private fun getPersonalAegis(deviceList: List<DeviceModel>): ArrayList<DeviceModel> {
        // Keeps devices with an empty gatewayDeviceId, type 0 and modelCode 010601 or 010602, and
        // returns a new mutable list that queryAegis can then filter in place.
        val mSearchList = ArrayList<DeviceModel>()
        deviceList.forEach {
            if (TextUtils.isEmpty(it.gatewayDeviceId)) {
                //过滤出没有绑定设备的
                if (it.type == 0) {
                    //个人设备
                    if ((it.modelCode == "010601") || it.modelCode == "010602") {
                        mSearchList.add(it)
                    }

                }
            }
        }
        return mSearchList
    }


    /**
     * 获取家庭里的锁
     */
    private fun getFamilyAegis(deviceList: List<DeviceModel>): ArrayList<DeviceModel> {
        val mSearchList = ArrayList<DeviceModel>()
        val iterator = deviceList.iterator()
        while (iterator.hasNext()) {
            val aegis = iterator.next()
            // Keeps type 2 devices of the current family with the same two model codes;
            // gatewayDeviceId is not checked here, unlike in getPersonalAegis.
            if (2 == aegis.type &&
                Session.getCurrentFamilyId() == aegis.familyId
            ) {

                if ((aegis.modelCode == "010601") || aegis.modelCode == "010602") {
                    mSearchList.add(aegis)
                }
            }
        }

        return mSearchList
    }

    /**
     * 添加设备到家庭
     */
    fun addDeviceToFamilyIfNeeded() {
        // Does nothing in personal mode, and in family mode returns early when no current family
        // id is set.
        if (!Session.isPersonalMode()) {
            //家庭模式判断这个设备是否已经添加进入到选中的家庭,没添加需要添加一下
            if (TextUtils.isEmpty(Session.getCurrentFamilyId())) {
                return
            }
            var isFamilyDevice = false
            // Devices of type 0 are always sent, while other devices are skipped when they already
            // carry a familyId.
            if (mDeviceModel?.type == 0) {
                isFamilyDevice = true
            }
            //判断是否已经添加到家庭了
            if (!isFamilyDevice && !TextUtils.isEmpty(mDeviceModel?.familyId)) {
                return
            }
            launch {
                val params = HashMap<String, String>()
                params["familyId"] = Session.getCurrentFamilyId()
                // Looks up the gateway pid from the device pid, passing an empty string when the
                // model or its pid is absent.
                val gatewayPid = Session.getGatewayPidByAegisPid(mDeviceModel?.pid ?: "")
                // Sends both ids in one comma-separated field, so pid P1 with gateway G1 gives
                // "P1,G1".
                params["deviceIds"] =
                    (mDeviceModel?.pid ?: "") + "," + gatewayPid
                val body = params



                FamilyHttpHelper.addDeviceToFamily(body)
                    .enqueue(object : Callback<BaseResult<String>> {
                        override fun onFailure(
                            call: Call<BaseResult<String>>,
                            t: Throwable
                        ) {
                            // A network failure is only logged, and the local model and event are
                            // left untouched.
                            t.printStackTrace()
                            ViseLog.i(Unit)
                        }

                        // Only a result that reports success updates the local model and posts
                        // the EvDeviceStatus event; any other answer is only logged.
                        override fun onResponse(
                            call: Call<BaseResult<String>>,
                            response: Response<BaseResult<String>>
                        ) {
                            if (response.body()?.success != true) {
                                ViseLog.i(response.body())
                                return
                            }
                            //添加App本地内容
                            mDeviceModel?.familyId = (Session.getCurrentFamilyId())
                            mDeviceModel?.hubMac = gatewayPid
                            val event = EvDeviceStatus()
                            event.status = 0
                            event.deviceModel = mDeviceModel

                            EventBus.getDefault().post(event)

                            ViseLog.i(response.body())
                        }
                    })
            }

        }
    }
}
