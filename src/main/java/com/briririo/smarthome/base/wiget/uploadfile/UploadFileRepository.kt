/*
 * Moves each upload and face-record call off the caller's thread: each suspend method switches to
 * Dispatchers.IO, passes its arguments unchanged to the held UploadFileNetworkSource and returns
 * that result as is, with no caching or mapping in between. Instances come only from getInstance,
 * so the network source given on the first call serves all later callers.
 */
package com.briririo.smarthome.base.wiget.uploadfile

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.ImageFileBean
import com.briririo.smarthome.data.UploadFaceModel
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.data.faceid.FaceTypeDataBean
import com.briririo.smarthome.data.faceid.ValidAndUploadFaceBean
import com.briririo.smarthome.manager.UploadFileNetworkSource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadFileRepository private constructor(private val network: UploadFileNetworkSource) {

    suspend fun uploadPushInfo(
        parameterMap: Map<String, String>,
        header: String
    ): BaseResult<Any> = withContext(Dispatchers.IO) {
        network.pushInfoUpload(parameterMap, header)
    }

    /**
     * Sends the image as an in-memory byte array along with the key, name and request map;
     * fileUpLoad below takes a File instead.
     */
    suspend fun imageUpLoad(
        key: String,
        bytes: ByteArray,
        name: String,
        requestMap: Map<String, String>
    ): BaseResult<ImageFileBean> = withContext(Dispatchers.IO) {
        network.imageUpLoad(key, bytes, name, requestMap)
    }

    suspend fun fileUpLoad(
        key: String,
        file: File,
        requestMap: Map<String, String>
    ): BaseResult<ImageFileBean> = withContext(Dispatchers.IO) {
        network.fileUpLoad(key, file, requestMap)
    }

    suspend fun upLoadFaceData(
        key: String,
        bytes: ByteArray,
        name: String,
        requestMap: Map<String, String>
    ): BaseResult<UploadFaceModel> = withContext(Dispatchers.IO) {
        network.upLoadFaceData(key, bytes, name, requestMap)
    }

    /**
     * This method and validAndUploadSaveFace take the same arguments and return the same type,
     * differing only in which network method they reach.
     */
    suspend fun validAndUploadFace(
        key: String,
        bytes: ByteArray,
        name: String,
        requestMap: Map<String, String>
    ): BaseTResp<ValidAndUploadFaceBean> = withContext(Dispatchers.IO) {
        network.validAndUploadFace(key, bytes, name, requestMap)
    }

    suspend fun validAndUploadSaveFace(
        key: String,
        bytes: ByteArray,
        name: String,
        requestMap: Map<String, String>
    ): BaseTResp<ValidAndUploadFaceBean> = withContext(Dispatchers.IO) {
        network.validAndUploadSaveFace(key, bytes, name, requestMap)
    }

    /**
     * The face-record calls from here down take a HashMap rather than a Map, so callers must pass
     * that concrete type.
     */
    suspend fun saveMultiFaces(
        parameterMap: HashMap<String, String>
    ): BaseTResp<String> = withContext(Dispatchers.IO) {
        network.saveMultiFaces(parameterMap)
    }

    suspend fun listValidFaceCollectionsByLid(
        parameterMap: HashMap<String, String>
    ): BaseTResp<List<FaceDataBean>> = withContext(Dispatchers.IO) {
        network.listValidFaceCollectionsByLid(parameterMap)
    }

    suspend fun updateFaceNameByFid(
        parameterMap: HashMap<String, String>
    ): BaseTResp<String> = withContext(Dispatchers.IO) {
        network.updateFaceNameByFid(parameterMap)
    }

    suspend fun deleteFaceCollectionByFid(
        parameterMap: HashMap<String, String>
    ): BaseTResp<String> = withContext(Dispatchers.IO) {
        network.deleteFaceCollectionByFid(parameterMap)
    }

    suspend fun listFacesByFid(
        parameterMap: HashMap<String, String>
    ): BaseTResp<List<FaceTypeDataBean>> = withContext(Dispatchers.IO) {
        network.listFacesByFid(parameterMap)
    }

    companion object {
        private var instance: UploadFileRepository? = null

        /**
         * The second null check inside the lock stops a thread that waited on the lock from
         * replacing an instance built meanwhile. Once an instance exists, the network argument of
         * later calls is ignored.
         */
        fun getInstance(network: UploadFileNetworkSource): UploadFileRepository {
            if (instance == null) {
                synchronized(UploadFileRepository::class.java) {
                    if (instance == null) {
                        instance = UploadFileRepository(network)
                    }
                }
            }
            // The branch above assigns instance whenever it was null, and nothing resets it, so
            // the !! finds a value here.
            return instance!!
        }
    }

}
