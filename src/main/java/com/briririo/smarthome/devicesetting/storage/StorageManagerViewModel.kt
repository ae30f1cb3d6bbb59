/*
 * Backs a storage settings screen by sending storage commands to a device and publishing the
 * results through LiveData. Two commanders are used. The AI box commander lists storage units,
 * sets the default one and formats a chosen unit, while the device setting commander queries and
 * formats a single SD card. Each call opens a connection with launchConnect and posts results from
 * callbacks with postValue. mStorageInfoListMD is written by queryStorageInfo (through
 * parseMemoryData) and by querySdCard, so observers see whichever result arrives last.
 */
package com.briririo.smarthome.devicesetting.storage

import androidx.lifecycle.MutableLiveData

import com.briririo.p2p.aibox.AiBoxCommander
import com.briririo.p2p.aibox.bean.APP_MEMORY_CARD_RESP
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.APP_SD_INFORMATION_RESP
import com.briririo.p2p.setting.bean.AppStorageInfo
import com.briririo.p2p.setting.enums.ENUM_MEMORY_CARD_TYPE
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.vlog.ViseLog

class StorageManagerViewModel(deviceModel: DeviceModel) : BaseViewModel() {
    val mDeviceCommander: DeviceSettingCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)
    private val mAiBoxCommander: AiBoxCommander = DeviceCommanderHelper.getAiBoxCommander(deviceModel)

    /**
     * User-facing error text: a string resource, joined in the query paths with ":" and the
     * failure code.
     */
    val mCommunicationTipsMD = MutableLiveData<String>()
    /**
     * On failure this re-posts its own current value, so observers still fire and can restore the
     * previous selection.
     */
    val mCurrentDefaultStorageInfo = MutableLiveData<AppStorageInfo>()
    /**
     * Receives the same object passed to formatStorage, updated in place after a successful
     * format.
     */
    val formatResultMD = MutableLiveData<AppStorageInfo>()

    val mStorageInfoListMD = MutableLiveData<List<AppStorageInfo>>()
    /**
     * Gets the raw response whether or not it succeeded, so observers must check success()
     * themselves.
     */
    var formatSdcardMD = MutableLiveData<FWCommonResponse>()

    /**
     * With refresh false and a list already loaded, no command is sent.
     */
    fun queryStorageInfo(refresh: Boolean, storageType: Byte) {
        if (refresh || mStorageInfoListMD.value == null) {
            mAiBoxCommander.launchConnect({ commander, _ ->
                commander.queryStorageInfo(storageType.toShort())
                    .execute(object : BriririoCmdCallback<APP_MEMORY_CARD_RESP> {
                        override fun onResponse(t: APP_MEMORY_CARD_RESP?) {
                            if (t != null) {
                                // A null response is dropped without posting anything, not even a
                                // tip.
                                parseMemoryData(t, storageType)
                            }
                        }

                        override fun onFailure(code: Int) {
                            mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)
                        }
                    })
            })
        } else {
            // Re-posting the cached list makes observers run again without a device round trip.
            mStorageInfoListMD.postValue(mStorageInfoListMD.value)
        }
    }

    /**
     * Sends the unit's type and index; the flag and LiveData are updated only after the device
     * confirms.
     */
    fun setDefaultStorage(appStorageInfo: AppStorageInfo) {
        isLoadingProgress().postValue(true)
        ViseLog.i("----设置默认存储：" + "type:" + appStorageInfo.storageType + " ----")

        mAiBoxCommander.launchConnect({ commander, _ ->
            commander.setDefaultStorage(
                appStorageInfo.storageType.toShort(),
                appStorageInfo.storageIndex.toShort()
            )
                .execute(object : BriririoCmdCallback<FWCommonResponse> {
                    override fun onResponse(response: FWCommonResponse?) {
                        if (response != null && response.success()) {
                            ViseLog.i("----设置默认存储成功：" + appStorageInfo.toString() + " ----")
                            // Marks the caller's own instance, so any list that holds this same
                            // object sees the new flag too.
                            appStorageInfo.defaultStorage = true
                            mCurrentDefaultStorageInfo.postValue(appStorageInfo)
                        } else {
                            ViseLog.i("----设置默认存储失败：" + appStorageInfo.toString() + " ----")
                            mCurrentDefaultStorageInfo.postValue(mCurrentDefaultStorageInfo.value)
                        }
                    }

                    override fun onFailure(code: Int) {
                        mCurrentDefaultStorageInfo.postValue(mCurrentDefaultStorageInfo.value)
                    }
                })
        })
    }

    /**
     * Formats one unit identified by its type and index; progress is not shown here, unlike
     * setDefaultStorage.
     */
    fun formatStorage(storageInfo: AppStorageInfo) {
        ViseLog.i("----格式化存储：" + "type:" + storageInfo.storageType + " ----")

        mAiBoxCommander.launchConnect({ commander, _ ->
            commander.formatStorage(
                storageInfo.storageType.toShort(),
                storageInfo.storageIndex.toShort(),
                1.toShort()
            ).execute(object : BriririoCmdCallback<FWCommonResponse> {
                override fun onResponse(response: FWCommonResponse?) {
                    if (response != null && response.success()) {
                        // Capacity is updated locally instead of re-querying, e.g. total 32000
                        // gives free 32000 and used 0.
                        storageInfo.free = storageInfo.total
                        storageInfo.used = 0
                        formatResultMD.postValue(storageInfo)
                    }
                }

                // A non-null but unsuccessful response posts nothing; only a transport failure
                // reaches this tip.
                override fun onFailure(code: Int) {
                    ViseLog.d("--formatSdcard:" + code.toString() + "--")
                    mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_ipcSettings_sd_card_format_fail_tip))
                }

            })
        })
    }

    /**
     * A null card array posts nothing, an empty array posts an empty list, and otherwise one entry
     * is built per reported count.
     */
    internal fun parseMemoryData(memoryCardResp: APP_MEMORY_CARD_RESP, storageType: Byte) {
        if (memoryCardResp.card == null) return
        if (memoryCardResp.card.isEmpty()) {
            mStorageInfoListMD.postValue(emptyList())
            return
        }
        var storageInfo: AppStorageInfo
        // The list capacity comes from the reported count, not from the array size.
        val storageInfoArray = ArrayList<AppStorageInfo>(memoryCardResp.count.value.toInt())
        if (memoryCardResp.count.value.toInt() > 0) {
            for (i in 0 until memoryCardResp.count.value.toInt()) {
                storageInfo = AppStorageInfo()
                // Only a flag value of 1 marks the unit as the default.
                storageInfo.defaultStorage = memoryCardResp.card[i].flag.value == 1.toShort()

                storageInfo.storageIndex = memoryCardResp.card[i].index.value.toInt()
                storageInfo.status = memoryCardResp.card[i].status.value.toInt()
                // free and total are added onto the new object's starting values, and used is then
                // added as total minus free. For example, starting from zero, total 64 and free 16
                // give used 48.
                storageInfo.free += memoryCardResp.card[i].free.value.toInt()
                storageInfo.total += memoryCardResp.card[i].total.value.toInt()
                storageInfo.used += storageInfo.total - storageInfo.free
                // The type comes from the request argument, so every entry in one response gets
                // the same type.
                storageInfo.storageType = storageType.toInt()
                storageInfoArray.add(storageInfo)
            }
        }
        mStorageInfoListMD.postValue(storageInfoArray)
    }

    /**
     * Reports at most one SD card. An exitflag of 1 adds one entry; any other value posts an empty
     * list.
     */
    fun querySdCard() {
        mDeviceCommander.launchConnect({ commander, _ ->
            commander.querySdCard().execute(object : BriririoCmdCallback<APP_SD_INFORMATION_RESP> {
                override fun onResponse(t: APP_SD_INFORMATION_RESP?) {
                    ViseLog.d("--querySdCard:" + t.toString() + " --")
                    if (t != null) {
                        val appStorageInfoList = ArrayList<AppStorageInfo>(1)
                        if (t.exitflag.value.toInt() == 1) {
                            var appStorageInfo = AppStorageInfo()
                            appStorageInfo.total = t.total.value.toInt()
                            appStorageInfo.free = t.free.value.toInt()
                            // Used space is derived, not read, e.g. total 128 and free 100 give
                            // used 28.
                            appStorageInfo.used = appStorageInfo.total - appStorageInfo.free
                            appStorageInfo.storageType = ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_CARD.value
                            // The single card is always flagged as the default storage.
                            appStorageInfo.defaultStorage = true
                            appStorageInfoList.add(appStorageInfo)
                        }
                        mStorageInfoListMD.postValue(appStorageInfoList)
                    }
                }

                override fun onFailure(code: Int) {
                    ViseLog.d("--formatSdcard:" + code.toString() + "--")
                    mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)
                }

            })
        })
    }

    /**
     * The response is forwarded as is through formatSdcardMD, while a failure posts the
     * format-failure tip instead.
     */
    fun formatSdcard() {
        mDeviceCommander.launchConnect({ commander, _ ->
            commander.formatSdcard().execute(object : BriririoCmdCallback<FWCommonResponse> {
                override fun onResponse(t: FWCommonResponse?) {
                    ViseLog.d("--formatSdcard:" + t?.success() + " " + t?.error + "--")
                    if (t != null) {
                        formatSdcardMD.postValue(t)
                    }
                }

                override fun onFailure(code: Int) {
                    ViseLog.d("--formatSdcard:" + code.toString() + "--")
                    mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_ipcSettings_sd_card_format_fail_tip))
                }
            })
        })

    }

    /**
     * Only the AI box connection is closed. The optional callback runs through a safe call once
     * the commander reports the disconnect.
     */
    fun disConnect(dicConnect: (() -> Unit)?) {
        mAiBoxCommander.disConnect { dicConnect?.invoke() }
    }
}
