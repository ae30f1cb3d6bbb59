/*
 * Shared base for the work-mode setup screens. Subclasses edit settings held in an activity-scoped
 * view model, then call saveWorkMode to send them and saveModeObserve to handle the reply. A
 * successful save pops back to the main work-mode screen; a failed one shows its message.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.data.success
import com.briririo.smarthome.data.workmode.ModeDataModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.google.gson.Gson
import com.vlog.ViseLog

abstract class BaseWorkModeFragment : BaseFragment() {

    /**
     * 判断当前按钮是否为完成
     *
     * @return true-完成  false-下一步
     */
    var isFinishBtn = false

    /**
     * Scoped to the activity rather than the fragment, so every guide screen edits the same
     * settings object and earlier choices carry over.
     */
    val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getWorkModeFactory()
        ).get(WorkModeViewModel::class.java)
    }

    private val mModeDataModel by lazy { ModeDataModel() }

    /**
     * 保存工作模式
     */
    fun saveWorkMode() {
        mModeDataModel.corp = "Briririo"
        mModeDataModel.devicePid = mViewModel.mDeviceModel?.pid ?: ""
        mModeDataModel.modeId = 4
        mModeDataModel.modelCode = mViewModel.mDeviceModel?.modelCode ?: ""
        mModeDataModel.modelVersion = mViewModel.mModelVersion ?: ""
        mModeDataModel.modeData = mViewModel.mWorkModeModel
        //保存新的模式
        showProgressLoading()
        ViseLog.i("gson = ${Gson().toJson(mModeDataModel)}")
        mViewModel.saveMode(mModeDataModel)
    }

    fun saveModeObserve() {
        mViewModel.saveModeMD.observe(viewLifecycleOwner, {
            // A hidden fragment ignores the reply, leaving it for the screen that is visible.
            if (isHidden) return@observe
            it ?: return@observe
            closeProgressLoading()
            //重置
            mViewModel.saveModeMD.postValue(null)
            if (it.success) {
                findNavController().popBackStack(R.id.deviceWorkModeMainFragment, false)
            } else
                showTopToast(it.msg)

        })
    }
}
