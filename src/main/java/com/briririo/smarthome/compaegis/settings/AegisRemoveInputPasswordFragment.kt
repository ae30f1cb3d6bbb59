/*
 * Removes a device after the user re-enters their password, and sometimes after a verification
 * code as well. A click on the next button checks the input and sends a password check. If the
 * check passes, the device is removed at once only when Bluetooth is connected and the shared
 * detail reports the door unlocked. Otherwise the user is sent to the verification-code screen,
 * and a new code is requested first if the timer has finished. Three LiveData observers carry the
 * chain, and each clears its value once it has read it.
 */
package com.briririo.smarthome.compaegis.settings

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.home.AegisHomeViewModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.success
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.NormalUtil
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class AegisRemoveInputPasswordFragment : BaseFragment() {
    /**
     * Scoped to the activity, so it holds the device model, lock status and code timer used by the
     * other screens of that activity.
     */
    private lateinit var mAegisHomeViewModel: AegisHomeViewModel
    /**
     * Scoped to this fragment and built on first access. It owns the three request/response
     * LiveData fields watched in observe().
     */
    private val mViewModel: AegisRemoveInputPasswordViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.aegisRemoveInputFactory).get(
            AegisRemoveInputPasswordViewModel::class.java
        )
    }

    override fun layoutId(): Int = R.layout.fragment_aegis_remove_input_password

    override fun initData() {
        mAegisHomeViewModel =
            ViewModelProvider(
                requireActivity(),
                InjectorUtil.aegisHomeFactory
            ).get(AegisHomeViewModel::class.java)

        handleClick()
        observe()

        hidSoftInput(requireView().findViewById<View>(R.id.rlAegisRemoveInputPWD))
    }


    private fun observe() {
        // Reset to null just after it is read. That way a value that is replayed when the view is
        // recreated cannot run the branch twice, and the null guard skips the reset value.
        mViewModel.doPasswordCheckReqMD.observe(viewLifecycleOwner) { passwordCheckLD ->
            passwordCheckLD ?: return@observe
            mViewModel.doPasswordCheckReqMD.postValue(null)
            if (passwordCheckLD.success) {
                //密码验证成功
                //蓝牙已连接且设备未上锁时直接删除，否则走验证码流程
                if (BleConnectHelper.getInstance()
                        .isConnected() && mAegisHomeViewModel.aegisDetailResp?.lockStatus == AegisHomeViewModel.DOOR_UNLOCKED
                ) {
                    // If there is no device model, an empty pid is sent.
                    mViewModel.removeAegisReq(pid = mAegisHomeViewModel.mDeviceModel?.pid ?: "")
                } else {
                    // Asks for a new code only when the timer has finished. Otherwise it goes
                    // straight to the code screen, where the loading shown on click is still open.
                    if (mAegisHomeViewModel.isTimerComplete()) {
                        mViewModel.doGetVerifyCodeReq()
                    } else {
                        //计时器已经开始，验证码已发送
                        findNavController().navigate(
                            R.id.action_aegisRemoveInputPasswordFragment_to_aegisRemoveVerifyCodeFragment
                        )
                    }
                }
            } else {
                // Closed here because a failed check ends the flow that the click started.
                closeProgressLoading()
                showTopToast(passwordCheckLD.msg)
            }
        }

        mViewModel.doGetVerifyCodeReqMD.observe(viewLifecycleOwner) { verifyCodeRespLD ->
            verifyCodeRespLD ?: return@observe
            mViewModel.doGetVerifyCodeReqMD.postValue(null)
            closeProgressLoading()
            if (verifyCodeRespLD.success) {
                findNavController().navigate(
                    R.id.action_aegisRemoveInputPasswordFragment_to_aegisRemoveVerifyCodeFragment
                )

            } else {
                showTopToast(verifyCodeRespLD.msg)
            }
        }

        mViewModel.removeAegisRespMD.observe(viewLifecycleOwner) {
            it ?: return@observe
            mViewModel.removeAegisRespMD.postValue(null)
            closeProgressLoading()
            if (it.success) {
                val deviceModelList = Session.getAllDevices()

                var isRemovedSucc = false
                // Walks the whole list, so every entry with a matching pid is removed, not just
                // the first one.
                if (deviceModelList != null && deviceModelList.isNotEmpty()) {
                    val iterator = deviceModelList.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().pid == mAegisHomeViewModel.mDeviceModel?.pid) {
                            iterator.remove()
                            isRemovedSucc = true
                        }
                    }
                    //有变化的设备列表
                    if (isRemovedSucc) {
                        // Status 1 is posted with the removed model. The session list is updated
                        // only if an entry was actually removed.
                        var status = EvDeviceStatus()
                        status.status = 1
                        status.deviceModel = mAegisHomeViewModel.mDeviceModel
                        EventBus.getDefault().post(status)
                        Session.updateDeviceList(deviceModelList)
                    }
                }

                // The flag is put on the activity's own intent and returned with RESULT_OK, so the
                // caller that started this activity can tell that the device was removed.
                requireActivity().intent.putExtra(
                    "com.briririo.smarthome.common.IntentKey.EXTRA_SETTING_REMOVE",
                    true
                )  //删除设备
                requireActivity().setResult(Activity.RESULT_OK, requireActivity().intent)
                requireActivity().finish()
            } else {
                showTopToast(it.msg)
            }
        }
    }

    private fun handleClick() {
        requireView().findViewById<View>(R.id.btnRemovePWDNext)
            .onClick {

                // The empty check comes first, so an empty field gets its own message and never
                // reaches the character check.
                if (view?.findViewById<CommonItem>(R.id.ciRemovePwd)!!.etCommonItem?.text.isNullOrEmpty()) {
                    showTopToast(getString(R.string.key_userCenter_error_password_void))
                    return@onClick
                }

                if (!NormalUtil.checkPwdCharaters(view?.findViewById<CommonItem>(R.id.ciRemovePwd)?.etCommonItem?.text.toString())) {
                    showTopToast(getString(R.string.key_userCenter_error_password_invalid))
                    return@onClick
                }

                // The loading shown here is closed by whichever observer ends the flow.
                showProgressLoading()
                mViewModel.doPasswordCheckReq(view?.findViewById<CommonItem>(R.id.ciRemovePwd)?.etCommonItem?.text.toString())
            }
    }
}
