/*
 * Shows the sentry devices held in Session in a two-column grid, lets the user pick one, and opens
 * the bind/unbind screen with that choice. initData resolves the device from the hosting
 * AegisSettingsActivity's pid, then builds the adapter and the list and loads the data.
 * mCommonData backs the adapter. mAegisBindStatusModel and mUserId hold the current selection: the
 * first item is chosen when the data loads, and a tap on another item replaces it. The confirm
 * button navigates only when the selected sentry's userId equals the logged-in user's ID.
 */
package com.briririo.smarthome.compaegis.fingerprint

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.Session
import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.home.AegisSettingsActivity
import com.briririo.smarthome.data.AegisBindStatusModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LoginUtils
import com.vlog.ViseLog

class SelectSentryFragment : BaseFragment() {

  private var mDeviceModel: DeviceModel ?= null

  private lateinit var mCommonData: MutableList<AegisBindStatusModel>
  private lateinit var mAegisStatusList: MutableList<AegisBindStatusModel>
  private lateinit var mCommonAdapter: CommonAdapter<AegisBindStatusModel>

  private var mAegisBindStatusModel: AegisBindStatusModel ?=null
  private var mUserId:String?=null

  override fun layoutId(): Int = R.layout.fragment_select_sentry

  override fun initData() {
    // The cast throws if the fragment is hosted by any other activity.
    var aegisSettingsActivity = activity as AegisSettingsActivity
    val model = Session.getDeviceModelByPID(aegisSettingsActivity.pid)
    if (model != null) {
      mDeviceModel = model
    }
    // This path returns before the lateinit lists and the adapter are set, so neither the loading
    // nor the button handler is installed.
    if (mDeviceModel == null) {
      ViseLog.e("DeviceModel未初始化")
      DialogUtils.showOkDialog(requireContext(), getString(R.string.key_ipcSettings_device_offline_tips),
        getString(R.string.key_common_ok), object : OnDialogOkListener {
          override fun rightButton() {
            findNavController().navigateUp()
          }
        })
      return
    }

    mCommonData = mutableListOf()
    mAegisStatusList = mutableListOf()

    mCommonAdapter = CommonAdapter(R.layout.recycler_item_sentry_data, BR.bean)

    val layoutManager = GridLayoutManager(requireContext(), 2)
    layoutManager.orientation = RecyclerView.VERTICAL
    view?.findViewById<RecyclerView>(R.id.sentryRecycler)?.layoutManager = layoutManager


    view?.findViewById<RecyclerView>(R.id.sentryRecycler)?.adapter = mCommonAdapter
    val left = resources.getDimension(R.dimen.dp_20).toInt()
    val top = resources.getDimension(R.dimen.dp_20).toInt()
    view?.findViewById<RecyclerView>(R.id.sentryRecycler)?.addItemDecoration(
      CommonAdapter.SpacesItemDecoration(left, top, true))



    // A tap clears the previous selection, marks the tapped item, records it as the current
    // selection, and pushes the list to the adapter again.
    mCommonAdapter.setOnItemClickListener{ _, position ->
      cancelAllSelect()
      mCommonData[position].isSelect = true
      setDefaultSelectItemValue(mCommonData[position])
      mCommonAdapter.setData(mCommonData)
    }
    qrySentryDevices()
    handleClick()
  }

  private fun qrySentryDevices(){
    val vector = Session.getCurrentSentryList()
    // When the list is empty, the dialog sends the user back, and nothing is selected, so the
    // button does nothing.
    if (vector.size <= 0){
      DialogUtils.showOkDialog(requireContext(), getString(R.string.key_fingerprint_error_sentry_void_tips),
        getString(R.string.key_common_ok), object : OnDialogOkListener {
          override fun rightButton() {
            findNavController().navigateUp()
          }
        })
    }else{
      //去重
      Session.removeDuplicate(vector)
      for (i in vector.indices) {
        // Each Session entry becomes a new model built from its pid, its device name and its
        // userId.
        mAegisStatusList.add(
         AegisBindStatusModel(vector[i].pid, vector[i].deviceName, vector[i].userId,vector[i].userId))
      }
      // Preselecting the first entry means the button works without a tap. With three sentries,
      // for example, item 0 is highlighted and its userId is the one checked.
      if (mAegisStatusList.size > 0){
        mAegisStatusList[0].isSelect = true
        setDefaultSelectItemValue(mAegisStatusList[0])
      }
      mCommonData.clear()
      mCommonData.addAll(mAegisStatusList)
      mCommonAdapter.setData(mCommonData)
    }
  }

  private fun cancelAllSelect() {
    // The loop stops at the first selected item, which is enough because at most one item is ever
    // marked.
    for(i in mCommonData.indices){
      if (mCommonData[i].isSelect){
        mCommonData[i].isSelect = false
        break
      }
    }
  }

  private fun  setDefaultSelectItemValue(mSelectModel:AegisBindStatusModel) {
    mAegisBindStatusModel = mSelectModel
    mUserId = mSelectModel.userId
  }

  private fun handleClick() {
    requireView().findViewById<View>(R.id.btnSelectSentry).setSafeOnClickListener {
      // With no selection, for example after an empty load, a click has no effect.
      if (mAegisBindStatusModel != null){
        // A sentry owned by a different account shows the no-permission toast instead of
        // navigating.
        if (mUserId != LoginUtils.getUserID()){
          showTopToast(getString(R.string.key_fingerprint_setting_device_nopremission))
        }else{
          findNavController().navigate(
            SelectSentryFragmentDirections.actionSelectSentryFragmentToBindOrUnbindSentryFragment(mAegisBindStatusModel!!))
        }
      }

    }
  }

}
