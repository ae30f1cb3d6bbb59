/*
 * Sends face requests for the cloud side of FaceIDHelper through the UploadFileDelegate service
 * and turns each Retrofit answer into a BaseTResp for the caller's block. Every request carries
 * the login token from MKDataUtil: tokenMap builds the field map for the plain calls, and addFace
 * adds the token to the fields parsed from its json. enqueue turns a missing body or a failure
 * into code -1 with the given empty data. enqueueCode narrows that to a code string and a message
 * for the calls that return no data.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.p2p.rdt.bean.APP_FACE_ID_RET_RESP
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.data.faceid.FaceTypeDataBean
import com.briririo.smarthome.data.faceid.ValidAndUploadFaceBean
import com.briririo.smarthome.network.FaceIDHelper
import com.briririo.smarthome.network.api.FaceIDRequestInterface
import com.briririo.smarthome.network.delegate.UploadFileDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Face data of a device kept by the cloud (JAVA_REQUEST_ID): every call is a request of
 * UploadFileService, its answer handed to block on Retrofit's callback thread. The device-side
 * callback (blockTuTk) is never called here.
 */
open class FaceIDRequestImpl : FaceIDRequestInterface {

    /**
     * Protected so that subclasses overriding saveFace can reach the same service.
     */
    protected val service = UploadFileDelegate(UploadFileHttpImpl())

    override fun identity(): String = FaceIDHelper.JAVA_REQUEST_ID

    /**
     * The picture goes as one multipart part; the fields of json (the request bean, with the
     * face's name) go as query parameters with the token. A face of the logged-in user is saved to the user as well.
     */
    override fun addFace(
        name: String,
        sendFilePath: String,
        faceDataSize: Long,
        type: Short,
        bytes: ByteArray,
        json: String,
        isAddUserData: Boolean,
        block: (BaseTResp<ValidAndUploadFaceBean>) -> Unit,
        blockTuTk: (APP_FACE_ID_RET_RESP) -> Unit
    ) {
        val parameter = HashMap<String, String?>()
        // A null parse leaves only the token, while malformed json makes Gson throw here, before
        // any request is sent.
        Gson().fromJson<Map<String, String?>>(json, object : TypeToken<Map<String, String?>>() {}.type)
            ?.let { parameter.putAll(it) }
        // Added after the json fields, so a token given in json is replaced by the stored one,
        // even when the stored one is null.
        parameter["token"] = MKDataUtil.getToken()
        // The whole array, from 0 to its size, becomes the picture body.
        val body = bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, bytes.size)
        // The app's uploads send the picture under "upload", named by the current millis.
        val parts = listOf(MultipartBody.Part.createFormData("upload", "${System.currentTimeMillis()}.jpg", body))
        enqueue(saveFace(parts, parameter, isAddUserData), ValidAndUploadFaceBean(), block)
    }

    /**
     * Open so that a subclass can send the upload elsewhere; isAddUserData picks between the user
     * endpoint and the plain save endpoint.
     */
    protected open fun saveFace(
        parts: List<MultipartBody.Part>,
        parameter: Map<String, String?>,
        isAddUserData: Boolean
    ): Call<BaseTResp<ValidAndUploadFaceBean>> =
        if (isAddUserData) service.validAndUploadSaveFaceToUser(parts, parameter)
        else service.validAndUploadSaveFace(parts, parameter)

    override fun updateFaceName(faceID: String, name: String, block: (String, String) -> Unit) {
        enqueueCode(service.updateFaceNameByFid(tokenMap("fid" to faceID, "name" to name)), block)
    }

    /**
     * The cloud keeps the pictures of a face; it answers with the picture of each face type.
     */
    override fun updateFacePicture(
        faceID: String,
        sendFilePath: String,
        faceDataSize: Long,
        type: Short,
        block: (BaseTResp<List<FaceTypeDataBean>>) -> Unit,
        blockTuTk: (APP_FACE_ID_RET_RESP) -> Unit
    ) {
        enqueue(service.listFacesByFid(tokenMap("fid" to faceID)), emptyList(), block)
    }

    override fun getFaceList(lid: String, block: (BaseTResp<List<FaceDataBean>>) -> Unit) {
        enqueue(service.listValidFaceCollectionsByLid(tokenMap("lid" to lid)), emptyList(), block)
    }

    override fun getUserFaceList(lid: String, block: (BaseTResp<List<FaceDataBean>>) -> Unit) {
        enqueue(service.getUserFaceCollectionsByLid(tokenMap("lid" to lid)), emptyList(), block)
    }

    override fun addUserFaceToDevice(fids: String, devicePid: String, block: (String, String) -> Unit) {
        enqueueCode(service.addUserFaceToDevice(tokenMap("fids" to fids, "devicePid" to devicePid)), block)
    }

    override fun deleteFaceData(faceID: String, block: (String, String) -> Unit) {
        enqueueCode(service.deleteFaceCollectionByFid(tokenMap("fid" to faceID)), block)
    }

    /**
     * The token goes in first and the pairs after it, so a pair named token would replace it, and
     * a missing token is sent as an empty string; for example, tokenMap with fid gives a map of
     * token and fid.
     */
    protected fun tokenMap(vararg pairs: Pair<String, String>): Map<String, String> =
        hashMapOf("token" to (MKDataUtil.getToken() ?: "")).apply { putAll(pairs) }

    /**
     * The answer goes to block; a failed request or an empty answer comes as code -1 with the
     * failure's message and the empty data given.
     */
    protected fun <T> enqueue(call: Call<BaseTResp<T>>, empty: T, block: (BaseTResp<T>) -> Unit) {
        call.enqueue(object : Callback<BaseTResp<T>> {
            override fun onResponse(call: Call<BaseTResp<T>>, response: Response<BaseTResp<T>>) {
                // Retrofit gives a null body for HTTP error statuses, so those arrive as code -1
                // with the status message.
                block(response.body() ?: BaseTResp(-1, response.message(), empty))
            }

            override fun onFailure(call: Call<BaseTResp<T>>, t: Throwable) {
                // Network and parse failures arrive the same way, with the throwable's message or
                // an empty one.
                block(BaseTResp(-1, t.message ?: "", empty))
            }
        })
    }

    /** For the calls whose answer is only a code and a message. */
    protected fun enqueueCode(call: Call<BaseTResp<String>>, block: (String, String) -> Unit) {
        // The code is turned into a string, so a failure reaches block as -1 together with its
        // message.
        enqueue(call, "") { block(it.code.toString(), it.msg) }
    }
}
