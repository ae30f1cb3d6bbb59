/*
 * Subclass of the face request base that keeps all of its request plumbing and swaps in the
 * user-side endpoints for saving, listing and deleting faces. It reports JAVA_USER_INFO_REQUEST_ID
 * as its identity.
 */
package com.briririo.smarthome.network.impl

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.data.faceid.ValidAndUploadFaceBean
import com.briririo.smarthome.network.FaceIDHelper
import okhttp3.MultipartBody
import retrofit2.Call

/**
 * The user's own faces (JAVA_USER_INFO_REQUEST_ID): the same requests as [FaceIDRequestImpl], but
 * the list, the saving and the deleting act on the faces kept for the user rather than a device.
 */
class FaceIDUserInfoRequestImpl : FaceIDRequestImpl() {

    override fun identity(): String = FaceIDHelper.JAVA_USER_INFO_REQUEST_ID

    /**
     * The parts and parameters go unchanged to validAndUploadSaveFaceToUser. The returned Call is
     * not enqueued here, so the caller runs it.
     */
    override fun saveFace(
        parts: List<MultipartBody.Part>,
        parameter: Map<String, String?>,
        isAddUserData: Boolean
    ): Call<BaseTResp<ValidAndUploadFaceBean>> = service.validAndUploadSaveFaceToUser(parts, parameter)

    /**
     * Served by the inherited getUserFaceList, with the same lid and callback.
     */
    override fun getFaceList(lid: String, block: (BaseTResp<List<FaceDataBean>>) -> Unit) {
        getUserFaceList(lid, block)
    }

    override fun deleteFaceData(faceID: String, block: (String, String) -> Unit) {
        // The face id travels as parameter fid in the map that tokenMap builds, and enqueueCode
        // passes the deletion result to block.
        enqueueCode(service.deleteFaceCollectionByFidFromUser(tokenMap("fid" to faceID)), block)
    }
}
