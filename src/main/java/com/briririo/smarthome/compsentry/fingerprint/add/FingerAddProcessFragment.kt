/*
 * Runs the fingerprint enrollment step on the device. It takes the device from the activity-scoped
 * view model and builds a device-command view model. It asks the device to release, then enter,
 * the add-fingerprint state. Each device or backend reply comes through an observed LiveData,
 * which is reset to null once handled. Progress reports update the image and title animation and
 * restart a 60-second countdown. A report of 100 fetches the device's fingerprint list. If the
 * current ID is in that list, it is saved to the backend and the screen moves to naming. Otherwise
 * a timeout dialog exits the add state and closes the activity.
 */
package com.briririo.smarthome.compsentry.fingerprint.add

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.compsentry.fingerprint.repository.FingerPrintAddTUTKFactory
import com.briririo.smarthome.compsentry.fingerprint.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.utils.HandlerUtil
import com.briririo.utils.ScreenUtils
import com.vlog.ViseLog

/**
 * Listens to the title slide-out animator, so the end of one slide starts the slide-in of the
 * other title.
 */
class FingerAddProcessFragment : BaseFragment(), Animator.AnimatorListener {

    /**
     * Scoped to the activity, so device, type, ID and saved ID written here are visible to other
     * fragments of the same activity that use this factory.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getFingerPrintAddFactory()
        ).get(FingerPrintAddViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_finger_add_process
    }

    /**
     * Built only when a device exists; stays null otherwise, so every use goes through a safe
     * call.
     */
    private var mTUTKViewModel: FingerPrintAddTUTKViewModel? = null

    private var mDeviceModel: DeviceModel? = null

    //指纹类型：普通为1，否则为2
    private var mFbType: Int = 1

    //当前添加的id
    private var mFbID: Byte? = null

    //有效指纹指纹数据
    private val fbIdList: MutableList<Byte> = mutableListOf()

    /**
     * Seconds left before enrollment counts as timed out. Each timer tick lowers it by one, and
     * each accepted progress report sets it back to 60.
     */
    private var mInputFingerTimeOut: Int = 60

    private var mCheckAddFBTimeOutTimer: RxTimerUtil? = null

    /**
     * Assigned in initData before observers are registered, so the observer callbacks that start
     * these animators never see them uninitialised.
     */
    private lateinit var mAnimatorTitle: ObjectAnimator
    private lateinit var mAnimatorTitleReplace: ObjectAnimator

    override fun initData() {
        mViewModel.mDeviceModel?.let {
            mDeviceModel = it
        }

        // Without a device the method returns before the timer, the device requests and the
        // observers, so only the dialog is active.
        if (mDeviceModel == null) {
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_keypad_device_offline_tip),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        activity?.finish()
                    }
                })
            return
        }

        mTUTKViewModel = ViewModelProvider(
            this,
            FingerPrintAddTUTKFactory(mDeviceModel!!)
        ).get(FingerPrintAddTUTKViewModel::class.java)

        // 1 for a normal fingerprint, 2 otherwise. It is copied to the shared model and later sent
        // as the type string when saving.
        mFbType = if (mViewModel.mIsNormal) 1 else 2
        mViewModel.mFbType = mFbType

        // Slides the "place" tip left by half the screen width, e.g. on a 1080 px screen from 0 to
        // -540.
        mAnimatorTitle = ObjectAnimator.ofFloat(
            view?.findViewById<View>(R.id.tvAddFPStepTwoPlaceTips),
            "translationX",
            0f,
            -(ScreenUtils.getScreenWidth(requireContext()) / 2f)
        )
        // Slides the "move" tip in from the right screen edge to its resting position, e.g. from
        // 1080 to 0.
        mAnimatorTitleReplace = ObjectAnimator.ofFloat(
            view?.findViewById<View>(R.id.tvAddFPStepTwoMoveTips),
            "translationX",
            ScreenUtils.getScreenWidth(requireContext()).toFloat(),
            0f
        )
        mAnimatorTitle.addListener(this)
        mCheckAddFBTimeOutTimer = RxTimerUtil()
        showProgressLoading()

        // Release is requested before the add-state request. The release reply only plays the
        // title animation; the add reply decides whether collection starts.
        mTUTKViewModel?.releaseFBStatus()
        mTUTKViewModel?.addFBStatus("", mViewModel.mIsNormal)

        // The countdown starts before any reply, so a device that never answers still ends in the
        // timeout dialog.
        checkAddFBTimeOut()
        observe()
    }

    private fun observe() {
        addFpObserve()
        collectFpProgressObserve()
        releaseFBStatusObserve()
        addFingerPrintObserve()
        getFBDataObserve()
    }

    /**
     * Cancelling first keeps a single running interval, so repeated calls never double the tick
     * rate. With no accepted progress, the dialog appears after 60 one-second ticks.
     */
    private fun checkAddFBTimeOut() {
        mCheckAddFBTimeOutTimer?.cancel()
        mCheckAddFBTimeOutTimer?.interval(1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                mInputFingerTimeOut--
                if (mInputFingerTimeOut <= 0) {
                    mCheckAddFBTimeOutTimer?.cancel()
                    closeProgressLoading()
                    onTimeOutDialog()
                }
            }
        })
    }

    /**
     * Reached on countdown expiry and when the new ID is missing from the device list. OK asks the
     * device to exit the add state and closes the activity a second later without waiting for a
     * reply.
     */
    private fun onTimeOutDialog() {
        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.key_fingerprint_add_tips_timeOut),
            getString(R.string.key_common_ok),
            object : OnDialogOkListener {
                override fun rightButton() {
                    showProgressLoading()
                    exitFingerAddTimer()
                    mTUTKViewModel?.exitFBStatus()
                }
            })
    }

    private fun exitFingerAddTimer() {
        HandlerUtil.runOnUiThreadDelay({
            closeProgressLoading()
            activity?.finish()
        }, 1000)
    }

    /**
     * 添加指纹按键回调
     */
    private fun addFpObserve() {
        // A hidden fragment ignores the value without clearing it. Clearing to null after handling
        // stops a recreated view's new observer from replaying the same result.
        mTUTKViewModel?.addFPMD?.observe(viewLifecycleOwner, { b ->
            if (isHidden) {
                return@observe
            }
            b?.let {
                closeProgressLoading()
                mTUTKViewModel?.addFPMD?.postValue(null)
                if (b) {
                    // Entry into the add state succeeded, so the device is asked to stream
                    // collection progress.
                    mTUTKViewModel?.collectFBProgress()
                } else {
                    //进入添加状态失败，提示设备离线后退出
                    DialogUtils.showOkDialog(
                        requireContext(),
                        getString(R.string.key_ipcSettings_device_offline_tips),
                        getString(R.string.key_common_ok),
                        object : OnDialogOkListener {
                            override fun rightButton() {
                                activity?.finish()
                            }
                        })
                }
            }
        })
    }

    private fun collectFpProgressObserve() {
        // A missing progress value counts as 0.
        mTUTKViewModel?.collectFBProgressMD?.observe(viewLifecycleOwner, { response ->
            if (isHidden) {
                return@observe
            }
            response?.let {
                mTUTKViewModel?.collectFBProgressMD?.postValue(null)
                val fbId = response.fbID
                val progress = response.progress
                val progressValue = progress?.value ?: 0

                ViseLog.i("fbId = ${fbId}")
                ViseLog.i("progressValue = ${progressValue}")

                //尚无指纹ID时收到百分之百进度，忽略
                if (progressValue >= 100 && mFbID == null) {
                    ViseLog.i("第一次采集出现指纹百分之百数据")
                    return@observe
                }

                //重置超时计时
                mInputFingerTimeOut = 60
                // The ID is overwritten by every accepted report. A report without an ID sets it
                // to null, and a null ID later fails the list check.
                mFbID = fbId?.value?.toByte()
                mViewModel.mFbID = mFbID
                //查询指纹采集状态
                mTUTKViewModel?.confirmInputFBStatus()

                //更新UI
                updateProcess(progressValue)

                // Only at 100 is the device's fingerprint list requested, 200 ms after the UI
                // update.
                if (progressValue >= 100) {
                    HandlerUtil.runOnUiThreadDelay({
                        mTUTKViewModel?.getFBData()
                    }, 200)
                }
            }
        })
    }

    private fun getFBDataObserve() {
        mTUTKViewModel?.getFBDataMD?.observe(viewLifecycleOwner, {
            if (isHidden) {
                return@observe
            }
            it?.let {
                mTUTKViewModel?.getFBDataMD?.postValue(null)
                // Byte 0 is the entry count. A null payload gives the default 15, and then every
                // entry in the loop falls back to 0x63.
                val fbNum = it.bytes?.get(0) ?: 0x0F
                ViseLog.i("fbNum = $fbNum")

                val fbMacBuffer = ByteArray(6)
                // Bytes 1 to 6 are copied as a six-byte MAC. The copy runs only on a non-null
                // payload, which must hold at least 7 bytes or arraycopy throws.
                it.bytes?.let { b -> System.arraycopy(b, 1, fbMacBuffer, 0, 6) }
                ViseLog.i("fbMacBuffer = " + IOContolRef.getStringValue(fbMacBuffer))
                fbIdList.clear()
                // A count byte of zero or below, such as an unsigned count above 127, skips the
                // loop and leaves the list empty. The check then fails.
                if (fbNum > 0) {
                    // Entry i is read at byte 7 + 2i, so a count of 3 reads bytes 7, 9 and 11. The
                    // payload must be long enough for the last index.
                    for (index in 0 until fbNum) {
                        val valid = it.bytes?.get(index * 2 + 7) ?: 0x63//默认无效指纹
                        fbIdList.add(valid)
                    }
                }
                // The MAC read above is only logged; the save uses the stored doorbell MAC
                // constant, or an empty string when it is null. The name is the prefix plus "-"
                // plus the ID, e.g. ID 5 gives "<prefix>-5".
                if (mFbID in fbIdList) {
                    mCheckAddFBTimeOutTimer?.cancel()
                    //添加到后台
                    mViewModel.addFingerPrint(
                        ConstantValue.DOORBELL_FB_MAC ?: "",
                        getString(R.string.key_fingerprint_add_name_prefix) + "-" + mFbID,
                        mFbType.toString(),
                        mFbID.toString()
                    )
                } else {
                    ViseLog.i("获取指纹数据失败")
                    mCheckAddFBTimeOutTimer?.cancel()
                    onTimeOutDialog()
                }
            }
        })
    }

    private fun releaseFBStatusObserve() {
        // A successful release swaps both tip texts relative to updateProcess and plays a slower
        // 500 ms slide. A failed release is only logged.
        mTUTKViewModel?.releaseFBStatusMD?.observe(viewLifecycleOwner, {
            if (isHidden) {
                return@observe
            }
            it?.let {
                mTUTKViewModel?.releaseFBStatusMD?.postValue(null)
                if (it) {
                    view?.findViewById<TextView>(R.id.tvAddFPStepTwoPlaceTips)?.text =
                        getString(R.string.key_fingerprint_add_title_moveFinger)
                    view?.findViewById<TextView>(R.id.tvAddFPStepTwoMoveTips)?.text =
                        getString(R.string.key_fingerprint_add_title_placeFInger)
                    ViseLog.i("---releaseFBStatus---")
                    mAnimatorTitle.duration = 500
                    mAnimatorTitle.start()
                } else {
                    ViseLog.i("获取指纹数据失败")
                }
            }
        })

    }

    private fun addFingerPrintObserve() {
        // The countdown is cancelled on both outcomes. A failed save shows the error and leaves
        // the screen with no timeout running.
        mViewModel.addFingerPrintMD.observe(viewLifecycleOwner, {
            if (isHidden) {
                return@observe
            }
            it?.let {
                mViewModel.addFingerPrintMD.postValue(null)
                mCheckAddFBTimeOutTimer?.cancel()
                if (it.success) {
                    // The returned data is kept in the shared model as mFbPId before moving to the
                    // naming screen.
                    mViewModel.mFbPId = it.data
                    findNavController()
                        .navigate(FingerAddProcessFragmentDirections.actionFingerAddProcessFragmentToFingerSetNameFragment())
                } else {
                    showTopToastError(it.msg)
                }
            }
        })
    }

    /**
     * Picks the image by threshold. For example, 10 shows the 20 image; 0 fails the first branch
     * and shows the 40 image; 60 shows the 70 image; 80 shows the 90 image.
     */
    private fun updateProcess(progressValue: Int) {
        view?.findViewById<TextView>(R.id.tvAddFPStepTwoPlaceTips)?.text =
            getString(R.string.key_fingerprint_add_title_placeFInger)
        view?.findViewById<TextView>(R.id.tvAddFPStepTwoMoveTips)?.text =
            getString(R.string.key_fingerprint_add_title_moveFinger)

        // Each report restarts the 300 ms slide-out. Its end handler then slides the other tip in.
        mAnimatorTitle.duration = 300
        mAnimatorTitle.start()

        when {
            1 <= progressValue && progressValue <= 24 -> {
                view?.findViewById<ImageView>(R.id.ivFingerprintProcess)
                    ?.setImageResource(R.mipmap.ic_fingerprint_entry_20)
            }
            progressValue < 50 -> {
                view?.findViewById<ImageView>(R.id.ivFingerprintProcess)
                    ?.setImageResource(R.mipmap.ic_fingerprint_entry_40)
            }
            progressValue < 75 -> {
                view?.findViewById<ImageView>(R.id.ivFingerprintProcess)
                    ?.setImageResource(R.mipmap.ic_fingerprint_entry_70)
            }
            else -> {
                view?.findViewById<ImageView>(R.id.ivFingerprintProcess)
                    ?.setImageResource(R.mipmap.ic_fingerprint_entry_90)
            }
        }

        // At 100 or more, the else branch has already set the 90 image; this overrides it with the
        // 100 image.
        if (progressValue >= 100) {
            view?.findViewById<ImageView>(R.id.ivFingerprintProcess)
                ?.setImageResource(R.mipmap.ic_fingerprint_entry_100)
        }
    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    /**
     * Puts the "move" tip in place of the slid-out "place" tip. The "place" tip keeps its shifted
     * translation until the next start resets it from 0.
     */
    override fun onAnimationEnd(animation: Animator?) {
        ViseLog.i("--onAnimationEnd--")
        view?.findViewById<TextView>(R.id.tvAddFPStepTwoPlaceTips)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tvAddFPStepTwoMoveTips)?.visibility = View.VISIBLE
        mAnimatorTitleReplace.duration = 300
        mAnimatorTitleReplace.start()
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    /**
     * Every run begins with the "place" tip visible and the "move" tip hidden.
     */
    override fun onAnimationStart(animation: Animator?) {
        ViseLog.i("--onAnimationStart--")
        view?.findViewById<TextView>(R.id.tvAddFPStepTwoPlaceTips)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.tvAddFPStepTwoMoveTips)?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks so no timeout dialog is raised after the view is destroyed.
        mCheckAddFBTimeOutTimer?.cancel()
    }

}
