/*
 * Handles face-ID requests for one device over two channels built from the same DeviceModel.
 * Picture uploads (add and update) open an RdtBusiness connection and pass its session id. Rename,
 * list and delete go through a device commander. Results reach the caller only through the
 * supplied callbacks, with 0 passed on a response and the status code passed on failure. The
 * listener stored by setSendListener is handed to each upload, so it has to be set before an
 * upload starts for that upload to get it.
 */
package com.briririo.business.camera.setting.impl

import com.briririo.base.userdata.BriririoFramework
import com.briririo.business.camera.setting.api.FaceIDRequestLocalInterface
import com.briririo.business.rdt.RdtBusiness
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.rdt.bean.APP_FACE_ID_RET_RESP
import com.briririo.p2p.setting.CommandWrapBean
import com.briririo.p2p.setting.DeviceCommandHelper
import com.briririo.p2p.setting.bean.APP_FACE_ID_LIST_RESP
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.vlog.ViseLog
import listener.SendListener

class FaceIDTuTkRequestImpl(mDeviceModel: DeviceModel) : FaceIDRequestLocalInterface {
    /**
     * May be null. Every commander call uses a safe call, so when it is null the request is
     * dropped and the caller's block never runs.
     */
    private val mDeviceCommander = DeviceCommandHelper.getDeviceCommander(
        BriririoFramework.getInstance().mApplication,
        mDeviceModel,
        null
    )
    private var rdtBusiness = RdtBusiness(CommandWrapBean(mDeviceModel, null))
    /**
     * Stays null until setSendListener is called. Uploads started earlier pass null.
     */
    private var mSendFaceImgListener: SendListener? = null
    /**
     * Shared across getFaceList calls. It is cleared and refilled on each response, and this same
     * instance is handed to every caller, so its contents change when the next list arrives.
     */
    private var mList: ArrayList<FaceDataBean> = arrayListOf()
    override fun addFace(
        name: String,
        sendFilePath: String,
        faceDataSize: Long,
        type: Short,
        bytes: ByteArray,
        json: String,
        isAddUserData: Boolean,
        blockTuTk: (APP_FACE_ID_RET_RESP) -> Unit
    ) {
        ViseLog.i("addFace  faceDataSize = $faceDataSize")
        // Only name, path, size and type are forwarded. The bytes, json and isAddUserData
        // arguments are not used here.
        rdtBusiness.launchConnect { business, connectResponseBean ->
            business.addFace(
                connectResponseBean.sessionId,
                name,
                sendFilePath,
                faceDataSize,
                type,
                mSendFaceImgListener
            ) {
                blockTuTk(it)
            }
        }
    }

    override fun updateFacePicture(
        tagId: String,
        sendFilePath: String,
        faceDataSize: Long,
        type: Short,
        blockTuTk: (APP_FACE_ID_RET_RESP) -> Unit
    ) {

        // tagId must parse as an Int. toInt throws NumberFormatException otherwise, inside the
        // connect callback.
        rdtBusiness.launchConnect { business, connectResponseBean ->
            business.updateFacePicture(
                connectResponseBean.sessionId,
                tagId.toInt(),
                sendFilePath,
                faceDataSize,
                type,
                mSendFaceImgListener
            ) {
                blockTuTk(it)
            }
        }
    }

    override fun addUserFaceToDevice(fids: String, devicePid: String, block: (Int, String) -> Unit) {
        // No-op for this implementation.
    }

    override fun updateFaceName(tagId: String, name: String, block: (Int, String?) -> Unit) {
        mDeviceCommander?.launchConnect { commander, _ ->
            commander.updateFaceName(tagId.toInt(), name).execute(object :
                BriririoCmdCallback<FWCommonResponse> {
                // Reports 0 even when the response is null, in which case the text is "null".
                override fun onResponse(it: FWCommonResponse?) {
                    block(
                        0,
                        it.toString()
                    )
                }

                override fun onFailure(statusCode: Int) {
                    block(statusCode, null)
                }
            })
        }
    }

    override fun getFaceList(lid: String, block: (Int, List<FaceDataBean?>?) -> Unit) {
        mDeviceCommander?.launchConnect { commander, _ ->
            commander.getFaceList().execute(object : BriririoCmdCallback<APP_FACE_ID_LIST_RESP> {
                override fun onResponse(it: APP_FACE_ID_LIST_RESP?) {
                    // On a null response the method returns without calling block, so the caller
                    // gets no callback.
                    if (it == null) return
                    mList.clear()

                    // The loop runs over count, not over the list's size. For example, a count of
                    // 2 reads indices 0 and 1, and a count of 0 or less yields an empty list.
                    val mSize: Short = it.count.value
                    if (mSize > 0) {
                        for (i in 0 until mSize) {
                            val faceIDRespBean = it.faceList.get(i)

                            var mTypeCode: Int = 0
                            val mDefaultIcon: ArrayList<Short> = arrayListOf()
                            // Each flag is copied into mDefaultIcon, and mTypeCode counts the
                            // flags equal to 1. For example, flags [1,0,1] give mTypeCode 2.
                            faceIDRespBean.typeFlag.forEach {
                                mDefaultIcon.add(it.value)
                                if (it.value == 1.toShort()) mTypeCode += 1
                            }

                            // A null faceID gives a null id.
                            val item = FaceDataBean(faceIDRespBean.name.value, faceIDRespBean.faceID?.toString(), null,
                                null, null, mTypeCode, null, mDefaultIcon)
                            mList.add(item)
                        }
                    }
                    block(0, mList)
                }

                override fun onFailure(statusCode: Int) {
                    block(statusCode, null)
                }
            })
        }
    }

    override fun getUserFaceList(lid: String, block: (Int, List<FaceDataBean?>?) -> Unit) {
        // No-op for this implementation.
    }

    override fun deleteFaceData(tagId: String, block: (Int, String?) -> Unit) {
        mDeviceCommander?.launchConnect { commander, _ ->
            commander.deleteFaceData(
                tagId.toInt()
            ).execute(object : BriririoCmdCallback<FWCommonResponse> {
                override fun onResponse(it: FWCommonResponse?) {
                    // A null response is reported as -1 with no text.
                    it?.let {
                        block(0, it.toString())
                    } ?: block(-1, null)
                }

                override fun onFailure(statusCode: Int) {
                    block(statusCode, null)
                }
            })
        }
    }

    override fun identity(): String {
        // A fixed string that tells this implementation apart from others of the interface.
        return "TUTK_REQUEST_ID"
    }


    override fun setSendListener(sendListener: SendListener) {
        mSendFaceImgListener = sendListener
    }
}
