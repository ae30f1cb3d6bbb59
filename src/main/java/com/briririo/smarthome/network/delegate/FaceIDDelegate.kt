/*
 * Wraps a FaceIDRequestInterface and implements it by handing every call, with its arguments and
 * callbacks unchanged, to the wrapped instance. Results are not returned; they arrive through the
 * lambdas the caller passes. The wrapped implementation, not this class, decides when those
 * lambdas fire and on which thread. addFace and updateFacePicture each take two callbacks, one for
 * a BaseTResp and one for an APP_FACE_ID_RET_RESP, and both are passed on as given.
 */
package com.briririo.smarthome.network.delegate

import com.briririo.p2p.rdt.bean.APP_FACE_ID_RET_RESP
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.data.faceid.FaceTypeDataBean
import com.briririo.smarthome.data.faceid.ValidAndUploadFaceBean
import com.briririo.smarthome.network.api.FaceIDRequestInterface

/**
 * 人脸模块Delegate
 */
class FaceIDDelegate(parseInterface: FaceIDRequestInterface) : FaceIDRequestInterface {

    /**
     * This is the only state. No method checks it or catches anything, so any exception thrown by
     * the wrapped instance reaches the caller directly.
     */
    private val delegate = parseInterface

    override fun getFaceList(lid: String, block: (BaseTResp<List<FaceDataBean>>) -> Unit) {
        delegate.getFaceList(lid, block)
    }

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
        delegate.addFace(
            name,
            sendFilePath,
            faceDataSize,
            type,
            bytes,
            json,
            isAddUserData,
            block,
            blockTuTk
        )
    }

    /**
     * Written as an expression body, so it returns whatever the wrapped deleteFaceData returns.
     * The other callback methods use block bodies.
     */
    override fun deleteFaceData(faceID: String, block: (String, String) -> Unit) =
        delegate.deleteFaceData(faceID, block)

    override fun updateFaceName(faceID: String, name: String, block: (String, String) -> Unit) {
        delegate.updateFaceName(faceID, name, block)
    }

    override fun updateFacePicture(
        faceID: String,
        sendFilePath: String,
        faceDataSize: Long,
        type: Short,
        block: (BaseTResp<List<FaceTypeDataBean>>) -> Unit,
        blockTuTk: (APP_FACE_ID_RET_RESP) -> Unit
    ) {
        delegate.updateFacePicture(faceID, sendFilePath, faceDataSize, type, block, blockTuTk)
    }

    /**
     * The only member that returns a value directly. It is read from the wrapped instance on every
     * call and never cached here.
     */
    override fun identity(): String = delegate.identity()

    override fun getUserFaceList(lid: String, block: (BaseTResp<List<FaceDataBean>>) -> Unit) {
        delegate.getUserFaceList(lid, block)
    }

    override fun addUserFaceToDevice(fids: String, devicePid: String, block: (String, String) -> Unit) {
        delegate.addUserFaceToDevice(fids, devicePid, block)
    }

}
