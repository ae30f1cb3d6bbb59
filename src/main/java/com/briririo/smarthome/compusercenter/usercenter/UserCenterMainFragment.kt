/*
 * Shows the signed-in user's account screen, fills it from a user-info request, and lets the user
 * change the avatar and nickname, open the binding, password and face-ID screens, or log out.
 * Results from UserCenterViewModel and UploadFileViewModel arrive through LiveData observed in
 * observe(). Each observer first posts null back, then updates views or shows the message. The
 * avatar path runs editUserHeader, then the camera or gallery, then goToPicture for crop and
 * compress settings, then upLoadPicture, the imageLoaderMD observer and finally updateUserHeader.
 * initData and handleClick look views up through view?, so they need the fragment's view to exist;
 * onResume reloads user info each time the screen returns.
 */
package com.briririo.smarthome.compusercenter.usercenter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.base.wiget.CustomSelectDialog
import com.briririo.smarthome.base.wiget.takephoto.compress.CompressConfig
import com.briririo.smarthome.base.wiget.takephoto.crop.CropOptions
import com.briririo.smarthome.base.wiget.takephoto.exception.TakeException
import com.briririo.smarthome.base.wiget.takephoto.manager.ITakePhotoResult
import com.briririo.smarthome.base.wiget.takephoto.manager.TakePhotoManager
import com.briririo.smarthome.base.wiget.takephoto.manager.UTakePhoto
import com.briririo.smarthome.base.wiget.uploadfile.UploadFileViewModel
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.repository.InjectorUtil
import com.briririo.smarthome.compusercenter.usercenter.bindphoneoremail.UserCenterBindEmailActivity
import com.briririo.smarthome.compusercenter.usercenter.bindphoneoremail.UserCenterBindPhoneActivity
import com.briririo.smarthome.compusercenter.usercenter.updatepwd.UserCenterModifyPwdActivity
import com.briririo.smarthome.data.CountryInfo
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.utils.DialogUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.vlog.ViseLog
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

class UserCenterMainFragment : BaseFragment()  {

    /**
     * Created lazily on first use and scoped to this fragment through the injector's factory. The
     * observers, the logout button and the avatar upload all share this one instance.
     */
    val mViewModel: UserCenterViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getUserCenterFactory()).get(UserCenterViewModel::class.java)
    }

    /**
     * Handles only the image upload; its result is read in the imageLoaderMD observer, which
     * passes the stored path on to mViewModel.
     */
    private val mUploadFileViewModel: UploadFileViewModel by lazy {
        ViewModelProvider(this,InjectorUtil.getUploadFileFactory()).get(UploadFileViewModel::class.java)
    }

    /**
     * Latest nickname, set from the user-info result and from the nickname screen's result. It is
     * sent as an extra when that screen opens.
     */
    private var mNickname: String? = null
    /**
     * Server prefix read once in initData and joined directly before "api/file/download?filePath="
     * to build avatar addresses.
     */
    private var mBaseUrl: String? = null
    /**
     * Built on the first avatar tap in editUserHeader and reused after that, so its listener is
     * attached only once.
     */
    private lateinit var mCustomSelectDialog: CustomSelectDialog


    override fun layoutId(): Int {
        return R.layout.fragment_user_center_main
    }

    /**
     * The base URL is read before the observers run, because every avatar address they build uses
     * it.
     */
    override fun initData() {
        mBaseUrl = Session.getUserInfo()?.svr

        // Makes the right-hand text of these rows visible so the values written later by the
        // user-info observer can be seen.
        view?.findViewById<CommonItem>(R.id.ciAccount)?.tvCommonRight?.setVisibility(View.VISIBLE)
        view?.findViewById<CommonItem>(R.id.ciNickname)?.tvCommonRight?.setVisibility(View.VISIBLE)
        view?.findViewById<CommonItem>(R.id.ciArea)?.tvCommonRight?.setVisibility(View.VISIBLE)

        handleClick()
        observe()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits made on the binding or password screens appear when
        // the user returns here.
        mViewModel.readUserInfo()
    }

    private fun observe() {
        mViewModel.logoutMD.observe(viewLifecycleOwner, Observer { logoutLD ->
            logoutLD?.let {
                // Posting null clears the held result, so a later observer registration does not
                // get the old result again; the let above skips the null.
                mViewModel.logoutMD.postValue(null)
                closeProgressLoading()
                // A code of "0" counts as success; any other code shows the server message.
                if (it.code == "0") {
                    // clearCache is a suspend function, so it runs inside a coroutine started from
                    // this fragment.
                    launch {
                        this@UserCenterMainFragment.clearCache()
                    }
                    // CLEAR_TASK together with NEW_TASK removes the current task's activities, so
                    // Back cannot return to the signed-in screens.
                    ARouter.getInstance().build("/login/activity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                } else {
                    showTopToast(it.msg)
                }
            }
        })

        mViewModel.updateUserHeaderMD.observe(viewLifecycleOwner, Observer { uploadLD ->
            uploadLD?.let {
                mViewModel.updateUserHeaderMD.postValue(null)
                // Only failures are reported; on success the new avatar is already shown by the
                // upload observer.
                if (it.code != "0") {
                    showTopToast(it.msg)
                }
            }
        })


        mViewModel.readUserInfoMD.observe(viewLifecycleOwner, Observer {readUserInfoLD->
            readUserInfoLD?.let {
                mViewModel.readUserInfoMD.postValue(null)
                if (it.code == "0") {
                    ViseLog.i("Userinfo = ${it.data}")
                    // Builds the avatar address from the base and the returned path, e.g. base S
                    // and avatar "a/b.jpg" give "Sapi/file/download?filePath=a/b.jpg". The address
                    // is shown and also stored in MKDataUtil.
                    it.data?.avatar?.let {
                        ViseLog.i("${mBaseUrl}api/file/download?filePath=${readUserInfoLD.data?.avatar}")
                        view?.findViewById<SimpleDraweeView>(R.id.ivUserHeadIcon)
                            ?.setImageURI("${mBaseUrl}api/file/download?filePath=${readUserInfoLD.data?.avatar}")
                        MKDataUtil.putHeadImgUrl("${mBaseUrl}api/file/download?filePath=${readUserInfoLD.data?.avatar}")
                    }

                    // Replaces the name in the stored country info. The also block runs on the
                    // safe-call result, so putCountryInfo receives null when nothing was stored.
                    MKDataUtil.getCountryInfo(CountryInfo::class.java)?.apply {
                        nm = readUserInfoLD.data?.countryName
                    }.also {
                        MKDataUtil.putCountryInfo(it)
                    }

                    view?.findViewById<CommonItem>(R.id.ciArea)?.tvCommonRight
                        ?.setText(readUserInfoLD.data?.countryName)
                    view?.findViewById<CommonItem>(R.id.ciNickname)?.tvCommonRight
                        ?.setText(readUserInfoLD.data?.nickName)
                    mNickname = readUserInfoLD.data?.nickName

                    // Both binding rows show the same bindAccount value; the email check below
                    // decides which row stays visible.
                    view?.findViewById<CommonItem>(R.id.ciBindEmail)?.tvCommonRight
                        ?.setVisibility(View.VISIBLE)
                    view?.findViewById<CommonItem>(R.id.ciBindEmail)?.tvCommonRight
                        ?.setText(readUserInfoLD.data?.bindAccount)
                    view?.findViewById<CommonItem>(R.id.ciBindPhone)?.tvCommonRight
                        ?.setVisibility(View.VISIBLE)
                    view?.findViewById<CommonItem>(R.id.ciBindPhone)?.tvCommonRight
                        ?.setText(readUserInfoLD.data?.bindAccount)

                    // TextUtils.isEmpty is true for null or "". With no email, the account row
                    // shows the mobile number and only the bind-email row stays visible; with an
                    // email, it shows the email and only the bind-phone row stays visible.
                    if (TextUtils.isEmpty(readUserInfoLD.data?.email)) {
                        view?.findViewById<CommonItem>(R.id.ciAccount)?.tvCommonRight
                            ?.setText(readUserInfoLD.data?.mobile)
                        view?.findViewById<CommonItem>(R.id.ciBindEmail)?.setVisibility(View.VISIBLE)
                        view?.findViewById<CommonItem>(R.id.ciBindPhone)?.setVisibility(View.GONE)
                    } else {
                        view?.findViewById<CommonItem>(R.id.ciAccount)?.tvCommonRight
                            ?.setText(readUserInfoLD.data?.email)
                        view?.findViewById<CommonItem>(R.id.ciBindPhone)?.setVisibility(View.VISIBLE)
                        view?.findViewById<CommonItem>(R.id.ciBindEmail)?.setVisibility(View.GONE)
                    }

                } else {
                    showTopToast(it.msg)
                }
            }
        })


        // A successful upload sends filePath to updateUserHeader, then shows and stores the new
        // address at once instead of waiting for the next user-info load.
        mUploadFileViewModel.imageLoaderMD.observe(viewLifecycleOwner, Observer { imageUploadLD->
            imageUploadLD?.let {
                mUploadFileViewModel.imageLoaderMD.postValue(null)
                closeProgressLoading()
                if (it.code == "0") {
                    it.data?.filePath?.let {
                        mViewModel.updateUserHeader(it)
                        ViseLog.i("imageLoaderUrl = ${mBaseUrl}api/file/download?filePath=$it")
                        view?.findViewById<SimpleDraweeView>(R.id.ivUserHeadIcon)?.setImageURI("${mBaseUrl}api/file/download?filePath=$it")
                        MKDataUtil.putHeadImgUrl("${mBaseUrl}api/file/download?filePath=$it")
                    }
                } else {
                    showTopToast(it.msg)
                }
            }
        })

    }

    /**
     * Resets stored session data on a successful logout: token and avatar become null and the
     * device and family lists become empty. Country info and the language status are left as they
     * are.
     */
    suspend fun clearCache() {
        MKDataUtil.putToken(null)
        MKDataUtil.putHeadImgUrl(null)
        MKDataUtil.putDeviceList(ArrayList<DeviceModel>())
        MKDataUtil.putFamilyList(ArrayList<HomeFamilyInfo>())

    }

    private fun handleClick() {
        view?.findViewById<CommonItem>(R.id.ciBindPhone)?.onClick {
            startActivity(Intent(requireContext(), UserCenterBindPhoneActivity::class.java))
        }

        view?.findViewById<CommonItem>(R.id.ciBindEmail)?.onClick {
            startActivity(Intent(requireContext(), UserCenterBindEmailActivity::class.java))
        }

        // Request code 6000 must match the check in onActivityResult, which reads the edited
        // nickname back.
        view?.findViewById<CommonItem>(R.id.ciNickname)?.onClick {
            val intent = Intent(requireContext(), UserCenterNickNameActivity::class.java)
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_USER_CENTER_NICKNAME", mNickname)
            startActivityForResult(intent, 6000)
        }

        view?.findViewById<CommonItem>(R.id.ciUpdatePwd)?.onClick {
            startActivity(Intent(requireContext(), UserCenterModifyPwdActivity::class.java))
        }

        view?.findViewById<CommonItem>(R.id.ciFaceId)?.onClick {
            ARouter.getInstance().build("/face_id_list/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", "")
                .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_FACE_ID_FROM_USER", true)
                .navigation()
        }

        view?.findViewById<SimpleDraweeView>(R.id.ivUserHeadIcon)?.onClick {
            editUserHeader()
        }

        // The strings go in the order message, cancel, ok, so rightButton is the confirm action
        // and leftButton only closes the dialog.
        view?.findViewById<Button>(R.id.btnLogOut)?.onClick {
            DialogUtils.showOkCancelDialog(
                this@UserCenterMainFragment.requireContext(),
                getString(R.string.key_userCenter_info_logout_tips),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun leftButton() {

                    }

                    override fun rightButton() {
                        // The area text is saved before the logout request goes out.
                        MKDataUtil.putCountryLanguageStatus(view?.findViewById<CommonItem>(R.id.ciArea)?.tvCommonRight?.text?.toString())
                        showProgressLoading()
                        mViewModel.doLogout()
                    }
                })
        }
    }


    /**
     * Each call makes a new manager and opens the source first. goToPicture then sets crop and
     * compress options before build attaches the result callback.
     */
    private fun goToSystemCamera() {
        var takePhotoManager: TakePhotoManager = UTakePhoto.with(this)
        takePhotoManager.openCamera("Pictures/CropPicture")
        goToPicture(takePhotoManager)
    }

    private fun goToSystemGallery() {
        var takePhotoManager: TakePhotoManager = UTakePhoto.with(this)
        takePhotoManager.openAlbum()
        goToPicture(takePhotoManager)
    }

    private fun goToPicture(takePhotoManager: TakePhotoManager) {
        var builder: CropOptions.Builder = CropOptions.Builder()
        // Equal 300 and 300 aspect values request a square crop.
        builder.setAspectX(300).setAspectY(300)
        builder.setWithOwnCrop(true)
        takePhotoManager.setCrop(builder.create())
        var config = CompressConfig.Builder().setLeastCompressSize(50)
        takePhotoManager.setCompressConfig(config.create())
        takePhotoManager.build(object : ITakePhotoResult {
            override fun takeSuccess(uriList: MutableList<Uri>?) {
                // Only the first returned image is used. It is read through the content resolver
                // as a read-only descriptor and decoded into a bitmap.
                var uri: Uri? = uriList?.get(0)
                if (null != uri) {
                    var fileDescriptor =
                        requireActivity().contentResolver.openFileDescriptor(uri, "r")
                    if (null != fileDescriptor) {
                        upLoadPicture(BitmapFactory.decodeFileDescriptor(fileDescriptor.fileDescriptor))
                    }
                }
            }

            // Failures and cancels are only logged; the user sees no message.
            override fun takeFailure(ex: TakeException?) {
                ex?.let { ViseLog.e(it.message) }
            }

            override fun takeCancel() {
                ViseLog.e("upload picture cancel")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the nickname request is handled. A missing or empty returned nickname keeps the
        // current one.
        if (requestCode == 6000) {
            if (!TextUtils.isEmpty(data?.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_USER_CENTER_NICKNAME_BACK_TO_MAIN"))) {
                mNickname = data?.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_USER_CENTER_NICKNAME_BACK_TO_MAIN")
                view?.findViewById<CommonItem>(R.id.ciNickname)?.tvCommonRight?.setText(mNickname)
            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 60 in memory and uploads the bytes under a name
     * made from the current time in milliseconds.
     */
    private fun upLoadPicture(bitmap: Bitmap?) {
        try {
            var fileStream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 60, fileStream)
            // The loading indicator starts after compression, so an exception thrown during
            // compression never shows it; the upload observer hides it again.
            showProgressLoading()
            mUploadFileViewModel.imageUpLoad(
                "upload",
                fileStream.toByteArray(),
                "${System.currentTimeMillis()}.jpg"
            )
        } catch (e: Exception) {
            ViseLog.i(e.message)
        }
    }

    private fun editUserHeader() {
        // The isInitialized check on the lateinit property guards the one-time creation.
        if (!this::mCustomSelectDialog.isInitialized) {
            mCustomSelectDialog = CustomSelectDialog(
                requireContext(), getString(R.string.key_common_dialog_takePhoto),
                getString(R.string.key_common_dialog_selectFromAlbum),
                getString(R.string.key_common_dialog_selectPhotoCancle)
            )
            mCustomSelectDialog.setDialogListener(object :
                CustomSelectDialog.ItemSelectDialogListener {
                // The first item opens the camera and the second opens the gallery. The third and
                // zero items do nothing, so the dialog just closes.
                override fun onFirstItemSelect() {
                    goToSystemCamera()
                }

                override fun onSecondItemSelect() {
                    goToSystemGallery()
                }

                override fun onThirdItemSelect() {

                }

                override fun onZeroItemSelect() {

                }
            })
        }
        // Skipping show while the dialog is already open stops repeated taps from showing it
        // twice.
        if (!mCustomSelectDialog.isShowing) {
            mCustomSelectDialog.show()
        }
    }
}
