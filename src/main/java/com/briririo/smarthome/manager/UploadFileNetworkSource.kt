/*
 * Sends byte arrays and files as multipart uploads, and passes face-data and push-info requests
 * through to one UploadFileService proxy. Each upload method wraps its data in an octet-stream
 * request body and puts that body in a one-part list under the caller's form key and file name. It
 * then sends that list with the caller's request map as a separate argument. Non-upload methods
 * forward their map unchanged. Callers get the instance from getInstance, which creates it on
 * first use.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.ImageFileBean
import com.briririo.smarthome.data.UploadFaceModel
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.data.faceid.FaceTypeDataBean
import com.briririo.smarthome.data.faceid.ValidAndUploadFaceBean
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.UploadFileService

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 上传文件API
 */
class UploadFileNetworkSource private constructor() : BaseNetworkSource() {

    /**
     * Not used by the uploads below. Each upload builds its own list holding exactly one
     * part, so a request carries only its own file.
     */
    private var multipartBodyParts: MutableList<MultipartBody.Part> = arrayListOf()
    /**
     * Created once along with the instance; every method below, uploads and plain calls alike,
     * goes through this proxy.
     */
    private var mUploadFileService = ServiceCreator.create(UploadFileService::class.java)

    companion object {

        private var network: UploadFileNetworkSource? = null

        fun getInstance(): UploadFileNetworkSource {
            if (network == null) {
                synchronized(UploadFileNetworkSource::class.java) {
                    // Second null check under the lock, so a thread that waited does not build
                    // another instance.
                    if (network == null) network = UploadFileNetworkSource()
                }
            }
            return network!!
        }
    }

    suspend fun pushInfoUpload(
        parameterMap: Map<String, String>, header: String
    ): BaseResult<Any> {
        // The header string travels as its own argument next to the map, not inside it.
        return mUploadFileService.uploadPushInfo(parameterMap, header).await()
    }

    //上传图片
    suspend fun imageUpLoad(
        key: String, bytes: ByteArray, name: String, requestMap: Map<String, String>
    ): BaseResult<ImageFileBean> {
        // Offset 0 and length bytes.size take the whole array, so a 2048-byte image gives a
        // 2048-byte body. The media type string parses, so toMediaTypeOrNull yields a real type
        // rather than null.
        val body =
            bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, bytes.size)
        // Each call builds its own part list, so no other upload can change it.
        val parts = arrayListOf<MultipartBody.Part>()
        // key becomes the form field name and name becomes the file name in the part's
        // Content-Disposition header.
        parts.add(MultipartBody.Part.createFormData(key, name, body))
        return mUploadFileService.upLoadFile(parts, requestMap).await()
    }
    //上传文件
    suspend fun fileUpLoad(
        key: String, file: File, requestMap: Map<String, String>
    ): BaseResult<ImageFileBean> {
        // The body reads from the file when OkHttp writes the request, so the file must still
        // exist and be readable until the upload is sent.
        val body = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val parts = arrayListOf<MultipartBody.Part>()
        // Uses file.name, the last path segment, as the part's file name; for a path ending in
        // photos/a.jpg it is a.jpg.
        parts.add(MultipartBody.Part.createFormData(key, file.name, body))
        return mUploadFileService.upLoadFile(parts, requestMap).await()
    }


    /*** 上传头像 */
    suspend fun upLoadFaceData(
        key: String, bytes: ByteArray, name: String, requestMap: Map<String, String>
    ): BaseResult<UploadFaceModel> {
        val body =
            bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, bytes.size)
        val parts = arrayListOf<MultipartBody.Part>()
        parts.add(MultipartBody.Part.createFormData(key, name, body))
        // Builds the same body and part as imageUpLoad, but the reply is parsed as
        // UploadFaceModel.
        return mUploadFileService.upLoadFaceData(parts, requestMap).await()
    }

    /*** 人脸身份验证 */
    suspend fun validAndUploadFace(
        key: String, bytes: ByteArray, name: String, requestMap: Map<String, String>
    ): BaseTResp<ValidAndUploadFaceBean> {
        val body =
            bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, bytes.size)
        val parts = arrayListOf<MultipartBody.Part>()
        parts.add(MultipartBody.Part.createFormData(key, name, body))
        // Face validation returns BaseTResp, not BaseResult like the image and file uploads.
        return mUploadFileService.validAndUploadFace(parts, requestMap).await()
    }

    /*** 人脸校验和入库 */
    suspend fun validAndUploadSaveFace(
        key: String, bytes: ByteArray, name: String, requestMap: Map<String, String>
    ): BaseTResp<ValidAndUploadFaceBean> {
        val body =
            bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, bytes.size)
        val parts = arrayListOf<MultipartBody.Part>()
        parts.add(MultipartBody.Part.createFormData(key, name, body))
        // Built exactly like validAndUploadFace; only the service method differs.
        return mUploadFileService.validAndUploadSaveFace(parts, requestMap).await()
    }

    /*** 单人多次人脸入库 */
    suspend fun saveMultiFaces(
        requestParams: Map<String, String>
    ): BaseTResp<String> {
        // From here on no bytes are sent: each face-data call forwards its map alone.
        return mUploadFileService.saveMultiFaces(requestParams).await()
    }

    /*** 获取人脸数据 */
    suspend fun listValidFaceCollectionsByLid(
        requestParams: Map<String, String>
    ): BaseTResp<List<FaceDataBean>> {
        return mUploadFileService.listValidFaceCollectionsByLid(requestParams).await()
    }

    /*** 修改人脸名称 */
    suspend fun updateFaceNameByFid(
        requestParams: Map<String, String>
    ): BaseTResp<String> {
        return mUploadFileService.updateFaceNameByFid(requestParams).await()
    }

    /*** 删除人脸数据 */
    suspend fun deleteFaceCollectionByFid(
        requestParams: Map<String, String>
    ): BaseTResp<String> {
        return mUploadFileService.deleteFaceCollectionByFid(requestParams).await()
    }

    /*** 获取单个分类下的人脸数据 */
    suspend fun listFacesByFid(
        requestParams: Map<String, String>
    ): BaseTResp<List<FaceTypeDataBean>> {
        return mUploadFileService.listFacesByFid(requestParams).await()
    }
}
