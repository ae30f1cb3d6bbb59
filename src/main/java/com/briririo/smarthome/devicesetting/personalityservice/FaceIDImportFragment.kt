/*
 * Lists the faces fetched for the current device and lets the user pick some of them to import
 * into it. initData gets the DeviceModel from the hosting FaceIDListActivity's pid, sets up
 * FaceIDHelper and the RecyclerView, and then loads the list. onHiddenChanged loads the list again
 * each time the fragment is shown. Tapping a row toggles its isSelect flag in mFaceList, and that
 * flag controls whether the confirm button is visible. Confirming sends the selected fids as one
 * comma-joined string, then navigates up on code 0 or shows an error toast for any other code.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.Session
import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.faceid.FaceIDImportDataBean
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.network.FaceIDHelper
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

class FaceIDImportFragment : BaseFragment() {
    /**
     * Scoped to requireActivity(), so any fragment of the same activity that asks for
     * FaceIDViewModel gets this instance; being lazy, it is first created when initData writes to
     * it.
     */
    private val mViewModel: FaceIDViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getFaceIDFactory()).get(
            FaceIDViewModel::class.java)
    }
    /**
     * The adapter receives this same list through setData, and each row's isSelect flag is the
     * only record of the user's selection.
     */
    private lateinit var mFaceList: ArrayList<FaceIDImportDataBean>
    var mDeviceModel: DeviceModel? = null
    private lateinit var adapter: CommonAdapter<FaceIDImportDataBean>

    override fun layoutId(): Int = R.layout.fragment_face_id_import
    override fun initData() {
        (activity as? FaceIDListActivity)?.pid?.let {
            // If the activity has no pid or no model matches it, mDeviceModel stays null and later
            // calls pass empty strings for the pid and model code.
            Session.getDeviceModelByPID(it)?.let { model -> mDeviceModel = model }
        }
        // The request id depends on the hosting activity's flag
        val flag =
            if ((activity as? FaceIDListActivity)?.flag == true)
                "JAVA_USER_INFO_REQUEST_ID"
            else "JAVA_REQUEST_ID"
        // Runs before handleClick and getFaceListData, so FaceIDHelper has its parameters before
        // any list or import request.
        FaceIDHelper.initParameter(mDeviceModel?.pid ?: "", mDeviceModel?.modelCode ?: "", flag)
        mViewModel.mModelCode = mDeviceModel?.modelCode
        mViewModel.mDeviceID = mDeviceModel?.deviceId
        mFaceList = ArrayList()
        adapter = CommonAdapter(R.layout.recycler_item_face_id_import, BR.bean)
        val mLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        mLayoutManager.orientation = androidx.recyclerview.widget.RecyclerView.VERTICAL
        view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvFaceIDImport)?.layoutManager =
            mLayoutManager
        view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvFaceIDImport)?.adapter = adapter
        var spaceItemDecoration = resources.getDimension(R.dimen.dp_0).toInt();
        var horizontalSpacing = resources.getDimension(R.dimen.dp_20).toInt();
        view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvFaceIDImport)?.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(spaceItemDecoration, horizontalSpacing, true)
        )
        // Comparing with false also covers a null flag: true becomes false, false becomes true,
        // and null becomes false.
        adapter.setOnItemClickListener { _, position ->
            mFaceList[position].isSelect = mFaceList[position].isSelect == false
            showOrHideButton()
            // Pushes the changed list back to the adapter so the toggled row is redrawn.
            adapter.setData(mFaceList)
        }
        // Closed by the list callback once a non-null response arrives.
        showProgressLoading()
        // Uses requireView(), so initData must run after the fragment's view exists.
        handleClick()
        getFaceListData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getFaceListData()
        }
    }

    private fun showOrHideButton() {
        val mConfirmImportView = requireView().findViewById<Button>(R.id.btnConfirmImport)
        // With no rows there is nothing to import, so the button is hidden.
        if (mFaceList.size <= 0) {
            mConfirmImportView.visibility = View.GONE
        }else {
            var mIsSelect = false
            // One selected row is enough to make the button visible.
            for (bean in mFaceList){
                if (bean.isSelect == true){
                    mIsSelect = true
                }
            }
            if (mIsSelect) {
                mConfirmImportView.visibility = View.VISIBLE
            }else{
                mConfirmImportView.visibility = View.GONE
            }
        }
    }

    private fun handleClick() {
        requireView().findViewById<View>(R.id.btnConfirmImport).onClick {
            showProgressLoading()
            FaceIDHelper.addUserFaceToDevice(
                getListFid(),
                mDeviceModel?.pid ?: "",
                {code, msg ->
                    closeProgressLoading()
                    // A null code gives null, which is not 0, so it takes the error branch.
                    if (code?.toInt() == 0) {
                        findNavController().navigateUp()
                    } else {
                        showTopToastError(ErrorCodeUtils.getErrorMessageByCode(requireContext(), code, msg, mDeviceModel?.deviceId?:""))
                    }
                }
            )
        }
    }

    private fun getFaceListData() {
        ViseLog.i("--getFaceListData--" + mDeviceModel?.modelCode)
        FaceIDHelper.getUserFaceList(
            mDeviceModel?.pid ?: "",
            { baseResponse ->
                if (baseResponse != null){
                    closeProgressLoading()
                    if (baseResponse.success){
                        ViseLog.i(baseResponse)
                        val mFaceListData = baseResponse.data
                        // Returns before mFaceList is cleared, so the list keeps the rows from any
                        // earlier load while the empty-state layout is shown.
                        if (mFaceListData == null || mFaceListData.isEmpty()){
                            view?.findViewById<LinearLayout>(R.id.llNoFaceImportData)?.visibility = View.VISIBLE
                            view?.findViewById<RelativeLayout>(R.id.rlFaceImport)?.visibility = View.GONE
                            return@getUserFaceList
                        }
                        view?.findViewById<RelativeLayout>(R.id.rlFaceImport)?.visibility = View.VISIBLE
                        view?.findViewById<LinearLayout>(R.id.llNoFaceImportData)?.visibility = View.GONE
                        // Cleared before refilling so a reload replaces the rows instead of adding
                        // to them.
                        mFaceList.clear()
                        for (bean in mFaceListData) {
                            // Each row is rebuilt with isSelect set to false, so every reload also
                            // clears earlier selections.
                            mFaceList.add(
                                FaceIDImportDataBean(
                                    bean.faceName,
                                    bean.fid,
                                    bean.lid,
                                    bean.uid,
                                    bean.userFid,
                                    bean.savedFaceCount,
                                    bean.maxEnableInputFaceCount,
                                    false,
                                    bean.mDataUploaded
                                )
                            )
                        }
                        adapter.setData(mFaceList)
                    }else {
                        // On failure the server message is shown and the current rows stay in
                        // place.
                        showTopToast(baseResponse.msg)
                    }
                }
            }
        )
    }

    private fun getListFid(): String {
        // An empty list gives an empty string.
        if (mFaceList.size <= 0) {
            return ""
        }
        var fids = ""
        // Only selected rows are joined, in list order: if the selected fids are "a" and "c", the
        // result is "a,c".
        mFaceList.filter { it.isSelect == true }
            .forEachIndexed { index, fid ->
                if (index == 0) {
                    fids += fid.fid
                } else {
                    fids += "," + fid.fid
                }
            }
        ViseLog.i("fids = $fids")
        return fids
    }

}
