/*
 * Holds the state of a face-capture flow and passes face uploads to FaceIDHelper, sending results
 * back through LiveData. addFace and updateFaceListDataById each give FaceIDHelper two callbacks,
 * one per response type: a BaseTResp-wrapped bean and an APP_FACE_ID_RET_RESP. Each callback calls
 * postValue, so a result coming back on a background thread still reaches observers on the main
 * thread. Screens observe the LiveData that matches the response type they expect. The other
 * fields are plain mutable state that callers set and read between steps.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.briririo.p2p.rdt.bean.APP_FACE_ID_RET_RESP
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.faceid.FaceTypeDataBean
import com.briririo.smarthome.data.faceid.ValidAndSaveRequestBean
import com.briririo.smarthome.data.faceid.ValidAndUploadFaceBean
import com.briririo.smarthome.network.FaceIDHelper

/**
 * class: FaceIDViewModel.kt
 * describe: functions from face id are all involved from here.
 */

class FaceIDViewModel : BaseViewModel() {
    var mIsPressCapture: Boolean = false

    var mCameraPreviewTitle: String? = null

    /**
     * Starts as a fresh instance, so callers can fill it in without a null check.
     */
    var mValidAndSaveRequestBean: ValidAndSaveRequestBean =
        ValidAndSaveRequestBean()

    var mFaceUploadArray: List<FaceTypeDataBean>? = null

    /**
     * for tutk
     */
    var mTUTKFaceId: String? = null
    /**
     * Defaults to the front-face pose constant defined below.
     */
    var mSelectTypeID: String = ID_FRONT_FACE

    var mSelectBitmap: Bitmap? = null

    var mModelCode: String? = null

    var mUId: String? = null

    var mUploadData:List<Short>? = null
    var mDeviceID: String? = null

    /**
     * init statistics about success counts.
     */
    var mValidFaceCountSuccess = 0

    /**
     * The string values identify each pose for the flow; callers compare mSelectTypeID against
     * these.
     */
    companion object {
        const val ID_FRONT_FACE = "CENTRE"
        const val ID_BOW_YOUR_HEAD = "TILTED_DOWN"
        const val ID_LOOK_UP = "TITLED_UP"
        const val ID_LEFT_SIDE_OF_FACE = "TURNED_LEFT"
        const val ID_RIGHT_SIDE_OF_FACE = "TURNED_RIGHT"
    }

    var faceTypeListDataMD: MutableLiveData<BaseTResp<List<FaceTypeDataBean>>> =
        MutableLiveData()

    var javaAddFaceMD: MutableLiveData<BaseTResp<ValidAndUploadFaceBean>> =
        MutableLiveData()

    var tutkAddFaceMD: MutableLiveData<APP_FACE_ID_RET_RESP> =
        MutableLiveData()


    var tutkUpdateFaceMD: MutableLiveData<APP_FACE_ID_RET_RESP> =
        MutableLiveData()


    /**
     * Every argument is passed to FaceIDHelper unchanged; FaceIDHelper decides which of the two
     * callbacks runs.
     */
    fun addFace(
        name: String,
        sendFilePath: String,
        faceDataSize: Long,
        type: Short,
        bytes: ByteArray,
        json: String,
        isAddUserData: Boolean
    ) {
        FaceIDHelper.addFace(
            name,
            sendFilePath,
            faceDataSize,
            type,
            bytes,
            json,
            isAddUserData,
            {
                // If postValue is called several times before the main thread runs, observers see
                // only the last value.
                javaAddFaceMD.postValue(it)
            },
            {
                tutkAddFaceMD.postValue(it)
            }
        )
    }

    fun updateFaceListDataById(
        faceID: String,
        sendFilePath: String,
        faceDataSize: Long,
        type: Short
    ) {
        // The first callback is empty, so only the APP_FACE_ID_RET_RESP result reaches observers,
        // through tutkUpdateFaceMD.
        FaceIDHelper.updateFacePicture(
            faceID,
            sendFilePath,
            faceDataSize,
            type,
            { },
            {
                tutkUpdateFaceMD.postValue(it)
            }
        )
    }
}
