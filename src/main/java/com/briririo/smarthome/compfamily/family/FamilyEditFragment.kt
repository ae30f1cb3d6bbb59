/*
 * Lets the user rename a family, change its background picture, and either delete the family
 * (creator) or leave it (member). initData reads the family from the activity-scoped
 * FamilyViewModel and looks up Session's copy. It stores that copy in FamilyEditViewModel and
 * wires the name field and buttons. A new background comes from the camera or album, is cropped,
 * compressed and uploaded. The uploaded path is then saved through the same updateFamilyInfo call
 * that the nickname save uses. isSaveRequest tells the shared result observer which of the two
 * requests finished.
 */
package com.briririo.smarthome.compfamily.family

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.base.wiget.CustomSelectListDialog
import com.briririo.smarthome.base.wiget.takephoto.compress.CompressConfig
import com.briririo.smarthome.base.wiget.takephoto.crop.CropOptions
import com.briririo.smarthome.base.wiget.takephoto.exception.TakeException
import com.briririo.smarthome.base.wiget.takephoto.manager.ITakePhotoResult
import com.briririo.smarthome.base.wiget.takephoto.manager.TakePhotoManager
import com.briririo.smarthome.base.wiget.takephoto.manager.UTakePhoto
import com.briririo.smarthome.base.wiget.uploadfile.UploadFileViewModel
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.data.ImageFileBean
import com.briririo.smarthome.utils.AvatarUtil
import com.briririo.smarthome.utils.DialogUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.vlog.ViseLog
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList

class FamilyEditFragment : BaseFragment() {

    /**
     * Shared with the host activity and the other family screens; it is assigned in initData, so
     * nothing may touch it before then.
     */
    private lateinit var mFamilyViewModel: FamilyViewModel

    /**
     * Scoped to this fragment, so it is created on first access and lives as long as the fragment.
     */
    private val mViewModel: FamilyEditViewModel by lazy {
        val factory = InjectorUtil.getFamilyEditFactory()
        ViewModelProvider(this, factory).get(FamilyEditViewModel::class.java)
    }
    private val mUploadFileViewModel: UploadFileViewModel by lazy {
        val factory = InjectorUtil.getUploadFileFactory()
        ViewModelProvider(this, factory).get(UploadFileViewModel::class.java)
    }
    /**
     * True after a nickname save and false after a picture upload. The update observer shows the
     * nickname toast and hides Save only while this is true.
     */
    private var isSaveRequest: Boolean = false
    private var mEditBackgroundDialog: CustomSelectListDialog? = null

    private var mCutedBitmap: Bitmap? = null
    /**
     * Stays at its default of true when Session has no family, creator id or user id, so the
     * delete path is offered in that case.
     */
    var mIsFamilyCreator = true

    override fun layoutId(): Int {
        return R.layout.fragment_family_edit
    }

    override fun initData() {
        // Hands this fragment's view model to BaseFragment through mBaseViewModel.
        mBaseViewModel = mViewModel
        mFamilyViewModel =
            ViewModelProvider(requireActivity(), InjectorUtil.getFamilyFactory()).get(
                FamilyViewModel::class.java
            )
        // The family id from FamilyViewModel is required; the !! throws if it is missing. The
        // Session copy found here becomes mViewModel.homeFamilyInfo and is what later name
        // comparisons and picture updates use.
        Session.getFamilyById(mFamilyViewModel.homeFamilyInfo?.family?.familyId!!).let {
            // Creator check: if creatorId is "u1" and the logged-in uid is "u1", the button reads
            // delete; if they differ, it reads quit.
            it?.family?.creatorId?.let { value ->
                Session.getUserInfo()?.uid?.let { uid ->
                    mIsFamilyCreator = value == uid
                }
            }
            requireView().findViewById<Button>(R.id.btnDelete).text =
                getString(
                    if (mIsFamilyCreator) R.string.key_family_edit_delete else R.string.key_family_edit_quit
                )
            mViewModel.homeFamilyInfo = it
        }

        // show the current family name
        requireView().findViewById<CardViewCommonItem>(R.id.ciNickname).etCommonItem?.let {
            it.setText(mFamilyViewModel.homeFamilyInfo?.family?.familyName)
        }
        observe()

        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int,
            ) {
            }

            // Save is shown only when the trimmed text differs from the stored familyName. For
            // example, with the name "Home", typing "Home " trims back to "Home" and keeps Save
            // hidden.
            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int,
            ) {
                val nickname: String =
                    requireView().findViewById<CardViewCommonItem>(R.id.ciNickname).etCommonItem?.text.toString()
                        .trim()
                val value = mViewModel.homeFamilyInfo?.family?.familyName
                if (value == nickname) {
                    requireView().findViewById<Button>(R.id.btnSave).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<Button>(R.id.btnSave).visibility =
                        View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        }
        requireView().findViewById<CardViewCommonItem>(R.id.ciNickname).etCommonItem
            ?.addTextChangedListener(textWatcher)
        // save nickname
        setSafeOnClickListener(requireView().findViewById<View>(R.id.btnSave)) {
            val nickname: String =
                requireView().findViewById<CardViewCommonItem>(R.id.ciNickname).etCommonItem?.text.toString()
                    .trim()
            // A name that is blank after trimming is rejected with a toast, and no request is
            // sent.
            if (TextUtils.isEmpty(nickname)) {
                showTopToast(getString(R.string.key_family_create_nickname_error_empty_tip))
                return@setSafeOnClickListener
            } else {
                // The loading state is raised before the request, and the update observer lowers
                // it again.
                mViewModel.isLoadingProgress().postValue(true)
                isSaveRequest = true
                mViewModel.updateFamilyInfo(nickname, "")
            }
        }

        // remove family
        // quit family notice
        setSafeOnClickListener(requireView().findViewById<View>(R.id.btnDelete)) {
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(if (mIsFamilyCreator) R.string.key_family_edit_delete_tips else R.string.key_family_edit_quit_tips),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun leftButton() {}
                    // The confirm button deletes when the user is the creator. Otherwise it quits
                    // using the current user's id, and nothing is sent if Session has no uid.
                    override fun rightButton() {
                        mViewModel.isLoadingProgress().postValue(true)
                        if (mIsFamilyCreator) {
                            mViewModel.deleteFamily()
                        } else {
                            Session.getUserInfo()?.uid?.let { uid ->
                                mViewModel.quitFamily(uid)
                            }
                        }
                    }
                })
        }

        setSafeOnClickListener(requireView().findViewById<View>(R.id.ivFamilyBg)) { // changeBg
            showEditBackgroundDialog()
        }

        // update background
        AvatarUtil.updatePhoto(
            mViewModel.homeFamilyInfo?.family?.familyPicture,
            requireView().findViewById<SimpleDraweeView>(R.id.ivFamilyBg)
        )

        hidSoftInput(requireView().findViewById<View>(R.id.llFamilyAddNickName))
    }

    private fun observe() {
        // Both nickname saves and background-path saves report here, which is why isSaveRequest is
        // checked before the nickname-specific feedback.
        mViewModel.updateFamilyInfoRespMD.observe(
            this
        ) { result ->
            mViewModel.isLoadingProgress().postValue(false)
            if (result) {
                // Tells the activity-scoped model that the family changed, so screens observing it
                // can reload.
                mFamilyViewModel.updateHomeFamilyInfoMD.postValue(true)
                if (isSaveRequest) {
                    showTopToast(
                        getString(R.string.key_family_edit_save_nickname_success)
                    )
                    requireView().findViewById<Button>(R.id.btnSave)
                        .visibility = View.GONE
                }
            } else {
                showTopToastError(
                    getString(R.string.key_family_edit_save_nickname_failure)
                )
            }

        }
        mViewModel.updateDeleteFamilyRespMD.observe(
            this
        ) { result ->
            mViewModel.isLoadingProgress().postValue(false)
            // Closes the progress dialog as well as clearing the loading flag, then on success
            // finishes the whole host activity rather than only popping this fragment.
            closeProgressLoading()
            if (result) {
                requireActivity().finish()
            } else {
                showTopToastError(getString(R.string.key_family_edit_remove_failure))
            }

        }

        // This observer is tied to the fragment view's lifecycle, so it is removed when the view
        // is destroyed.
        mUploadFileViewModel.imageLoaderMD.observe(viewLifecycleOwner) { result ->
            closeProgressLoading()
            // A code of "0" means the upload succeeded. A success that has no filePath changes
            // nothing and shows no message.
            if ("0" == result?.code) {
                val imageBean: ImageFileBean? = result.data
                if (imageBean?.filePath != null) {
                    // Cleared so that the coming update result does not show the nickname-saved
                    // toast or hide the Save button.
                    isSaveRequest = false
                    // The local model and the image view are updated before the server call, so
                    // the new picture appears right away.
                    mViewModel.homeFamilyInfo?.family?.familyPicture = imageBean.filePath
                    AvatarUtil.updatePhoto(
                        mViewModel.homeFamilyInfo?.family?.familyPicture,
                        requireView().findViewById<SimpleDraweeView>(R.id.ivFamilyBg)
                    )
                    // Only the picture path is passed here; the name argument is left empty, which
                    // mirrors the nickname save, where the path is left empty.
                    mViewModel.updateFamilyInfo("", imageBean.filePath)
                }
            } else {
                showTopToast(result.msg)
            }
        }

    }

    /**
     * 选择背景图片的弹框
     *
     */
    private fun showEditBackgroundDialog() {
        // An open dialog is dismissed before a new one is built, so two selection dialogs never
        // stack.
        if (mEditBackgroundDialog != null && mEditBackgroundDialog!!.isShowing){
            mEditBackgroundDialog!!.dismiss()
        }
        // The dialog offers four entries in order: camera, album, built-in backgrounds and cancel.
        // Each entry dismisses the dialog before it acts.
        val selectItems = ArrayList<CustomSelectListDialog.SelectItem>()
        selectItems.add(CustomSelectListDialog.SelectItem(getString(R.string.key_common_dialog_takePhoto),
            false, false, true,
            object : CustomSelectListDialog.SelectItemListener {
                override fun onClick() {
                    mEditBackgroundDialog?.dismiss()
                    goToSystemCamera()
                }
            })
        )

        // 选择图片
        selectItems.add(CustomSelectListDialog.SelectItem(getString(R.string.key_common_dialog_selectFromAlbum),
            false, false, true,
            object : CustomSelectListDialog.SelectItemListener {
                override fun onClick() {
                    mEditBackgroundDialog?.dismiss()
                    goToSystemGallery()
                }
            })
        )
        // 选择应用内置的背景
        selectItems.add(CustomSelectListDialog.SelectItem(getString(R.string.key_common_dialog_selectFromApp),
            false, true, false,
            object : CustomSelectListDialog.SelectItemListener {
                override fun onClick() {
                    mEditBackgroundDialog?.dismiss()
                    var bundle = Bundle()
                    // The built-in background list receives type 0 and this family's id through
                    // the navigation bundle.
                    bundle.putSerializable("arg_type_key", 0)
                    bundle.putSerializable("arg_family_id_key", mViewModel.homeFamilyInfo?.family?.familyId)
                    findNavController().navigate(
                        R.id.action_familyEditFragment_to_systemDefaultBgListFragmentFamily,bundle
                    )
                }
            })
        )

        selectItems.add(CustomSelectListDialog.SelectItem(getString(R.string.key_common_cancel),
            true, false, false,
            object : CustomSelectListDialog.SelectItemListener {
                override fun onClick() {
                    mEditBackgroundDialog?.dismiss()
                }
            })
        )
        mEditBackgroundDialog = CustomSelectListDialog(requireContext(), selectItems)
        mEditBackgroundDialog?.setTouchOutSide(false)
        mEditBackgroundDialog?.show()
    }

    /**
     * 打開系統相機
     *
     */
    private fun goToSystemCamera() {
        // The camera and the album share the crop, compress and callback setup in goToPicture.
        // They differ only in the open call made on the manager.
        val manager: TakePhotoManager = UTakePhoto.with(this)
        manager.openCamera("Pictures/CropPicture")
        goToPicture(manager)
    }

    /**
     * 打开系统相册
     *
     */
    private fun goToSystemGallery() {
        val manager: TakePhotoManager = UTakePhoto.with(this)
        manager.openAlbum()
        goToPicture(manager)
    }

    /**
     * Crop is set to a 300:200 (3:2) aspect using the library's own crop tool, with a least
     * compress size of 50. The result callback is attached through build.
     */
    private fun goToPicture(takePhotoManager: TakePhotoManager) {
        // 配置裁切功能
        val configBuilder = CropOptions.Builder()
            .setAspectX(300).setAspectY(200)
        configBuilder.setWithOwnCrop(true)
        // 是否使用自带的裁切工具
        takePhotoManager.setCrop(configBuilder.create())

        // 开启压缩功能
        val compressConfig: CompressConfig = CompressConfig.Builder()
            .setLeastCompressSize(50).create()

        takePhotoManager.setCompressConfig(compressConfig)
        takePhotoManager.build(object : ITakePhotoResult {
            override fun takeSuccess(images: List<Uri?>?) {
                val contentResolver = requireActivity().contentResolver


                // Only the first returned image is used; any others are ignored.
                val uri: Uri? = images?.first()
                uri?.let {
                    val parcelFileDescriptor =
                        contentResolver.openFileDescriptor(it, "r")
                    // use closes the file descriptor once the bitmap has been decoded from it.
                    parcelFileDescriptor?.use { descriptor ->
                        upLoadPicture(
                            BitmapFactory.decodeFileDescriptor(
                                descriptor.fileDescriptor
                            )
                        )
                    }
                }
            }

            // Failure and cancel are only logged. The progress dialog is opened later in
            // upLoadPicture, so there is nothing to close here.
            override fun takeFailure(ex: TakeException?) {
                ex?.let {
                    ViseLog.e(it.message)
                }

            }

            override fun takeCancel() {
                ViseLog.e("upload picture cancel")
            }

        })
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 60 into memory and shows progress. It then uploads
     * the bytes, and the imageLoaderMD observer closes the progress dialog when the result
     * arrives.
     */
    private fun upLoadPicture(bm: Bitmap?) {
        try {
            val os = ByteArrayOutputStream()
            bm?.compress(Bitmap.CompressFormat.JPEG, 60, os)
            showProgressLoading()
            // The file name comes from the current time in milliseconds; for example, 123456 gives
            // "123456.jpg".
            mUploadFileViewModel.imageUpLoad(
                "upload",
                os.toByteArray(),
                "${System.currentTimeMillis()}.jpg"
            )
        } catch (e: IOException) {
            ViseLog.i(e.message)
        }
    }
}
