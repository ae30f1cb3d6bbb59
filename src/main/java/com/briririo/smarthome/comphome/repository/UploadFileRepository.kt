/*
 * Hands upload requests to an UploadFileNetworkSource on Dispatchers.IO and returns the source's
 * result as-is. The uploads are image bytes with a name, a File, or face data bytes, each sent
 * under a key together with an extra string map. A single instance is created on the first
 * getInstance call and then reused.
 */
package com.briririo.smarthome.comphome.repository

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.ImageFileBean
import com.briririo.smarthome.data.UploadFaceModel
import com.briririo.smarthome.manager.UploadFileNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class UploadFileRepository private constructor(
    private val network: UploadFileNetworkSource
) {
    /**
     * Takes the image already read into memory as bytes, unlike fileUpLoad, which hands over a
     * File. The key, name and requestMap are forwarded untouched.
     */
    suspend fun imageUpLoad(
        key:String,
        bytes: ByteArray,
        name: String,
        requestMap: Map<String, String>
    ):BaseResult<ImageFileBean> = withContext(Dispatchers.IO){
        network.imageUpLoad(key,bytes,name,requestMap)
    }

    suspend fun fileUpLoad(
        key:String,
        file: File,
        requestMap: Map<String,String>
    ):BaseResult<ImageFileBean> = withContext(Dispatchers.IO){
        network.fileUpLoad(key,file,requestMap)
    }

    suspend fun upLoadFaceData(
        key:String,
        bytes: ByteArray,
        name: String,
        requestMap: Map<String, String>
    ):BaseResult<UploadFaceModel> = withContext(Dispatchers.IO){
        network.upLoadFaceData(key,bytes,name,requestMap)
    }

    companion object{
        private var instance: UploadFileRepository? = null

        /**
         * Later calls return the first instance even when given a different network.
         */
        fun getInstance(network: UploadFileNetworkSource) =
            instance?: synchronized(UploadFileRepository::class.java){
                instance?: UploadFileRepository(network).apply { instance = this }
            }
    }
}
