/*
 * Runs the keypad fingerprint enrollment screen: initData builds two title slide animations,
 * starts the prompt animation and sends the enter-fingerprint command through KeypadHelper. Every
 * later step is driven by the status string of that command's callback. The callback switches from
 * the prompt layout to the progress layout, updates the progress image, and shows dialogs for
 * offline, timeout and repeated fingers. On completion it adds the fingerprint and navigates to
 * the naming screen. The ViewModel is scoped to the activity, so mFbID and mFbPId written here are
 * seen by any fragment of that activity that gets it the same way. onDestroyView releases keypad
 * resources and cancels pending requests.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement.add

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.compkeypad.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.ScreenUtils
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_keypad_finger_add_process.*

class KeypadFingerAddProcessFragment : BaseFragment(), Animator.AnimatorListener {

    // Activity-scoped, so its mDeviceModel supplies device ids for every command here, and its
    // fields outlive this fragment.
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getKeypadFingerAddFactory()).get(
            KeypadFingerAddViewModel::class.java
        )
    }

    // Sent as the type key "1" when adding the fingerprint; nothing in this class changes it.
    private var mFbType = 1
    private var mFbID: Int? = null
    var mFbPId: String? = null
    // Slides the place tip out to the left; its end, seen through this class's listener, starts
    // mAnimatorTitleReplace to slide the other tip in.
    private lateinit var mAnimatorTitle: ObjectAnimator
    private lateinit var mAnimatorTitleReplace: ObjectAnimator
    // Cancelled when the keypad reports the fingerprint stage or an offline failure.
    private lateinit var mOutTimer: RxTimerUtil
    // Cleared when the user confirms continuing after a repeated-finger warning.
    var isReleaseFBStatus = true

    override fun layoutId(): Int {
        return R.layout.fragment_keypad_finger_add_process
    }

    // Animators are built here because they need the bound views; for a 1080 px wide screen the
    // place tip moves from 0 to -540 and the move tip from 1080 to 0.
    override fun initData() {
        mOutTimer = RxTimerUtil()
        val width = ScreenUtils.getScreenWidth(requireContext()).toFloat()

        mAnimatorTitle = ObjectAnimator.ofFloat(
            tvAddFPStepTwoPlaceTips,
            "translationX", 0f, -(width / 2f)
        )

        mAnimatorTitleReplace = ObjectAnimator.ofFloat(
            tvAddFPStepTwoMoveTips,
            "translationX", width, 0f
        )

        // Only the outgoing animator has the listener, which chains the two slides.
        mAnimatorTitle.addListener(this)

        showAddFingerPromptAnim()
        // The command is sent last because its callbacks start mAnimatorTitle, which must already
        // exist.
        startEnterFingerPrint()
    }

    @SuppressLint("StringFormatInvalid")
    private fun startEnterFingerPrint() {
        // Missing device data falls back to empty ids rather than stopping the flow.
        val deviceId = mViewModel.mDeviceModel?.deviceId ?: ""
        val pId = mViewModel.mDeviceModel?.gatewayPid ?: ""
        //通过pid 取skp
        val pidModel = Session.getDeviceModelByPID(pId)
        // If no model matches, toString on the null receiver gives the text "null", which is then
        // sent as skp.
        val skp = pidModel?.hubMac.toString()
        // Status strings not handled below are ignored.
        KeypadHelper.kayPadSendFingerEnterCmd(deviceId, pId, skp) { bProgress, status, fbID ->
            when (status) {
                //录入指纹
                "KEYPAD_PLACE_FINGER" -> {
                    ViseLog.i("KEYPAD_PLACE_FINGER $bProgress")
                    // Throws if this status arrives with a null progress value.
                    updateProcess(bProgress!!)
                }
                //指纹收集失败
                "KEYPAD_FINGERPRINT_COLLECTION_FAILED" -> {
                    ViseLog.i("录入指纹过程异常")
                    //设备离线操作
                    if (bProgress.toString() == "558" || bProgress.toString() == "551" || bProgress.toString() == "500") {
                        mOutTimer.cancel()
                        DialogUtils.showOkDialog(
                            requireContext(),
                            getString(R.string.key_keypad_device_offline_tip),
                            getString(R.string.key_common_ok),
                            object : OnDialogOkListener {
                                override fun rightButton() {
                                    activity?.finish()
                                }
                            }
                        )
                    }
                }
                "KEYPAD_RELEASE_FINGER" -> {
                    ViseLog.i("KEYPAD_RELEASE_FINGER $bProgress")
                    // Texts are swapped before the slide so the incoming tip asks the user to
                    // place the finger again.
                    tvAddFPStepTwoPlaceTips?.text = getString(R.string.key_fingerprint_add_title_moveFinger)
                    tvAddFPStepTwoMoveTips?.text = getString(R.string.key_fingerprint_add_title_placeFInger)
                    // Release uses a slower 500 ms slide than the 300 ms used on each progress
                    // update.
                    mAnimatorTitle.duration = 500
                    mAnimatorTitle.start()
                }
                "KEYPAD_FINGERPRINT_COLLECTION_TIMEOUT" -> {
                    //录入指纹 录入超时
                    outTimeDialog()
                }
                "KEYPAD_FINGERPRINT_COLLECTION_COMPLETED" -> {
                    //保存当前fbId并跳转命名页面
                    mFbID = fbID!!.toInt()
                    mViewModel.mFbID = mFbID

                    //发送添加指纹
                    val deviceId1 = mViewModel.mDeviceModel?.deviceId ?: ""
                    // For id 3 the default name is the prefix string followed by "-3".
                    val fbName = getString(R.string.key_fingerprint_add_name_prefix) + "-" + mFbID.toString()
                    val fbTypeKey = mFbType.toString()
                    val pId1 = mViewModel.mDeviceModel?.gatewayPid ?: ""
                    val pidModel1 = Session.getDeviceModelByPID(pId1)
                    val skp1 = pidModel1?.hubMac.toString()

                    // The raw fbID string goes to the add command, while the parsed Int is only
                    // used for the name and the ViewModel.
                    KeypadHelper.keyPadAddFingerPrint(deviceId1, fbName, fbTypeKey, fbID!!, skp1) { code, msg, fbPid ->
                        //更新指纹fbPId
                        mFbPId = fbPid
                        mViewModel.mFbPId = mFbPId
                        // A success while the fragment is not visible matches neither branch, so
                        // nothing happens.
                        if (code == "0" && isVisible) {
                            //跳转页面
                            ViseLog.i("添加成功")
                            findNavController().navigate(
                                KeypadFingerAddProcessFragmentDirections
                                    .actionKeypadFingerAddProcessFragmentToKeypadFingerSetNameFragment()
                            )
                        } else {
                            ViseLog.i("msg = $msg")
                            // isAdded guards requireContext, which would throw once the fragment
                            // is detached.
                            if (code != "0" && isAdded) {
                                DialogUtils.showOkDialog(
                                    requireContext(),
                                    "$msg",
                                    getString(R.string.key_common_ok),
                                    object : OnDialogOkListener {
                                        override fun rightButton() {
                                            activity?.finish()
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
                //进入指纹状态
                "KEYPAD_ENTER_FINGERPRINT_STAGE" -> {
                    ViseLog.i("KEYPAD_ENTER_FINGERPRINT_STAGE")
                    // Stops the timer, then shows the progress layout in place of the prompt.
                    mOutTimer.cancel()
                    switchStepToProcess()
                }
                "KEYPAD_REPEAT_FINGER" -> {
                    //录入重复操作
                    DialogUtils.showOkDialog(
                        requireContext(),
                        getString(R.string.key_keypad_finger_repeat_entry_hint),
                        getString(R.string.key_common_ok),
                        object : OnDialogOkListener {
                            // Sends the continue command with no result callback; the flow resumes
                            // through the original enter callback.
                            override fun rightButton() {
                                //下发继续录入指纹流程命令
                                isReleaseFBStatus = false
                                val deviceId2 = mViewModel.mDeviceModel?.deviceId ?: ""
                                val pId2 = mViewModel.mDeviceModel?.gatewayPid ?: ""
                                val pidModel2 = Session.getDeviceModelByPID(pId2)
                                val skp2 = pidModel2?.hubMac.toString()
                                //开始指纹录入环节
                                KeypadHelper.keyPadContinueFingerprintEntry(deviceId2, pId2, skp2)
                            }
                        }
                    )
                }
            }
        }
    }

    private fun switchStepToProcess() {
        rlAddFPProcess?.visibility = View.VISIBLE
        clAddPrompt?.visibility = View.GONE
    }

    // Picks an image by tens: 7 shows the 10 image, 25 the 30 image, 95 the 100 image; 0 or
    // negative values fall to the 20 image.
    private fun updateProcess(progressValue: Int) {
        //同步指纹 指示图标
        tvAddFPStepTwoPlaceTips?.text = getString(R.string.key_fingerprint_add_title_placeFInger)
        tvAddFPStepTwoMoveTips?.text = getString(R.string.key_fingerprint_add_title_moveFinger)
        when {
            progressValue in (1..10) -> {
                ivKeypadFPProcess?.setImageResource(R.mipmap.ic_fingerprint_entry_10)
            }
            progressValue < 20 -> {
                ivKeypadFPProcess?.setImageResource(R.mipmap.ic_fingerprint_entry_20)
            }
            progressValue < 30 -> {
                ivKeypadFPProcess?.setImageResource(R.mipmap.ic_fingerprint_entry_30)
            }
            progressValue < 40 -> {
                ivKeypadFPProcess?.setImageResource(R.mipmap.ic_fingerprint_entry_40)
            }
            progressValue < 50 -> {
                ivKeypadFPProcess?.setImageResource(R.mipmap.ic_fingerprint_entry_50)
            }
            progressValue < 60 -> {
                ivKeypadFPProcess?.setImageResource(R.mipmap.ic_fingerprint_entry_60)
            }
            progressValue < 70 -> {
                ivKeypadFPProcess?.setImageResource(R.mipmap.ic_fingerprint_entry_70)
            }
            progressValue < 80 -> {
                ivKeypadFPProcess?.setImageResource(R.mipmap.ic_fingerprint_entry_80)
            }
            progressValue < 90 -> {
                ivKeypadFPProcess?.setImageResource(R.mipmap.ic_fingerprint_entry_90)
            }
            else -> {
                ivKeypadFPProcess?.setImageResource(R.mipmap.ic_fingerprint_entry_100)
            }
        }

        if (progressValue >= 100) {
            ivKeypadFPProcess?.setImageResource(R.mipmap.ic_fingerprint_entry_100)
        }

        // Restarts the slide on every progress update, even while one is still running.
        mAnimatorTitle.duration = 300
        mAnimatorTitle.start()
    }

    /**
     * 开始添加
     */
    private fun showAddFingerPromptAnim() {
        // Only an AnimationDrawable is started; any other drawable stays static.
        val drawable = ivAddFingerPrompt.drawable
        if (drawable is AnimationDrawable) {
            drawable.start()
        }
    }

    /**
     * 退出指纹录入
     */
    private fun outTimeDialog() {
        //关闭录入流程释放
        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.key_fingerprint_add_tips_timeOut),
            getString(R.string.key_common_ok),
            object : OnDialogOkListener {
                // Finishes the activity only after the exit command calls back, whatever its
                // result.
                override fun rightButton() {
                    //超时操作退出
                    val deviceId = mViewModel.mDeviceModel?.deviceId ?: ""
                    val pId = mViewModel.mDeviceModel?.gatewayPid ?: ""
                    //通过pid 取skp
                    val pidModel = Session.getDeviceModelByPID(pId)
                    val skp = pidModel?.hubMac.toString()

                    KeypadHelper.keyPadExitFingerprintEntry(deviceId, skp) { _ ->
                        activity?.finish()
                    }
                }
            }
        )
    }

    // Hides the outgoing tip and slides the replacement in from the right edge.
    override fun onAnimationEnd(animation: Animator) {
        ViseLog.i("--onAnimationEnd--")
        tvAddFPStepTwoPlaceTips?.visibility = View.GONE
        tvAddFPStepTwoMoveTips?.visibility = View.VISIBLE
        mAnimatorTitleReplace.duration = 300
        mAnimatorTitleReplace.start()
    }

    // Resets visibility on each run so the place tip is shown and the move tip hidden before
    // sliding.
    override fun onAnimationStart(animation: Animator) {
        ViseLog.i("--onAnimationStart--")
        tvAddFPStepTwoPlaceTips?.visibility = View.VISIBLE
        tvAddFPStepTwoMoveTips?.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    // Releases keypad resources and cancels requests so callbacks stop once the views are gone.
    override fun onDestroyView() {
        super.onDestroyView()
        KeypadHelper.keyPadReleaseResources()
        KeypadHelper.cancelRequest()
    }
}
