/*
 * Declares a face-data contract built on callbacks, with no Retrofit annotations: every method
 * except identity() returns Unit and hands its results to lambdas. The two calls that send a face
 * file take two callbacks, one for a BaseTResp and one for an APP_FACE_ID_RET_RESP.
 */
package com.briririo.smarthome.network.api

import com.briririo.p2p.rdt.bean.APP_FACE_ID_RET_RESP
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.data.faceid.FaceTypeDataBean
import com.briririo.smarthome.data.faceid.ValidAndUploadFaceBean

interface FaceIDRequestInterface {

    fun identity(): String

    fun addFace(
        name: String,
        sendFilePath: String ,
        faceDataSize: Long,
        type: Short,
        bytes: ByteArray,
        json: String,
        isAddUserData: Boolean,
        block: (BaseTResp<ValidAndUploadFaceBean>) -> Unit,
        blockTuTk: (APP_FACE_ID_RET_RESP) -> Unit
    )

    /**
     * Renaming, linking and deleting report back as two Strings rather than as a typed response.
     */
    fun updateFaceName(
        faceID: String,
        name: String,
        block: (String, String) -> Unit
    )

    fun updateFacePicture(
        faceID: String,
        sendFilePath: String ,
        faceDataSize: Long,
        type: Short,
        block: (BaseTResp<List<FaceTypeDataBean>>) -> Unit,
        blockTuTk: (APP_FACE_ID_RET_RESP) -> Unit
    )

    /**
     * getFaceList and getUserFaceList have identical signatures, so only the method chosen tells
     * the implementation which list to return.
     */
    fun getFaceList(lid: String, block: (BaseTResp<List<FaceDataBean>>) -> Unit)

    fun getUserFaceList(lid: String, block: (BaseTResp<List<FaceDataBean>>) -> Unit)

    fun addUserFaceToDevice(fids: String, devicePid: String, block : (String,String) -> Unit)

    fun deleteFaceData(faceID: String, block: (String, String) -> Unit)
}
