/*
 * Collects a feedback message, a contact field, a feedback type, an optional device and picked
 * image or video attachments, then hands them to FeedBackViewModel for saving. initData must run
 * first: it fetches the view model, wires the click handlers and LiveData observers, and builds
 * the attachment grid. The grid's adapter starts with a placeholder Image with id -1, which acts
 * as the "add" tile. Tapping a tile opens either a camera/album chooser or the picker again.
 * Before any permission request, requestType records which flow is active, so allPermissionAllow
 * and showRefuseDialog know which one to resume. On submit, the fields are checked, picked URIs
 * become files in mViewModel.mFiles, and feedbackSave is called; a successful save result clears
 * the form.
 */
package com.briririo.smarthome.comphome.feedback

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.base.wiget.CustomSelectListDialog
import com.briririo.smarthome.base.wiget.baseadapter.ViewHolder
import com.briririo.smarthome.base.wiget.baseadapter.interfaces.OnItemClickListener
import com.briririo.smarthome.base.wiget.permission.runWithPermissions
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsOptions
import com.briririo.smarthome.base.wiget.permission.util.QuickPermissionsRequest
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.databinding.FragmentHomeFeedbackBinding
import com.briririo.smarthome.comphome.feedback.picker.CustomPickerComponents
import com.briririo.smarthome.comphome.home.HomeShareViewModel
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.esafirm.imagepicker.features.ImagePickerComponentsHolder
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Also acts as the item click listener of the attachment adapter, so onItemClick receives every
 * tile tap, including taps on the placeholder tile.
 */
class FeedBackFragment : BaseFragment(), OnItemClickListener<Image> {
    private lateinit var mViewModel: FeedBackViewModel
    /**
     * Scoped to the activity, so it is shared with other screens; by lazy defers requireActivity
     * until first use, which is in observe, after the fragment is attached. Its mFeedBackOnOpenMD
     * flag locks or unlocks the two text inputs.
     */
    private val mHomeViewModel: HomeShareViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getHomeShareModelFactory())
            .get(HomeShareViewModel::class.java)
    }
    /**
     * Assigned in initData by casting mBaseBinding; it is nullable, so every access goes through
     * ?. and quietly does nothing if it is unset.
     */
    private var binding: FragmentHomeFeedbackBinding? = null

    /**
     * 适配器
     */
    private lateinit var mAttachmentAdapter: AttachmentAdapter

    /**
     * 选择相机或相册 dialog
     */
    private var mEditBackgroundDialog: CustomSelectListDialog? = null
    /**
     * The submitted content and contact text are kept here so the upLoadFileMD observer can call
     * feedbackSave again with the same values.
     */
    private var mContent: String? = null
    private var mEmail: String? = null

    /**
     * 请求类型  1：系统相机 2: 相册选择
     */
    private var requestType: Int = 1

    /**
     * 选择图片
     */
    private val imagePickerLauncher = registerImagePicker { result, images ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Mode 2 is the album picker, which is preloaded with the current selections through
            // selectedImages, so its result already holds the earlier images; the adapter is reset
            // before adding so they are not listed twice. A camera result (mode 1) holds only the
            // new capture and is appended.
            if (requestType == 2) {
                mAttachmentAdapter.reset()
            }
            // Runs only for RESULT_OK; a cancelled picker leaves the list and the title unchanged.
            addImagesToList(images)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_home_feedback
    }

    override fun enableCacheView(): Boolean {
        return true
    }

    /**
     * The view model must exist before observe and handleClick use it. The attachment title starts
     * with a count of 0.
     */
    override fun initData() {
        mViewModel =
            ViewModelProvider(requireActivity(), InjectorUtil.getFeedbackFactory())
                .get(FeedBackViewModel::class.java)

        binding = mBaseBinding as FragmentHomeFeedbackBinding
        handleClick()
        observe()
        requireView().findViewById<TextView>(R.id.tvSelectTitle).text =
            getString(R.string.key_menu_feedback_attach_title, 0.toString())
        // An email fills the contact field and locks it. When a mobile number also exists, it
        // overwrites that text, and the field stays locked from the email branch; a mobile number
        // alone fills the field and leaves it editable.
        Session.getUserInfo()?.let {
            if (!TextUtils.isEmpty(it.email)) {
                binding?.ciFeedbackEmail?.etCommonItem?.setText(it.email)
                //有邮箱不让修改
                binding?.ciFeedbackEmail?.etCommonItem?.isEnabled = false
            }
            if (!TextUtils.isEmpty(it.mobile)) {
                binding?.ciFeedbackEmail?.etCommonItem?.setText(it.mobile)
            }
        }
        val root = requireView().findViewById<View>(R.id.llFeedBack)
        hidSoftInput(root)
        initAttachment()
    }

    /**
     * Sets up a three-column grid with 10dp spacing on both axes. The list is seeded with
     * Image(-1, "", ""), which onItemClick treats as the add tile, because its id is -1 or its
     * path is empty.
     */
    private fun initAttachment() {

        requireView().findViewById<RecyclerView>(R.id.mAttachRecyclerView).layoutManager =
            GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.mAttachRecyclerView).addItemDecoration(
            GridSpaceItemDecoration(
                3,
                resources.getDimension(R.dimen.dp_10).toInt(),
                resources.getDimension(R.dimen.dp_10).toInt()
            )
        )
        val list = mutableListOf<Image>()
        list.add(Image(-1, "", ""))
        mAttachmentAdapter = AttachmentAdapter(requireContext(), list, false)
        requireView().findViewById<RecyclerView>(R.id.mAttachRecyclerView).adapter =
            mAttachmentAdapter
        mAttachmentAdapter.setOnItemClickListener(this)

    }

    /**
     * The type and device choices are made on separate screens reached by navigation and are
     * stored in the activity-scoped view model, so the labels are refreshed whenever this screen
     * becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        updateSelectItem()
    }

    /**
     * Hide/show transitions do not trigger onResume, so the labels are also refreshed when the
     * fragment is unhidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateSelectItem()
        }
    }

    private fun observe() {

        // Results that arrive while the fragment is hidden are ignored. After a result is handled,
        // it is reset to null so it is not delivered again when the observer re-attaches; that
        // null then only closes the loader, because it?.run skips it.
        mViewModel.feedbackSaveMD.observe(this, Observer {
            if (isHidden) return@Observer
            closeProgressLoading()
            it?.run {
                mViewModel.feedbackSaveMD.postValue(null)
                // Code "0" means success: the content is cleared, the attachments are reset, and
                // the title count goes back to 0. Any other code shows the returned msg as an
                // error.
                if ("0" == it.code) {
                    binding?.etContent?.setText("")
                    mAttachmentAdapter.reset()
                    mAttachmentAdapter.addData(mutableListOf())
                    requireView().findViewById<TextView>(R.id.tvSelectTitle).text =
                        getString(R.string.key_menu_feedback_attach_title, 0.toString())
                    showTopToast(msg)
                } else {
                    showTopToastError(msg)
                }
            }
        })

        // When the feedback types arrive, the loader closes and the labels are redrawn, so the
        // selected type's name can be shown.
        mViewModel.feedbackTypesMD.observe(this, Observer {
            if (isHidden) return@Observer
            closeProgressLoading()
            updateSelectItem()
        })
        // true locks both the contact field and the content field; false unlocks both.
        mHomeViewModel.mFeedBackOnOpenMD.observe(this, Observer {
            if (isHidden) return@Observer
            if (it) {
                binding?.ciFeedbackEmail?.etCommonItem?.isEnabled = false
                binding?.etContent?.isEnabled = false
            } else {
                binding?.ciFeedbackEmail?.etCommonItem?.isEnabled = true
                binding?.etContent?.isEnabled = true
            }
        })
        // When the view model reports true, the save is issued with the stored contact and content
        // values.
        mViewModel.upLoadFileMD.observe(this, Observer {
            if (isHidden) return@Observer
            if (it) {
                mViewModel.feedbackSave(mEmail ?: "", mContent ?: "")
            }
        })
    }

    /**
     * Sets the prompt hints on every call. The device row is shown only when mDeviceList has
     * entries, while the type row is always shown.
     */
    private fun updateSelectItem() {
        //父类型
        requireView().findViewById<CommonItem>(R.id.ciFeedBackType).tvCommonItem?.hint =
            getString(R.string.key_menu_feedback_resp_tips)
        //子类型
        requireView().findViewById<CommonItem>(R.id.ciProductType).tvCommonItem?.hint =
            getString(R.string.key_menu_feedback_pro_tips)
        requireView().findViewById<LinearLayout>(R.id.llFeedbackType).visibility = View.VISIBLE

        if (!mViewModel.mDeviceList.isNullOrEmpty()) {
            //有子类型
            requireView().findViewById<TextView>(R.id.tvProductType).visibility = View.VISIBLE
            requireView().findViewById<CommonItem>(R.id.ciProductType).visibility = View.VISIBLE
            requireView().findViewById<CommonItem>(R.id.ciProductType).tvCommonItem?.visibility = View.VISIBLE
        } else {
            //无子类型
            requireView().findViewById<TextView>(R.id.tvProductType).visibility = View.GONE
            requireView().findViewById<CommonItem>(R.id.ciProductType).visibility = View.GONE
            requireView().findViewById<CommonItem>(R.id.ciProductType).tvCommonItem?.visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvFeedBackType).visibility = View.VISIBLE
        requireView().findViewById<CommonItem>(R.id.ciFeedBackType).visibility = View.VISIBLE
        requireView().findViewById<CommonItem>(R.id.ciFeedBackType).tvCommonItem?.visibility = View.VISIBLE

        //赋值
        if (mViewModel.mDeviceModelSelected != null) {
            requireView().findViewById<CommonItem>(R.id.ciProductType).tvCommonItem?.text =
                mViewModel.mDeviceModelSelected?.deviceName
        }
        // The selected type's name is read only after the full type list has loaded.
        if (mViewModel.mFeedBackAllTypesList.isNotEmpty()) {
            requireView().findViewById<CommonItem>(R.id.ciFeedBackType).tvCommonItem?.text =
                mViewModel.getFeedBackTypeSelected()?.typeName
        }
    }

    /**
     * Submit checks run in this order, and each failure shows its tip and stops: a type must be
     * selected; a device must be selected, but only when devices exist; the contact field must be
     * filled; the content must be filled.
     */
    private fun handleClick() {
        //提交反馈
        requireView().findViewById<Button>(R.id.btnFeedbackSubmit)?.onClick {
            if (mViewModel.mFeedBackIdentifierSelected == null) {
                showTopToast(getString(R.string.key_menu_feedback_resp_tips))
                return@onClick
            }
            if (!mViewModel.mDeviceList.isNullOrEmpty()) {
                if (mViewModel.mDeviceModelSelected == null) {
                    showTopToast(getString(R.string.key_menu_feedback_pro_tips))
                    return@onClick
                }
            }

            if (TextUtils.isEmpty(binding?.ciFeedbackEmail?.etCommonItem?.text)) {
                showTopToast(getString(R.string.key_userCenter_error_account_void))
                return@onClick
            }
            if (TextUtils.isEmpty(binding?.etContent?.text)) {
                showTopToast(getString(R.string.key_menu_feedback_item_input_placeholder))
                return@onClick
            }
            mEmail = binding?.ciFeedbackEmail?.etCommonItem?.text.toString()
            mContent = binding?.etContent?.text.toString()
            if (!TextUtils.isEmpty(mEmail) && !TextUtils.isEmpty(mContent)) {
                showProgressLoading()

                // With any adapter data, the entries are first converted to files before saving;
                // otherwise the save goes straight out. Both branches end in feedbackSave.
                if (mAttachmentAdapter.allData.isNotEmpty()) {
                    //需要上传图片
                    uploadImageOrFile()
                } else {
                    mViewModel.feedbackSave(mEmail ?: "", mContent ?: "")
                }
            }
        }
        //选择产品类型/设备类型
        requireView().findViewById<CommonItem>(R.id.ciProductType)?.setSafeOnClickListener {
            findNavController().navigate(R.id.action_feedBackFragment_to_feedBackSelectDeviceFragment)
        }
        //反馈意见
        requireView().findViewById<CommonItem>(R.id.ciFeedBackType)?.setSafeOnClickListener {
            findNavController().navigate(R.id.action_feedBackFragment_to_feedBackSelectTypeFragment)
        }
    }

    /**
     * mFiles is cleared first so files from an earlier submit are not sent again. Only entries
     * with a non-empty name are converted, and a URI that yields a null file is silently dropped.
     */
    private fun uploadImageOrFile() {
        mViewModel.mFiles.clear()
        val realImages = mAttachmentAdapter.allData
        ViseLog.i("即将上传图片：" + realImages.size)
        realImages.forEach {
            if (!TextUtils.isEmpty(it.name)) {//加载的图片
                val file = mViewModel.uriToFile(requireContext(), it.uri)
                ViseLog.i("加载出的文件File:$file")
                if (file != null) {
                    mViewModel.mFiles.add(file)
                }
            }
        }
        mViewModel.feedbackSave(mEmail ?: "", mContent ?: "")
    }


    /**
     * The placeholder, or any entry with an empty path, opens the camera/album chooser. Tapping a
     * real image reopens the album picker in mode 2 with the current selections preloaded; this
     * path does no permission check.
     */
    override fun onItemClick(viewHolder: ViewHolder, data: Image?, position: Int) {
        if (TextUtils.isEmpty(data?.path) || (data?.id == -1L)) {
            //1:弹出修改背景的dialog
            showEditBackgroundDialog()
        } else {
            //进行图片修改
            requestType = 2
            imagePickerLauncher.launch(
                initMediaConfig()
            )
        }
    }

    /**
     * Installs CustomPickerComponents in the global ImagePickerComponentsHolder before each
     * launch. The config then allows multiple picks, includes videos, caps the selection at 6 and
     * hides the camera tile.
     */
    private fun initMediaConfig(): ImagePickerConfig {
        ImagePickerComponentsHolder.setInternalComponent(
            CustomPickerComponents(
                requireContext(),
                false
            )
        )
        val folderMode = false
        val includeVideo = true
        val onlyVideo = false
        val config= ImagePickerConfig {
            mode = ImagePickerMode.MULTIPLE // image or video mode
            language = AppUtil.getLang(requireContext()) // Set image picker language
            theme = R.style.CommonToolBar // Set theme
            returnMode = ReturnMode.NONE // set whether pick action or camera action should return immediate result or not
            isFolderMode = folderMode // set folder mode
            isIncludeVideo = includeVideo // include video
            isOnlyVideo = onlyVideo // only video
            arrowColor = Color.WHITE // set toolbar arrow up color
            folderTitle = "Folder" // folder selection title
            imageTitle = "" // image selection title
            doneButtonText = context?.getString(R.string.key_common_complete) // done button text
            isShowDoneButtonAlways = false // Show done button always or not
            limit = 6 // max images can be selected
            isShowCamera = false // show camera or not
            savePath = ImagePickerSavePath("Camera") // captured image directory name
            // This second assignment replaces the relative "Camera" path just above, so the
            // absolute root of external storage is the save path that takes effect.
            savePath = ImagePickerSavePath(Environment.getExternalStorageDirectory().path, isRelative = false) // can be a full path
            // Preloads the already picked images so the picker opens with them checked; this is
            // why the mode 2 result replaces the list.
            selectedImages = getRealListData() // original selected images, used in multi mode
        }
        return config
    }

    /**
     * 添加相册数据
     */
    private fun addImagesToList(images: List<Image>) {
        // The title count is the size of this one result. For example, an album result of 4 images
        // shows 4, and a following camera capture sets it to 1.
        requireView().findViewById<TextView>(R.id.tvSelectTitle).text = getString(
            R.string.key_menu_feedback_attach_title,
            images.size.toString()
        )
        mAttachmentAdapter.addData(images)
    }

    /**
     * 底部弹框选择相机或者相册 dialog
     */
    private fun showEditBackgroundDialog() {
        mEditBackgroundDialog?.run {
            if (isShowing) this.dismiss()
        }
        val items = ArrayList<CustomSelectListDialog.SelectItem>()
        items.add(
            CustomSelectListDialog.SelectItem(
                name = getString(R.string.key_common_dialog_takePhoto),
                isHighLight = false,
                isShowDivider = false,
                isShowDividerLine = true,
                selectItemListener = object : CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {
                        mEditBackgroundDialog?.dismiss()
                        goToSystemCamera()
                    }
                }
            )
        )
        items.add(
            CustomSelectListDialog.SelectItem(
                name = getString(R.string.key_common_dialog_selectFromAlbum),
                isHighLight = false,
                isShowDivider = false,
                isShowDividerLine = true,
                selectItemListener = object : CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {
                        mEditBackgroundDialog?.dismiss()
                        // The album needs both storage permissions. If either is missing,
                        // requestType is set to 2 before the request, so a later grant in
                        // allPermissionAllow opens the album and a refusal shows the storage tip.
                        if (ActivityCompat.checkSelfPermission(
                                requireActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(
                                requireActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            requestType = 2
                            // 未授权
                            methodRequiresPermissionsStorage(locationPermissionsOption)
                            return
                        }
                        //进行图片修改
                        requestType = 2
                        imagePickerLauncher.launch(
                            initMediaConfig()
                        )
                    }
                }
            )
        )
        items.add(
            CustomSelectListDialog.SelectItem(
                name = getString(R.string.key_common_cancel),
                isHighLight = true,
                isShowDivider = false,
                isShowDividerLine = false,
                selectItemListener = object : CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {
                        mEditBackgroundDialog?.dismiss()
                    }
                }
            )
        )
        // A fresh dialog is created on every call, and the field keeps only the latest one, so the
        // dismiss calls in the listeners reach the dialog that is showing.
        mEditBackgroundDialog = CustomSelectListDialog(requireContext(), items)
        mEditBackgroundDialog!!.setTouchOutSide(false)
        mEditBackgroundDialog!!.show()
    }

    /**
     * 去系统相机
     */
    private fun goToSystemCamera() {
        //摄像头
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // requestType is set to 1 on both branches: here so a later grant reopens the camera,
            // and below for the direct launch, so the result is appended rather than replacing the
            // list.
            requestType = 1
            // 未授权
            methodRequiresPermissionsCamera(locationPermissionsOption)
        } else {
            requestType = 1
            // CameraOnlyConfig skips the gallery and returns only the captured media.
            imagePickerLauncher.launch(
                CameraOnlyConfig()
            )
        }
    }

    /**
     * 权限受限
     * */

    private val locationPermissionsOption: QuickPermissionsOptions = QuickPermissionsOptions(
        rationaleMethod = { req -> rationaleCallback(req) },
        permanentDeniedMethod = { req -> permissionsPermanentlyDenied(req) }
    )


    /**
     * 需要存储权限
     * */
    private fun methodRequiresPermissionsStorage(quickPermissionsOptions: QuickPermissionsOptions) {
        // The trailing block runs once both storage permissions are granted. A rationale or a
        // permanent denial goes through locationPermissionsOption to showRefuseDialog.
        runWithPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            options = quickPermissionsOptions
        ) { //权限允许
            allPermissionAllow()
            ViseLog.i("权限允许")
        }
    }

    /**
     * 需要照相权限
     * */
    private fun methodRequiresPermissionsCamera(quickPermissionsOptions: QuickPermissionsOptions) {
        // Same flow as the storage request, but for the camera permission alone.
        runWithPermissions(
            Manifest.permission.CAMERA,
            options = quickPermissionsOptions
        ) { //权限允许
            allPermissionAllow()
            ViseLog.i("权限允许")
        }
    }

    private fun rationaleCallback(req: QuickPermissionsRequest) {
        showRefuseDialog(req)
    }

    private fun permissionsPermanentlyDenied(req: QuickPermissionsRequest) {
        showRefuseDialog(req)
    }

    /**
     * The tip follows requestType: 2 shows the storage text, and any other value shows the camera
     * text. The right button opens the app settings, and the left button only closes the dialog.
     */
    private fun showRefuseDialog(req: QuickPermissionsRequest) {

        var tips = getString(R.string.key_permission_camera_tips)
        if (requestType == 2) {
            tips = getString(R.string.key_launch_storage_permission_tips)
        }
        DialogUtils.showOkCancelDialog(
            requireContext(),
            tips,
            getString(R.string.key_launch_storage_permission_cancel),
            getString(R.string.key_launch_storage_permission_ok),
            object : OnDialogOkCancelListener {
                override fun leftButton() {

                }

                override fun rightButton() {
                    req.openAppSettings()
                }
            })
    }

    /**
     * 获取真实的加载图片，去除下标，或者“添加”按钮
     */
    private fun getRealListData(): java.util.ArrayList<Image> {
        // Keeps only entries with a non-empty path, which drops the add tile that onItemClick also
        // recognises by its empty path. An empty adapter gives an empty list.
        val realImages = mAttachmentAdapter.allData
        val loadImages = ArrayList<Image>()
        realImages?.run {
            this.forEach {
                if (!TextUtils.isEmpty(it.path)) {//加载的图片
                    ViseLog.i("已选择：$it")
                    loadImages.add(it)
                }
            }
        }

        return loadImages
    }

    /**
     * Resumes the flow that asked for permission: 1 opens the camera, and any other value opens
     * the album picker with the current selections preloaded.
     */
    private fun allPermissionAllow() {
        ViseLog.i("All permission agree")

        if (requestType == 1) {
            imagePickerLauncher.launch(
                CameraOnlyConfig()
            )
        } else {
            requestType = 2
            //进行图片修改
            imagePickerLauncher.launch(
                initMediaConfig()
            )
        }
    }
}
