/*
 * Declares the face-ID operations that FaceIDLocalHelper forwards to through FaceIDLocalDelegate,
 * which passes every call on to a wrapped implementation. Results come back through callbacks, not
 * return values.
 */
package com.briririo.business.camera.setting.api

import com.briririo.p2p.rdt.bean.APP_FACE_ID_RET_RESP
import com.briririo.smarthome.data.faceid.FaceDataBean
import listener.SendListener

interface FaceIDRequestLocalInterface{

    fun addFace(
        name: String,
        sendFilePath: String,
        faceDataSize: Long,
        type: Short,
        bytes: ByteArray,
        json: String,
        isAddUserData: Boolean,
        blockTuTk: (APP_FACE_ID_RET_RESP) -> Unit
    )

    fun updateFacePicture(
        faceID: String,
        sendFilePath: String,
        faceDataSize: Long,
        type: Short,
        blockTuTk: (APP_FACE_ID_RET_RESP) -> Unit
    )

    fun updateFaceName(faceID: String, name: String, block: (Int, String?) -> Unit)

    /**
     * FaceIDLocalHelper.getFaceList passes lid through unchanged. An error code and a nullable
     * list, which may hold null entries, come back through block.
     */
    fun getFaceList(lid:String,block: (err: Int, list: List<FaceDataBean?>?) -> Unit)

    fun getUserFaceList(lid: String, block: (err: Int, list: List<FaceDataBean?>?) -> Unit)

    fun deleteFaceData(faceID: String, block: (err: Int, str: String?) -> Unit)

    fun addUserFaceToDevice(fids: String, devicePid: String, block: (Int, String) -> Unit)

    fun setSendListener(sendListener: SendListener)

    /**
     * FaceIDLocalHelper rebuilds its delegate whenever this value differs from TUTK_REQUEST_ID.
     */
    fun identity(): String
}
