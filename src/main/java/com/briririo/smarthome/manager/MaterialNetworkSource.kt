/*
 * Exposes two material requests, the default background image list and the unread count, through
 * one shared MaterialService object, each returning what await() yields in a BaseTResp.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.api.RequestMangerImpl
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.family.RandomImgBean
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.MaterialService

class MaterialNetworkSource private constructor()  : BaseNetworkSource(),RequestMangerImpl{

    private var materialService = ServiceCreator.create<MaterialService>()



    /**
     * 查询为选择的默认的背景图列表
     */
    suspend fun requestSystemDefaultBgList(parameterMap: Map<String, String>): BaseTResp<List<RandomImgBean>> {
        return materialService.getSystemDefaultBgList(parameterMap).await()
    }

    //未读消息数量
    suspend fun requestUserAdUnReadNum(parameterMap: Map<String, String>): BaseTResp<Int> {
        // The unread count comes back as an Int inside the BaseTResp, and the parameter map is
        // passed on as given.
        return materialService.getUserAdUnReadNum(parameterMap).await()
    }

    companion object {
        private var network: MaterialNetworkSource? = null

        //单例
        fun getInstance(): MaterialNetworkSource {
            // Checked again under the lock so that only one MaterialNetworkSource is built even
            // when two threads reach here at once.
            if (network == null) {
                synchronized(MaterialNetworkSource::class.java) {
                    if (network == null) {
                        network = MaterialNetworkSource()
                    }
                }
            }
            return network!!
        }
    }

    override fun cancel() {
    }


}
