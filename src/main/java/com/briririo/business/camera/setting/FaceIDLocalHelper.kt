package com.briririo.business.camera.setting

import com.briririo.business.camera.setting.api.FaceIDRequestLocalInterface
import com.briririo.business.camera.setting.delegate.FaceIDLocalDelegate
import com.briririo.business.camera.setting.impl.FaceIDTuTkRequestImpl
import com.briririo.p2p.rdt.bean.APP_FACE_ID_RET_RESP
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.faceid.FaceDataBean
import kotlin.jvm.JvmStatic

/**
 * Process-wide entry point for local face ID requests; it keeps one shared delegate and the device
 * it was built for.
 */
object FaceIDLocalHelper {

    /**
     * 本地请求唯一标识
     */
    const val TUTK_REQUEST_ID = "TUTK_REQUEST_ID"
    const val JAVA_REQUEST_ID = "JAVA_REQUEST_ID"
    const val ERROR_CODE_404 = "404"
    const val JAVA_USER_INFO_REQUEST_ID = "JAVA_USER_INFO_REQUEST_ID"

    /**
     * Never assigned in this object.
     */
    private var mFlag: String? = null
    private var mPid: String? = null
    private var mModelCode: String? = null

    private var mDelegate: FaceIDLocalDelegate? = null
    private var mDeviceModel: DeviceModel? = null

    @JvmStatic
    @Synchronized
    fun initParameter(deviceModel: DeviceModel, flag: String) {
        // Only the device is stored; flag is ignored. A delegate built for another device is
        // dropped so the next request rebuilds it for this one.
        if (mDeviceModel != deviceModel) {
            mDelegate = null
        }
        mDeviceModel = deviceModel
    }

    /**
     * 添加人脸
     * @param name 人脸姓名
     * @param sendFilePath 上传文件的本地路径
     * @param faceDataSize 上传文件的字节数
     * @param type faceIdType
     * @param bytes 人脸图片数据
     * @param json 附加的 json 数据
     * @param isAddUserData 是否是添加用户人脸
     * @param block 回调
     */
    @JvmStatic
    fun addFace(
        name: String,
        sendFilePath: String,
        faceDataSize: Long,
        type: Short,
        bytes: ByteArray,
        json: String,
        isAddUserData: Boolean,
        block: (APP_FACE_ID_RET_RESP) -> Unit
    ) {
        // Ensures mDelegate is set before the call below; if construction throws, the request is
        // not made.
        checkFaceIdDelegateNull()
        mDelegate?.addFace(
            name, sendFilePath, faceDataSize, type, bytes,
            json, isAddUserData,block
        )
    }

    /**
     * 更新人脸照片
     * @param faceID 编辑人脸的 id
     * @param sendFilePath 替换图片的文件路径
     * @param faceDataSize 替换图片的字节数
     * @param type faceIdType
     * @param blockTuTk 回调
     */
    @JvmStatic
    fun updateFacePicture(
        faceID: String,
        sendFilePath: String,
        faceDataSize: Long,
        type: Short,
        blockTuTk: (APP_FACE_ID_RET_RESP) -> Unit
    ) {
        checkFaceIdDelegateNull()

        mDelegate?.updateFacePicture(
            faceID,
            sendFilePath,
            faceDataSize,
            type,
            blockTuTk
        )
    }

    /**
     *  更新人脸名称
     */
    @JvmStatic
    fun updateFaceName(faceID: String, name: String, block: (String, String) -> Unit) {
        // No request is sent here, so block is never invoked.
        checkFaceIdDelegateNull()
    }

    /**
     * 获取人脸列表
     */
    @JvmStatic
    fun getFaceList(lid:String,block: (err: Int, list: List<FaceDataBean?>?) -> Unit) {
        checkFaceIdDelegateNull()
        mDelegate?.getFaceList(lid, block)
    }

    /**
     * 获取用户人脸列表
     */
    @JvmStatic
    fun getUserFaceList(lid: String, block: (err: Int, list: List<FaceDataBean?>?) -> Unit) {
        checkFaceIdDelegateNull()
        mDelegate?.getUserFaceList(lid, block)
    }

    /**
     * 删除人脸
     */
    @JvmStatic
    fun deleteFaceData(faceID: String, block: (err: Int, string: String?) -> Unit) {
        checkFaceIdDelegateNull()

        mDelegate?.deleteFaceData(faceID, block)
    }

    /**
     * 接口描述：添加用户人脸到摄像机
     * @param fids
     * @param devicePid
     * @param block 回调处理
     */
    @JvmStatic
    fun addUserFaceToDevice(fids: String, devicePid: String, block: (Int, String) -> Unit) {
        checkFaceIdDelegateNull()
        mDelegate?.addUserFaceToDevice(fids, devicePid, block)
    }


    /**
     * Synchronized so concurrent callers do not each build a delegate and overwrite one another.
     */
    @Synchronized
    private fun checkFaceIdDelegateNull() {
        // Rebuilds the delegate when none exists or its identity is not TUTK_REQUEST_ID, so every
        // call goes through the TUTK implementation.
        if (mDelegate == null || mDelegate?.identity() != TUTK_REQUEST_ID) {
            // Throws if initParameter has not been called, because mDeviceModel is still null.
            val apiRequest: FaceIDRequestLocalInterface = FaceIDTuTkRequestImpl(mDeviceModel!!)
            mDelegate =
                FaceIDLocalDelegate(apiRequest)
        }
    }

}
