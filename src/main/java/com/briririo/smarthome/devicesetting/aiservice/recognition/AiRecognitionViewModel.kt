/*
 * Decodes a device's AI ability reply into aiAbilityList and answers lookups by type on that list.
 * parseAiAbilityResp rebuilds the list before posting on updateQryAiAbilityDataMD, so observers
 * can read the list once that signal arrives.
 */
package com.briririo.smarthome.devicesetting.aiservice.recognition

import androidx.lifecycle.MutableLiveData

import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.vlog.ViseLog

class AiRecognitionViewModel : BaseViewModel() {
    var mProductFeatureModel: ProductFeatureModel? = null
    var mDeviceModel: DeviceModel? = null
    var currentAiAbilityBean: APP_AI_ABILITY? = null
    /**
     * Posts false when the reply is shorter than its header or its declared count, and true
     * otherwise, even when the resulting list is empty.
     */
    var updateQryAiAbilityDataMD = MutableLiveData<Boolean>()
    var aiAbilityList: MutableList<APP_AI_ABILITY> = arrayListOf()

    fun parseAiAbilityResp(data: ByteArray) {
        // This check runs before the list is cleared, so a short reply keeps the previous list.
        if (data.size < DATA_MIN_LENGTH) {
            ViseLog.i("矩形区域数据长度不正确")
            updateQryAiAbilityDataMD.postValue(false)
            return
        }
        aiAbilityList.clear()
        //场景个数
        val sceneCount = data[0]
        if (sceneCount <= 0) {
            ViseLog.i("获取不到能力集合")
            updateQryAiAbilityDataMD.postValue(true)
            return
        }

        // A 12-byte header comes before the 12-byte records, so a count of 2 needs at least 12 + 2
        // * 12 = 36 bytes.
        if (data.size < ABILITY_SIZE + sceneCount * ABILITY_SIZE) {
            ViseLog.i("矩形区域数据长度不正确")
            updateQryAiAbilityDataMD.postValue(false)
            return
        }

        if (sceneCount > 0) {
            //能力类型，是否支持，有效期，最小值，最大值
            val abilityArr = ByteArray(sceneCount * ABILITY_SIZE)
            System.arraycopy(data, ABILITY_SIZE, abilityArr, 0, abilityArr.size)
            // Only the first five bytes of each record are read; a count of 2 puts the records at
            // data offsets 12 and 24.
            for (i in abilityArr.indices step ABILITY_SIZE) {
                val type = abilityArr[i].toShort()
                val enable = abilityArr[i + 1].toShort()
                val duration = abilityArr[i + 2].toShort()
                val valueMin = abilityArr[i + 3].toShort()
                val valueMax = abilityArr[i + 4].toShort()
                val eventPropertyBean = APP_AI_ABILITY().apply {
                    this.type = FWUnsignedChar(type)
                    this.enable = FWUnsignedChar(enable)
                    this.duration = FWUnsignedChar(duration)
                    this.valueMin = FWUnsignedChar(valueMin)
                    this.valueMax = FWUnsignedChar(valueMax)
                }
                ViseLog.i("接收到能力集合(共${sceneCount} 个)：$eventPropertyBean")
                aiAbilityList.add(eventPropertyBean)
            }
        }
        updateQryAiAbilityDataMD.postValue(true)
    }

    /**
     * Returns the first entry with a matching type, or null when no entry matches.
     */
    fun findAiAbilityBeanByType(type: Int): APP_AI_ABILITY? {
        aiAbilityList.forEach {
            if (it.type.value.toInt() == type) {
                return it
            }
        }
        return null
    }


    companion object {
        // 最小长度
        private const val DATA_MIN_LENGTH = 24

        // 单个能力大小
        private const val ABILITY_SIZE = 12
    }

    /**
     * Sound and motion always count as closed; any other type is open only if its first matching
     * entry has enable equal to 1, and a type not in the list counts as closed.
     */
    fun checkAIEventIsOpen(type: Int): Boolean {
        if (type == IOContolRef.EVENT_PROPERTY_SOUND || type == IOContolRef.EVENT_PROPERTY_MOTIOM) {
            return false
        }
        aiAbilityList.forEach {
            if (it.type.value.toInt() == type) {
                return it.enable.value.toInt() == 1
            }
        }
        return false
    }
}
