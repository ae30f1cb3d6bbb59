/*
 * Drives the verification-code step of forcibly removing an Aegis device on top of
 * BaseVerificationCodeFragment, which calls getVerificationCode and checkVerificationCode. A
 * successful code check triggers the removal request for the device held by the activity-scoped
 * AegisHomeViewModel. A successful removal drops that device from the cached session list,
 * broadcasts the change over EventBus and finishes the activity with a result.
 */
package com.briririo.smarthome.compaegis.settings

import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseVerificationCodeFragment
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.home.AegisHomeViewModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvRemoveUpdate
import org.greenrobot.eventbus.EventBus

class AegisRemoveVerifyCodeFragment : BaseVerificationCodeFragment() {

    private val mViewModel: AegisRemoveVerifyCodeViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.aegisVerifyCodeInputFactory
        ).get(AegisRemoveVerifyCodeViewModel::class.java)
    }

    /**
     * Set in initParameter and read by both observers; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAegisHomeViewModel: AegisHomeViewModel

    override fun activateLater() {
    }

    override fun initParameter(block: (title: String, subTitle: String, tips: String, resetMode: String) -> Unit) {
        // Scoped to the activity rather than this fragment, so it is shared with other fragments
        // of that activity.
        mAegisHomeViewModel = ViewModelProvider(requireActivity(), InjectorUtil.aegisHomeFactory).get(
            AegisHomeViewModel::class.java
        )

        // Without a logged-in account the method returns before calling block, so the base screen
        // receives no texts.
        val account = Session.getUserInfo()?.account ?: return
        val title = getString(R.string.key_aegisSetting_force_remove_title)
        val subTitle =
            getString(R.string.key_aegisSetting_force_remove_content, account)
        val tips = account
        val resetMode = "delete"
        block(title, subTitle, tips, resetMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        observe()
    }

    private fun observe() {
        mViewModel.doCheckVerifyCodeReqDataMD.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            if (it.success) {
                val pid = mAegisHomeViewModel.mDeviceModel?.pid ?: ""
                mViewModel.removeAegisReq(pid)
            } else {
                // The loading shown in checkVerificationCode is closed here on failure; on success
                // it stays open until the removal response arrives.
                closeProgressLoading()
                showTopToast(it.msg)
            }
        }

        mViewModel.removeAegisRespMD.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            closeProgressLoading()
            if (it.success) {
                //修改EventBus移除消息
                var isRemoveAegis = false
                val deviceList = Session.getAllDevices()
                // Example: with three cached devices and one matching pid, the loop leaves two and
                // posts EvDeviceStatus with status 1; with no match, neither that event nor
                // updateDeviceList happens, but EvRemoveUpdate is still posted and the activity
                // still finishes.
                if (!deviceList.isNullOrEmpty()) {
                    val iterator: MutableIterator<*> = deviceList.iterator()
                    while (iterator.hasNext()) {
                        val aegis = iterator.next() as DeviceModel
                        if (aegis.pid == mAegisHomeViewModel.mDeviceModel?.pid) {
                            // Removing through the iterator keeps the iteration valid, and every
                            // device with a matching pid is removed, not just the first.
                            iterator.remove()
                            isRemoveAegis = true
                        }
                    }
                    if (isRemoveAegis) {
                        EventBus.getDefault().post(EvDeviceStatus().apply {
                            status = 1
                            deviceModel = mAegisHomeViewModel.mDeviceModel
                        })
                        //deviceList update
                        Session.updateDeviceList(deviceList)
                    }
                }
                EventBus.getDefault().post(EvRemoveUpdate())

                requireActivity().intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_SETTING_REMOVE",true)
                // Returns the activity's own intent, now carrying the removal flag, to the
                // activity that started it for a result.
                requireActivity().setResult(RESULT_OK,requireActivity().intent)
                requireActivity().finish()
            } else {
                showTopToast(it.msg)
            }
        }
    }

    override fun getVerificationCode() {
        mViewModel.doGetVerifyCodeReq()
    }

    override fun checkVerificationCode(code: String?) {
        if (code == null) return
        showProgressLoading()
        mViewModel.doCheckVerifyCodeReq(code)
    }
}
