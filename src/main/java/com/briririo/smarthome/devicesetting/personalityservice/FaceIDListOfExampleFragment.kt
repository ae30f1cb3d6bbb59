/*
 * Lists five face orientations and runs capture and upload for each, with state shared with the
 * camera screen through an activity-scoped FaceIDViewModel. Tapping a row stores its id, title and
 * dialog flag, asks for camera permission, then either shows a guide popup or goes straight to the
 * camera fragment. When this fragment is shown again after a capture, the captured bitmap is sent
 * either as an update of an existing device face or as a new face. Three LiveData observers take
 * the results, put the bitmap on its row, raise the success counter and clear the LiveData value.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.logsystem.helper.LogFaceIDHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.data.faceid.ValidAndUploadFaceBean
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.personalityservice.adapter.FaceIDShowExampleAdapter
import com.briririo.smarthome.devicesetting.personalityservice.adapter.FaceIDShowExampleBean
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.briririo.smarthome.utils.GalleryStorageManager
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.DateUtil
import com.google.gson.Gson
import com.vlog.ViseLog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 人脸录入样例列表
 */
class FaceIDListOfExampleFragment : BaseFragment() {
    /**
     * Row order is fixed (CENTRE, TURNED_LEFT, TURNED_RIGHT, TITLED_UP, TILTED_DOWN);
     * updateFaceListUI and updateFaceListEditStatusUI address rows by index, so this order must
     * match the 0–4 codes in mFaceType.
     */
    private lateinit var mFaceTypeArray: ArrayList<FaceIDShowExampleBean>
    private lateinit var mAdapter: FaceIDShowExampleAdapter
    /**
     * Maps an orientation id to the short code sent with add/update calls; an id missing from the
     * map is sent as -1.
     */
    private val mFaceType = HashMap<String, Short>()
    private var mExamplePopupView: FaceIDShowExamplePopView? = null
    private var mItemID: String? = null
    private var mItemType: String? = null
    private var mIsShowDialogFlag: Boolean? = null
    /**
     * Set only by saveBitmapToLocal; while null, requests send an empty path and a length of 0.
     */
    private var mFilePath: String? = null
    /**
     * Holds the file at mFilePath so its length can be read for the request; the TUTK observers
     * delete it once a result arrives, on success or failure.
     */
    private var mTempFile: File? = null
    /**
     * Collects beans returned by successful server adds, so reUploadEditRequestBean can reuse
     * their uploadKey and faceId when the same orientation is captured again.
     */
    private var mValidAndUploadBeanArray: MutableList<ValidAndUploadFaceBean>? = null

    override fun layoutId(): Int =
        R.layout.fragment_face_id_of_example

    /**
     * Scoped to the activity so the camera fragment and this one share one instance; the captured
     * bitmap, the capture flag and the selected type come back through it.
     */
    private val mViewModel: FaceIDViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getFaceIDFactory())
            .get(FaceIDViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mValidAndUploadBeanArray = ArrayList()
        mFaceTypeArray = ArrayList()
        mFaceTypeArray.add(
            FaceIDShowExampleBean("CENTRE", getString(R.string.key_ipcSettings_face_id_create_example_normal))
        )
        mFaceTypeArray.add(
            FaceIDShowExampleBean(
                "TURNED_LEFT",
                getString(R.string.key_ipcSettings_face_id_create_example_left)
            )
        )
        mFaceTypeArray.add(
            FaceIDShowExampleBean(
                "TURNED_RIGHT",
                getString(R.string.key_ipcSettings_face_id_create_example_right)
            )
        )
        mFaceTypeArray.add(
            FaceIDShowExampleBean(
                "TITLED_UP",
                getString(R.string.key_ipcSettings_face_id_create_example_up)
            )
        )
        mFaceTypeArray.add(
            FaceIDShowExampleBean(
                "TILTED_DOWN",
                getString(R.string.key_ipcSettings_face_id_create_example_down)
            )
        )
    }

    override fun initData() {
        mExamplePopupView =
            FaceIDShowExamplePopView(requireContext(), R.style.dialog_PopupWindow)
        // These codes equal the row positions in mFaceTypeArray, e.g. TURNED_RIGHT is code 2 and
        // row 2.
        mFaceType["CENTRE"] = 0
        mFaceType["TURNED_LEFT"] = 1
        mFaceType["TURNED_RIGHT"] = 2
        mFaceType["TITLED_UP"] = 3
        mFaceType["TILTED_DOWN"] = 4

        mAdapter = FaceIDShowExampleAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvFaceIDShowExample).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvFaceIDShowExample).adapter = mAdapter
        /**
         * 更新人脸示例数组数据
         */
        mAdapter.setList(mFaceTypeArray)
        // Must follow creating mAdapter, since handlerCallback registers the row click block on
        // it.
        handlerCallback()
        observe()
    }

    /**
     * On becoming visible, the success counter is reset to 0 before any counting, e.g. mUploadData
     * [1,0,1,0,0] flags rows 0 and 2 and leaves the counter at 2.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mViewModel.mValidFaceCountSuccess = 0
            updateUIAfterTakePicture()
            // 维护上传人脸图片的状态
            if (mViewModel.mUploadData != null && mViewModel.mUploadData!!.isNotEmpty()) {
                updateFaceListEditStatusUI()
            }
        }
    }

    private fun updateUIAfterTakePicture() {
        if (mViewModel.mIsPressCapture && mViewModel.mSelectBitmap != null) {
            // Cleared at once so that showing the fragment again does not upload the same bitmap a
            // second time.
            mViewModel.mIsPressCapture = false
            // Only this model code gets a local JPEG; for others mFilePath keeps its earlier
            // value, or null.
            if (mViewModel.mModelCode == "011001") {
                saveBitmapToLocal()
            }

            validAndSaveFace()
        }

    }

    /**
     * 保存图片到本地
     */
    private fun saveBitmapToLocal() {
        ViseLog.i("--saveBitmapToLocal--")
        val sb = StringBuilder()
        var endStr: String = DateUtil.getYmdhms(System.currentTimeMillis())
        // The name is the timestamp text plus a random number 0..99999 plus ".jpg", e.g. stamp +
        // "4217" + ".jpg", so two captures within the same timestamp rarely get the same name.
        val random = (0..99999).random()
        endStr += "$random"
        sb.append(endStr)
        sb.append(".jpg")
        mFilePath =
            GalleryStorageManager.cachePath + NormalUtil.paserFileTimeName(sb.toString())
        ViseLog.i("mFilePath = $mFilePath")

        val fileOutputStream = FileOutputStream(File(mFilePath!!), false)
        // Full quality for the local file, while the bytes sent by addFace use quality 40.
        mViewModel.mSelectBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
    }

    /**
     * 更新列表编辑相关状态的UI
     */
    private fun updateFaceListEditStatusUI() {
        // Position i of mUploadData describes row i and the value 1 marks an uploaded face; the
        // list must not be longer than the five rows. Flags are only ever set here, never cleared.
        mViewModel.mUploadData?.forEachIndexed { index, value ->
            if (value.toInt() == 1) {
                mFaceTypeArray[index].flag = true
                mViewModel.mValidFaceCountSuccess++
            }
        }
        /**
         * 更新列表视图
         */
        mAdapter.setList(mFaceTypeArray)
    }

    private fun updateFaceListUI() {
        // An id that matches no branch changes no row, but the list is still refreshed.
        when (mViewModel.mSelectTypeID) {
            "CENTRE" -> {
                mFaceTypeArray[0].showBitmap = mViewModel.mSelectBitmap
            }
            "TURNED_LEFT" -> {
                mFaceTypeArray[1].showBitmap = mViewModel.mSelectBitmap
            }
            "TURNED_RIGHT" -> {
                mFaceTypeArray[2].showBitmap = mViewModel.mSelectBitmap
            }
            "TITLED_UP" -> {
                mFaceTypeArray[3].showBitmap = mViewModel.mSelectBitmap
            }
            "TILTED_DOWN" -> {
                mFaceTypeArray[4].showBitmap = mViewModel.mSelectBitmap
            }
        }
        /**
         * 更新列表视图
         */
        mAdapter.setList(mFaceTypeArray)
    }

    private fun validAndSaveFace() {
        // The loading indicator is closed only by the observers in observe(), when a result
        // arrives.
        showProgressLoading()
        /**
         * 设备pid
         */
        var pid: String? = null
        // pid stays null when the host is not a FaceIDListActivity.
        if (activity is FaceIDListActivity) {
            pid = (activity as FaceIDListActivity).pid
        }
        mViewModel.mValidAndSaveRequestBean.devicePid = pid
        mViewModel.mValidAndSaveRequestBean.faceOrientation = mViewModel.mSelectTypeID

        // May overwrite uploadKey and faceId on the shared request bean when an earlier upload of
        // the same orientation is known, so this call targets that face.
        reUploadEditRequestBean()

        ViseLog.i("参数：" + Gson().toJson(mViewModel.mValidAndSaveRequestBean))


        val outputStream = ByteArrayOutputStream()
        mViewModel.mSelectBitmap?.compress(Bitmap.CompressFormat.JPEG, 40, outputStream)

        // When mFilePath is empty, mTempFile keeps whatever file it held before.
        if (!TextUtils.isEmpty(mFilePath)) mTempFile = File(mFilePath!!)

        // mTUTKFaceId is set only by a successful add or update result, so with this model code
        // the first capture adds a face and later captures update it.
        if (mViewModel.mModelCode == "011001" && !TextUtils.isEmpty(mViewModel.mTUTKFaceId)) {
            mViewModel.updateFaceListDataById(
                mViewModel.mTUTKFaceId ?: "",
                mFilePath ?: "",
                mTempFile?.length() ?: 0,
                mFaceType[mViewModel.mSelectTypeID] ?: -1
            )
        } else {
            // 上报
            mViewModel.addFace(
                mViewModel.mValidAndSaveRequestBean.name ?: "",
                mFilePath ?: "",
                mTempFile?.length() ?: 0,
                mFaceType[mViewModel.mSelectTypeID] ?: -1,
                outputStream.toByteArray(),
                Gson().toJson(mViewModel.mValidAndSaveRequestBean),
                mViewModel.mUId ==  Session.getUserInfo()?.uid
            )
        }
    }

    private fun observe() {
        // Each observer posts null after consuming a value so it is handled once; the null check
        // skips that cleared value.
        mViewModel.tutkUpdateFaceMD.observe(viewLifecycleOwner) {
            /**
             * Fragment 隐藏时不处理
             */
            if (isHidden) return@observe

            if (it != null) {
                mViewModel.tutkUpdateFaceMD.postValue(null)
                closeProgressLoading()
                mTempFile?.delete()
                // A result value of 0 counts as success; any other value is turned into an error
                // toast with a device-busy fallback message.
                if (it.result.value == 0.toShort()) {
                    // The returned tagId becomes the face id that sends later captures down the
                    // update path in validAndSaveFace.
                    mViewModel.mTUTKFaceId = it.tagId?.toString()
                    updateFaceListUI()

                    // Adds the number of rows that now hold a bitmap to the counter without
                    // resetting it; only onHiddenChanged resets it.
                    countValidFaceSuccess()

                    val map = mutableMapOf<String, String>()
                    map["successMsg"] = "固件段更新人脸数据成功"
                    LogFaceIDHelper.getInstance().faceIDCreateSuccess(mViewModel.mDeviceID ?: "", map)
                } else {
                    if (isAdded)
                        showTopToastError(
                            ErrorCodeUtils.getErrorMessageByCode(
                                requireContext(), it.result.toString(), getString(
                                    R.string.key_keypad_device_busy
                                ), mViewModel.mDeviceID ?: ""
                            )
                        )
                }
            }
        }

        // Same handling as the update observer, for a face newly created on the device.
        mViewModel.tutkAddFaceMD.observe(viewLifecycleOwner) {
            /**
             * Fragment 隐藏时不处理
             */
            if (isHidden) return@observe

            if (it != null) {
                mViewModel.tutkAddFaceMD.postValue(null)
                closeProgressLoading()
                mTempFile?.delete()
                if (it.result.value == 0.toShort()) {
                    /**
                     * TUTK子人脸ID resp 返回的tag_id也可以看做TUTK子人脸ID
                     */
                    mViewModel.mTUTKFaceId = it.tagId?.toString()
                    updateFaceListUI()

                    countValidFaceSuccess()

                    val map = mutableMapOf<String, String>()
                    map["successMsg"] = "固件段创建人脸数据成功"
                    LogFaceIDHelper.getInstance()
                        .faceIDCreateSuccess(mViewModel.mDeviceID ?: "", map)
                } else {
                    if (isAdded)
                        showTopToastError(
                            ErrorCodeUtils.getErrorMessageByCode(
                                requireContext(), it.result.toString(), getString(
                                    R.string.key_keypad_device_busy
                                ), mViewModel.mDeviceID ?: ""
                            )
                        )
                }
            }
        }

        // Server-side add result; unlike the TUTK observers it does not delete mTempFile.
        mViewModel.javaAddFaceMD.observe(viewLifecycleOwner) {
            /**
             * Fragment 隐藏时不处理
             */
            if (isHidden) return@observe

            if (it != null) {
                mViewModel.javaAddFaceMD.postValue(null)
                closeProgressLoading()
                if (it.success) {
                    // lid and fid are kept on the shared request bean, so later requests for this
                    // face send them again.
                    mViewModel.mValidAndSaveRequestBean.lid = (it.data as ValidAndUploadFaceBean).lid
                    mViewModel.mValidAndSaveRequestBean.fid = (it.data as ValidAndUploadFaceBean).fid

                    // Kept so that a retake of this orientation reuses the returned uploadKey and
                    // faceId.
                    mValidAndUploadBeanArray?.add(it.data as ValidAndUploadFaceBean)
                    updateFaceListUI()

                    countValidFaceSuccess()

                    val map = mutableMapOf<String, String>()
                    map["successMsg"] = "后台段创建人脸数据成功"
                    LogFaceIDHelper.getInstance()
                        .faceIDCreateSuccess(mViewModel.mDeviceID ?: "", map)

                } else {
                    // The isAdded check comes first because requireContext throws when the
                    // fragment is detached.
                    if (isAdded)
                        showTopToastError(
                            ErrorCodeUtils.getErrorMessageByCode(
                                requireContext(),
                                it.code.toString(),
                                it.msg,
                                mViewModel.mDeviceID ?: ""
                            )
                        )
                }
            }
        }
    }

    /**
     * 重传 校验,保存人脸信息
     */
    private fun reUploadEditRequestBean() {
        // The search ignores case and accepts any uploadKey that contains the selected id; a later
        // match overwrites an earlier one, and matches from mValidAndUploadBeanArray override
        // those from mFaceUploadArray.
        mViewModel.mFaceUploadArray?.forEach {
            if (it.uploadKey?.contains(mViewModel.mSelectTypeID, true) == true) {
                mViewModel.mValidAndSaveRequestBean.uploadKey = it.uploadKey
                mViewModel.mValidAndSaveRequestBean.faceId = it.faceId
            }
        }

        mValidAndUploadBeanArray?.forEach {
            if (it.uploadKey?.contains(mViewModel.mSelectTypeID, true) == true) {
                mViewModel.mValidAndSaveRequestBean.uploadKey = it.uploadKey
                mViewModel.mValidAndSaveRequestBean.faceId = it.faceId
            }
        }
    }

    private fun handlerCallback() {
        // The row's values are stored before asking for permission, because allowPermissions reads
        // them afterward; the host must be a FaceIDListActivity or the cast throws.
        mAdapter.setItemBlock { itemId, title, isShowDialog ->
            mItemID = itemId
            mItemType = title
            mIsShowDialogFlag = isShowDialog
            (activity as FaceIDListActivity).requestPermissionsController(
                {
                    allowPermissions()
                }, Manifest.permission.CAMERA
            )
        }
    }

    /**
     * Runs after the camera permission is granted; the title is updated even when the stored id is
     * null or empty, in which case nothing else happens.
     */
    fun allowPermissions() {
        /**
         * 更新标题
         */
        mViewModel.mCameraPreviewTitle = mItemType

        if (!mItemID.isNullOrEmpty()) {
            mViewModel.mSelectTypeID = mItemID ?: ""

            if (mIsShowDialogFlag == true) {
                mExamplePopupView?.show()
                updateFaceGuideImgById(mItemID ?: "")
                // The listener is set again on each show, so it always opens the camera for the
                // current selection.
                mExamplePopupView?.setOnTakePictureClickListener {
                    findNavController().navigate(FaceIDListOfExampleFragmentDirections.actionFaceIDListOfExampleFragmentToFaceIDCameraCollectFragment())
                }
            } else {
                findNavController().navigate(FaceIDListOfExampleFragmentDirections.actionFaceIDListOfExampleFragmentToFaceIDCameraCollectFragment())
            }
        }
    }

    /**
     * An unknown id leaves the popup's previous image in place.
     */
    private fun updateFaceGuideImgById(itemId: String) {
        when (itemId) {
            "TURNED_LEFT" -> {
                mExamplePopupView?.updateExampleImgUI(R.mipmap.ic_camera_input_face_left3)
            }
            "TURNED_RIGHT" -> {
                mExamplePopupView?.updateExampleImgUI(R.mipmap.ic_camera_input_face_right2)
            }
            "TITLED_UP" -> {
                mExamplePopupView?.updateExampleImgUI(R.mipmap.ic_camera_input_face_up4)
            }
            "TILTED_DOWN" -> {
                mExamplePopupView?.updateExampleImgUI(R.mipmap.ic_camera_input_face_low5)
            }
            "CENTRE" -> {
                mExamplePopupView?.updateExampleImgUI(R.mipmap.ic_camera_input_face_positive1)
            }
        }
    }

    /**
     * 统计有效人脸以及录入次数更新UI
     */
    private fun countValidFaceSuccess() {
        // Counts every row that holds a bitmap, whichever result triggered the call.
        mFaceTypeArray.forEach {
            if (it.showBitmap != null)
                mViewModel.mValidFaceCountSuccess++
        }
    }
}
