/*
 * Sends face-ID operations to a FaceIDDelegate chosen by the request id that initParameter stored:
 * adding faces, updating a picture or name, listing, deleting, and pushing user faces to a device.
 * Each public method first calls the synchronized checkFaceIdDelegateNull, which may replace the
 * delegate, and then passes its arguments and callbacks on. Results come back only through the
 * callback lambdas. Parameters and delegate live in this singleton and are shared by all callers,
 * so initParameter should run before any operation.
 */
package com.briririo.smarthome.network

import com.briririo.p2p.rdt.bean.APP_FACE_ID_RET_RESP
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.data.faceid.FaceTypeDataBean
import com.briririo.smarthome.data.faceid.ValidAndUploadFaceBean
import com.briririo.smarthome.network.delegate.FaceIDDelegate
import com.briririo.smarthome.network.impl.FaceIDRequestImpl
import com.briririo.smarthome.network.impl.FaceIDUserInfoRequestImpl
import kotlin.jvm.JvmStatic

object FaceIDHelper {

    /**
     * These are compared with mRequestId; only the two Java ids build a delegate in
     * checkFaceIdDelegateNull.
     */
    const val JAVA_USER_INFO_REQUEST_ID = "JAVA_USER_INFO_REQUEST_ID"
    const val JAVA_REQUEST_ID = "JAVA_REQUEST_ID"
    const val TUTK_REQUEST_ID = "TUTK_REQUEST_ID"
    const val ERROR_CODE_404 = "404"

    //初始化
    private var mRequestId: String? = null
    private var mModelCode: String? = null
    private var mPid: String? = null

    //人脸获取代理
    private var mDelegate: FaceIDDelegate? = null

    /**
     * Only stores the values; the delegate is swapped on the next operation, not here.
     */
    @JvmStatic
    fun initParameter(pid: String, modelCode: String, requestId: String) {
        mPid = pid
        mModelCode = modelCode
        mRequestId = requestId
    }


    /**
     * 添加人脸数据
     */
    @JvmStatic
    fun addFace(name: String, sendFilePath: String, faceDataSize: Long, type: Short, bytes: ByteArray, json: String,
                isAddUserData: Boolean,
                block: (data: BaseTResp<ValidAndUploadFaceBean>?) -> Unit,
                blockTuTk: (data: APP_FACE_ID_RET_RESP?) -> Unit
    ) {
        // If no delegate exists after the check, the safe call does nothing, and neither callback
        // is invoked.
        checkFaceIdDelegateNull()
        mDelegate?.addFace(name, sendFilePath, faceDataSize, type, bytes, json, isAddUserData, block, blockTuTk)
    }

    /**
     * 更新人脸数据
     */
    @JvmStatic
    fun updateFacePicture(faceID: String, sendFilePath: String, faceDataSize: Long, type: Short,
                          block: (data: BaseTResp<List<FaceTypeDataBean>>?) -> Unit,
                          blockTuTk: (data: APP_FACE_ID_RET_RESP?) -> Unit
    ) {
        checkFaceIdDelegateNull()
        mDelegate?.updateFacePicture(faceID, sendFilePath, faceDataSize, type, block, blockTuTk)
    }

    /**
     * 更新人脸名称
     */
    @JvmStatic
    fun updateFaceName(faceID: String, name: String, block: (code: String?, msg: String?) -> Unit) {
        checkFaceIdDelegateNull()
        mDelegate?.updateFaceName(faceID, name, block)
    }

    /**
     * 获取人脸列表
     */
    @JvmStatic
    fun getFaceList(lid: String, block: (data: BaseTResp<List<FaceDataBean>>?) -> Unit) {
        checkFaceIdDelegateNull()
        mDelegate?.getFaceList(lid, block)
    }

    /**
     * 获取用户自定义人脸列表
     */
    @JvmStatic
    fun getUserFaceList(lid: String, block: (data: BaseTResp<List<FaceDataBean>>?) -> Unit) {
        checkFaceIdDelegateNull()
        mDelegate?.getUserFaceList(lid, block)
    }

    /**
     * 删除人脸数据
     */
    @JvmStatic
    fun deleteFaceData(faceID: String, block: (code: String?, msg: String?) -> Unit) {
        checkFaceIdDelegateNull()
        mDelegate?.deleteFaceData(faceID, block)
    }

    /**
     * 将用户的人脸添加到设备中
     */
    @JvmStatic
    fun addUserFaceToDevice(fids: String,devicePid: String, block: (code: String?, msg: String?) -> Unit) {
        checkFaceIdDelegateNull()
        mDelegate?.addUserFaceToDevice(fids,devicePid,block)
    }

    /**
     * Synchronized, so concurrent operations cannot each build and overwrite a delegate.
     */
    @Synchronized
    private fun checkFaceIdDelegateNull() {
        // For this model code the delegate is left as it was, whether null or set by an earlier
        // request id.
        if (mModelCode == "011001") {
            //该型号不设置代理
            return
        }
        // Rebuilt only when absent or when its identity differs from the request id, so switching the
        // request id replaces it and repeated calls reuse it.
        if (mRequestId == JAVA_REQUEST_ID && (mDelegate == null || mDelegate?.identity() != JAVA_REQUEST_ID)) {
            // For example, after initParameter switches to JAVA_USER_INFO_REQUEST_ID, the next
            // call takes the second branch if the existing delegate's identity differs.
            mDelegate = FaceIDDelegate(FaceIDRequestImpl())
        } else if (mRequestId == JAVA_USER_INFO_REQUEST_ID && (mDelegate == null || mDelegate?.identity() != JAVA_USER_INFO_REQUEST_ID)) {
            mDelegate = FaceIDDelegate(FaceIDUserInfoRequestImpl())
        }
    }

}
