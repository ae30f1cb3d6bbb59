/*
 * Shows the face records stored for one device and lets the user delete a record, open its
 * details, or start adding a new one. initData finds the device from the host activity's pid, sets
 * up FaceIDHelper with that pid, the model code and a request ID chosen by the activity's flag,
 * then builds the list and fetches it. The adapter and the helper callbacks share mFaceList, so
 * every fetch or delete changes that list in place and then tells the adapter. Each time the
 * fragment is shown again after being hidden, it fetches the list again and clears the add-face
 * state held in the view model.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CustomSelectListDialog
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.adapter.FaceIDRecyclerViewAdapter
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.network.FaceIDHelper
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_face_id_list.*

class FaceIDListFragment : BaseFragment() {

    // The view model is scoped to the activity, not to this fragment, so other fragments in the
    // same activity see the same instance and its fields.
    private val mViewModel: FaceIDViewModel by lazy {
        ViewModelProvider(requireActivity(),InjectorUtil.getFaceIDFactory()).get(
            FaceIDViewModel::class.java)
    }
    // The adapter receives this same instance at creation, so the list is only changed in place
    // (clear, addAll, removeAt) and is never reassigned.
    private lateinit var mFaceList: ArrayList<FaceDataBean>
    lateinit var adapter: FaceIDRecyclerViewAdapter
    private var mDeviceModel: DeviceModel? = null
    // Index of the record picked for deletion; it is set in the delete confirmation and read later
    // in the deleteFaceCollectionByFid callback to remove that entry.
    var mPos: Int=0
    // Kept as a field so the item handlers, and a later call to showEditAddFaceDialog, can dismiss
    // the dialog that is showing.
    private var mEditAddFaceDialog: CustomSelectListDialog? = null

    override fun layoutId(): Int {
        return R.layout.fragment_face_id_list
    }

    override fun initData() {
        (activity as? FaceIDListActivity)?.pid?.let {
            Session.getDeviceModelByPID(it)?.let {
                mDeviceModel = it
            }
        }

        //根据 activity 的 flag 选择请求 ID
        val mRequestId: String = if ((activity as? FaceIDListActivity)?.flag == true){
            "JAVA_USER_INFO_REQUEST_ID"
        }else{
            "JAVA_REQUEST_ID"
        }

        // This must run before getFaceListData. If the activity has no pid or Session has no model
        // for it, mDeviceModel stays null and empty strings are passed.
        FaceIDHelper.initParameter(mDeviceModel?.pid?:"", mDeviceModel?.modelCode?:"",mRequestId)

        // These values are left on the shared view model for the screens that come after this one.
        mViewModel.mModelCode = mDeviceModel?.modelCode
        mViewModel.mDeviceID = mDeviceModel?.deviceId

        initTitleView()

        mFaceList = arrayListOf()
        adapter = FaceIDRecyclerViewAdapter(requireContext(), mFaceList)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        rvFaceID?.layoutManager = layoutManager
        rvFaceID?.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable= ContextCompat.getDrawable(requireContext(), R.drawable.custom_divider)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable) //设置分隔线
        }
        rvFaceID?.addItemDecoration(dividerItemDecoration)

        // The loading indicator is closed at the start of the getFaceList callback, whatever the
        // result.
        showProgressLoading()
        getFaceListData()

        adapter.setOnSlidListener(object : FaceIDRecyclerViewAdapter.onSlidingViewClickListener {
            override fun onDeleteBtnCilck(view: View?, position: Int) {
                DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.key_ipcSettings_face_id_delete_tip), getString(R.string.key_common_cancel),
                    getString(R.string.key_common_delete),
                    object : OnDialogOkCancelListener{
                        override fun leftButton() { }

                        override fun rightButton() {
                            ViseLog.i("position = $position")
                            // Clamps an index past the end to the last entry. For example, with 3
                            // items, position 5 becomes mPos 2 and position 1 stays 1.
                            mPos = if (mFaceList.size in 1..position){
                                mFaceList.size-1
                            }else{
                                position
                            }

                            showProgressLoading()
                            // The loading indicator is closed again in the
                            // deleteFaceCollectionByFid callback.
                            deleteFaceCollectionByFid(mFaceList[mPos].fid!!)
                        }
                    })
            }

            override fun onItemClick(view: View?, position: Int) {
                // A record owned by another user is blocked, but a record with an empty uid is
                // open to anyone. If Session has no user info, only records with an empty uid get
                // through.
                if (mFaceList[position].uid != Session.getUserInfo()?.uid){
                    if (!TextUtils.isEmpty(mFaceList[position].uid)){
                        showTopToast(getString(R.string.key_ipcSettings_face_id_nopremission))
                        return
                    }
                }
                // Closes an open swipe menu before leaving, so no row is left open when the user
                // comes back.
                if (adapter.menuIsOpen()){
                    adapter.closeMenu()
                }
                findNavController().navigate(FaceIDListFragmentDirections.actionFaceIDListFragmentToFaceIDDetailsFragment(mFaceList[position]))
            }
        })

    }

    // Runs when this fragment is shown again after being hidden, for example on returning from the
    // add flow, so the list and the pending add state are refreshed here.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showProgressLoading()
            getFaceListData()

            resetValidAndSaveRequestBean()
        }
    }


    // A null response does nothing beyond closing the loading indicator. A success with null or
    // empty data shows the empty placeholder and returns before mFaceList is touched.
    private fun getFaceListData(){
        ViseLog.i("--getFaceListData--"+mDeviceModel?.modelCode)
        FaceIDHelper.getFaceList(mDeviceModel?.pid?:""){
            closeProgressLoading()

            it?.let {
                if (it.success){
                    ViseLog.i(it)
                    if (it.data == null || it.data.isEmpty()) {
                        llNoFaceData?.setVisibility(View.VISIBLE)
                        rvFaceID?.setVisibility(View.GONE)
                        return@getFaceList
                    }
                    rvFaceID?.setVisibility(View.VISIBLE)
                    llNoFaceData?.setVisibility(View.GONE)

                    // Cleared and refilled in place, because the adapter holds this exact list.
                    mFaceList.clear()
                    mFaceList.addAll(it.data)
                    //刷新通知
                    adapter.notifyDataSetChanged()
                }else{
                    // On failure the server message is shown and the list on screen stays as it
                    // was.
                    showTopToast(it.msg)
                }
            }
        }
    }

    // Sets up the host activity's toolbar. The built-in title is cleared so that only toolbarTitle
    // shows text, and the right icon becomes the add button.
    private fun initTitleView() {
        (activity as FaceIDListActivity).commonToolbar?.title = ""
        (activity as FaceIDListActivity).commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        (activity as FaceIDListActivity).toolbarTitle?.text = getString(R.string.key_ipcSettings_face_id)
        (activity as FaceIDListActivity).toolbarRightIcon?.setVisibility(View.VISIBLE)
        (activity as FaceIDListActivity).toolbarRightIcon?.setImageResource(R.mipmap.ic_common_add)
        (activity as FaceIDListActivity).toolbarRightIcon?.setSafeOnClickListener {
            //flag 为 true 或 011001 机型，直接跳转采集引导；其余显示添加方式选择。
            if ((activity as? FaceIDListActivity)?.flag == true || mDeviceModel?.modelCode == "011001") {
                findNavController().navigate(FaceIDListFragmentDirections.actionFaceIDListFragmentToFaceIDCollectGuideFragment())
            }else{
                showEditAddFaceDialog()
            }
        }
    }


    // A code of "0" means success. The entry removed is the one at mPos, not the one matching fid,
    // so mPos must point to that fid's index before this is called.
    fun deleteFaceCollectionByFid(fid: String) {
        FaceIDHelper.deleteFaceData(fid){ code, msg ->
            ViseLog.i("fid = $fid,code = $code,msg = $msg")
            closeProgressLoading()
            if (code == "0") {
                mFaceList.removeAt(mPos)
                if (adapter.menuIsOpen()){
                    adapter.closeMenu()
                }
                if (mFaceList.size > 0) {
                    rvFaceID?.setVisibility(View.VISIBLE)
                    llNoFaceData?.setVisibility(View.GONE)
                    // The adapter is notified only when rows are left; when the list is empty the
                    // RecyclerView is hidden and the placeholder is shown.
                    adapter.notifyDataSetChanged()
                } else {
                    llNoFaceData?.setVisibility(View.VISIBLE)
                    rvFaceID?.setVisibility(View.GONE)
                }
            } else {
                showTopToast(msg)
            }
        }
    }

    /**
     * 重置对象数据
     */
    private fun resetValidAndSaveRequestBean(){
        // Clears what a previous add flow left on the shared view model, so the next add starts
        // with no lid, fid, face ID, upload key or upload data.
        mViewModel.mValidAndSaveRequestBean.lid = null
        mViewModel.mValidAndSaveRequestBean.fid = null
        mViewModel.mValidAndSaveRequestBean.faceId = null
        mViewModel.mValidAndSaveRequestBean.uploadKey = null
        mViewModel.mTUTKFaceId = null
        mViewModel.mUploadData = null
    }

    /**
     * 添加人脸方式
     */
    private fun showEditAddFaceDialog() {
        // Any dialog still showing is dismissed before a new one is built and replaces this field.
        if (mEditAddFaceDialog != null) {
            if (mEditAddFaceDialog!!.isShowing) {
                mEditAddFaceDialog?.dismiss()
            }
        }
        val mList = arrayListOf<CustomSelectListDialog.SelectItem>()

        // First choice: take new face pictures through the collect guide.
        var selectItem = CustomSelectListDialog.SelectItem(
            getString(R.string.key_ipcSettings_reply_add),
            false, false, true,
            object : CustomSelectListDialog.SelectItemListener {
                override fun onClick() {
                    if (mEditAddFaceDialog != null) {
                        mEditAddFaceDialog!!.dismiss()
                    }
                    findNavController().navigate(FaceIDListFragmentDirections.actionFaceIDListFragmentToFaceIDCollectGuideFragment())
                }
            })
        mList.add(selectItem)

        // Second choice: import a face directly.
        selectItem = CustomSelectListDialog.SelectItem(
            getString(R.string.key_ipcSettings_face_id_Import_directly),
            false, false, true,
            object : CustomSelectListDialog.SelectItemListener {
                override fun onClick() {
                    if (mEditAddFaceDialog != null) {
                        mEditAddFaceDialog!!.dismiss()
                    }
                    findNavController().navigate(FaceIDListFragmentDirections.actionFaceIDListFragmentToFaceIDImportFragment())
                }
            })
        mList.add(selectItem)

        // Cancel only dismisses the dialog.
        selectItem =
            CustomSelectListDialog.SelectItem(getString(R.string.key_common_cancel), true, false, false,
                object : CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {
                        if (mEditAddFaceDialog != null) {
                            mEditAddFaceDialog!!.dismiss()
                        }
                    }
                })
        mList.add(selectItem)

        mEditAddFaceDialog = CustomSelectListDialog(requireContext(), mList)
        mEditAddFaceDialog?.setTouchOutSide(false)
        mEditAddFaceDialog?.show()
    }
}
