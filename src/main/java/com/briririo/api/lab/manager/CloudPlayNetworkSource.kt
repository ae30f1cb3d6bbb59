/*
 * Gives coroutines one shared entry point to the cloud play service. Each suspend method hands its
 * string map to the same-named call on a service that BriririoHttp builds once, then suspends
 * until that call's await() returns. Callers reach the object only through getInstance().
 */
package com.briririo.api.lab.manager

import com.briririo.api.lab.BriririoHttp
import com.briririo.api.lab.net.api.BaseNetworkSource
import com.briririo.api.lab.net.api.CloudPlayService

class CloudPlayNetworkSource private constructor():BaseNetworkSource() {

    private var cloudPlayService = BriririoHttp.getInstance().create(CloudPlayService::class.java)

    companion object {
        private var network: CloudPlayNetworkSource? = null
        // Checks for null both outside and inside the class lock, so threads racing on the first
        // call still share one instance.
        fun getInstance(): CloudPlayNetworkSource {
            if (network == null) {
                synchronized(CloudPlayNetworkSource::class.java) {
                    if (network == null) {
                        network = CloudPlayNetworkSource()
                    }
                }
            }
            return network!!
        }
    }


    suspend fun awsAuthInterface(
        requestParams: Map<String, String>
    ) = cloudPlayService.awsAuthInterface(requestParams).await()


    suspend fun getCloudPlayerUrl(requestParams: Map<String, String>) = cloudPlayService.getCloudPlayerUrl(requestParams).await()



    suspend fun deleteCloudData(requestParams: Map<String, String>) = cloudPlayService.deleteCloudData(requestParams).await()

    suspend fun updateCollectionStatus(requestParam: Map<String, String>) = cloudPlayService.updateCollectionStatus(requestParam).await()

}
