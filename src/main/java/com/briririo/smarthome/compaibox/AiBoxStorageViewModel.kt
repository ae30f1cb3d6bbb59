/*
 * Loads memory card information from an AI box and publishes it as a display list for a storage
 * screen. queryStorageInfo either re-posts the list it already holds or connects through the
 * commander and sends a query. A successful response goes to parseMemoryData, which separates the
 * card flagged as default from the rest, inserts blank header entries and posts the result to
 * storageMD. A failed query posts nothing, so observers keep their previous value.
 */
package com.briririo.smarthome.compaibox

import androidx.lifecycle.MutableLiveData
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.aibox.AiBoxCommander
import com.briririo.p2p.aibox.bean.APP_MEMORY_CARD_RESP
import com.briririo.p2p.aibox.bean.MEMORY_CARD_INFO
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceCommanderHelper

class AiBoxStorageViewModel(deviceModel: DeviceModel):BaseViewModel() {

    val mAiBoxCommander: AiBoxCommander = DeviceCommanderHelper.getAiBoxCommander(deviceModel)

    val storageMD = MutableLiveData<List<MEMORY_CARD_INFO>>()

    val setDefaultResultMD = MutableLiveData<Boolean>()

    val formatResultMD = MutableLiveData<Boolean>()

    fun queryStorageInfo(refresh: Boolean, storageType: Byte) {
        // When refresh is false and a list has already been posted, the cached list is posted
        // again and the device is not contacted.
        if (!refresh && storageMD.value != null) {
            storageMD.postValue(storageMD.value)
        } else {
            mAiBoxCommander.apply {
                // The query is sent only inside the launchConnect callback, so it runs once a
                // connection is available.
                launchConnect { aiBoxCommander, code ->
                    aiBoxCommander.queryStorageInfo(storageType.toShort())
                        .execute(object : BriririoCmdCallback<APP_MEMORY_CARD_RESP> {
                            override fun onFailure(code: Int) {
                            }

                            override fun onResponse(t: APP_MEMORY_CARD_RESP?) {
                                t?.apply {
                                    parseMemoryData(this)
                                }
                            }
                        })
                }
            }
        }
    }

    fun parseMemoryData(memoryCardResp: APP_MEMORY_CARD_RESP) {
        memoryCardResp.card?.let {card->
            if (card.isNotEmpty()) {
                val memoryCardList = ArrayList<MEMORY_CARD_INFO>()
                var defMemoryCard: MEMORY_CARD_INFO? = null
                // Only the first count entries of card are read, whatever the array's own length.
                memoryCardResp.count.value.let {
                    if (it > 0) {
                        for (index in 0 until it) {
                            val memoryInfo = card[index]
                            // A flag of 1 marks the default card; if several carry it, the last
                            // one wins, and it is left out of the ordinary list.
                            if (memoryInfo.flag.value?.toShort() == 1.toShort()) {
                                defMemoryCard = memoryInfo
                            } else {
                                memoryCardList.add(memoryInfo)
                            }
                        }
                    }
                }
                // Blank entries act as section headers told apart by flag: for cards A (default),
                // B and C the list becomes [header flag 1, A, header flag 0, B, C].
                if (memoryCardList.size > 0) {
                    val title1 = MEMORY_CARD_INFO().apply {
                        this.flag = FWUnsignedChar(0)
                    }
                    memoryCardList.add(0, title1)
                }
                defMemoryCard?.let {
                    memoryCardList.add(0, it)
                    val title = MEMORY_CARD_INFO().apply {
                        this.flag = FWUnsignedChar(1)
                    }
                    memoryCardList.add(0, title)
                }
                // With a count of zero, an empty list is posted.
                storageMD.postValue(memoryCardList)
            }
        }
    }

    fun setDefaultStorage(storageType: Short,index: Short){
    }

    fun formatStorage(storageType: Short,index: Short,operation: Short){
    }


}
