/*
 * Shows and edits a siren's type, volume and duration, and lets the user sound the siren as a
 * test. It gets the device model from the host activity's intent, or from the activity's pid
 * through Session, and builds a view model from it. The fragment sends requests through that view
 * model, and observers turn the replies into seek bar positions and cached fields. Releasing a
 * seek bar sends the new value along with the cached other two. The try button asks for the siren
 * status, the reply decides whether to open or close the siren, and a successful open starts a
 * countdown that restores the button label.
 */
package com.briririo.smarthome.devicesetting.siren

import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.vlog.ViseLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SirenParameterFragment : BaseFragment() {

    /**
     * Stays null when no device model was found, and every later call on it is then skipped.
     */
    private var mViewModel: SirenSettingViewModel? = null
    private var mDeviceModel: DeviceModel? = null
    /**
     * Siren type as last reported by the device; each setParameter sends it back unchanged.
     */
    private var mCurrentType: Byte = 0
    private var mCurrentVolume = 1
    /**
     * Starts at -1 until the first parameter reply arrives; the countdown also uses it as a number
     * of seconds.
     */
    private var mCurrentDuration = -1
    private var mSirenCountDownJob: Job? = null

    override fun layoutId() = R.layout.fragment_siren_parameter

    override fun initData() {
        val intent = this.activity?.intent
        mDeviceModel =
            if (activity != null && intent != null) intent.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") else null
        // The pid fallback is used only when the host is SirenSettingActivity, whose pid is filled
        // from the intent by the ARouter injector.
        if (mDeviceModel == null && activity is SirenSettingActivity) {
            val activity = activity as SirenSettingActivity
            val pid = activity.pid
            mDeviceModel = if (pid != null) {
                Session.getDeviceModelByPID(pid)
            } else {
                null
            }
        }
        mDeviceModel?.let {
            // Uses this fragment as the owner, so this is a separate view model instance from the
            // one the activity creates.
            mViewModel = ViewModelProvider(this, SirenSettingFactory(it))
                .get(SirenSettingViewModel::class.java)
        }

        initObserve()
        initClick()
        showProgressLoading()
        // Two requests are sent at once behind one loading indicator, which the first reply to
        // arrive closes.
        mViewModel?.queryParameter()
        mViewModel?.closeSirenAlarm()
    }

    private fun initObserve() {
        mViewModel?.mParameterInfoMD?.observe(this) {
            ViseLog.e(it)
            closeProgressLoading()
            mCurrentType = it.type
            // updateStatus copies the bars' current positions, and the two assignments below then
            // replace them with the reported values.
            updateStatus()

            mCurrentVolume = it.volume.toInt()
            requireView().findViewById<SignSeekBar>(R.id.sbSirenVolume).progress = it.volume.toInt()

            mCurrentDuration = it.duration.toInt()
            requireView().findViewById<SignSeekBar>(R.id.sbSirenDuration).progress = it.duration.toInt()
        }
        // A reply with only a type keeps volume and duration as whatever the bars currently show.
        mViewModel?.mParameterTypeMD?.observe(this) {
            closeProgressLoading()
            mCurrentType = it
            updateStatus()
        }
        mViewModel?.mChangeParameterResultMD?.observe(this) {
            closeProgressLoading()
            // Moves both bars back to the cached values, which change only on a parameter reply or
            // when the minimum is raised on release.
            requireView().findViewById<SignSeekBar>(R.id.sbSirenDuration)
                .progress = mCurrentDuration
            requireView().findViewById<SignSeekBar>(R.id.sbSirenVolume)
                .progress = mCurrentVolume
        }
        sirenStatusObserve()
        openOrCloseSirenObserve()
    }

    private fun initClick() {
        view?.findViewById<SignSeekBar>(R.id.sbSirenVolume)
            ?.setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar,
                    progress: Int,
                    progressFloat: Float
                ) {

                    // Raises the duration to at least 10 before sending, so a cached -1 from
                    // before any reply goes out as 10.
                    if (mCurrentDuration < 10) {
                        mCurrentDuration = 10
                    }
                    // Sends nothing when the bar lands on the cached value; for example, cached 5
                    // and released at 5 shows no loading indicator.
                    if (mCurrentVolume != progress) {
                        showProgressLoading()
                        mViewModel?.setParameter(mCurrentType, mCurrentDuration, progress)
                    }
                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }
            })
        view?.findViewById<SignSeekBar>(R.id.sbSirenDuration)
            ?.setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar,
                    progress: Int,
                    progressFloat: Float
                ) {
                    // Raises the volume to at least 1 before sending; the duration comes from the
                    // released bar.
                    if (mCurrentVolume < 1) {
                        mCurrentVolume = 1
                    }
                    if (mCurrentDuration != progress) {
                        showProgressLoading()
                        mViewModel?.setParameter(mCurrentType, progress, mCurrentVolume)
                    }
                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }
            })

        view?.findViewById<Button>(R.id.btnTry)?.setSafeOnClickListener {
            showProgressLoading()
            // Only asks for the status; sirenStatusObserve chooses whether to open or close.
            mViewModel?.getSirenStatus()
        }
    }

    private fun updateStatus() {
        mCurrentVolume = requireView().findViewById<SignSeekBar>(R.id.sbSirenVolume).progress
        mCurrentDuration = requireView().findViewById<SignSeekBar>(R.id.sbSirenDuration).progress
    }

    private fun sirenStatusObserve() {
        mViewModel?.sirenAlarmStatusLiveData?.observe(this) {
            // Status 0 opens the siren, and any other value closes it; status 1 also cancels a
            // running countdown first.
            when (it.status) {
                0.toByte() -> {
                    mViewModel?.openSirenAlarm()
                }
                1.toByte() -> {
                    mSirenCountDownJob?.cancel()
                    mViewModel?.closeSirenAlarm()
                }
                else -> {
                    mViewModel?.closeSirenAlarm()
                }
            }
        }
    }

    private fun openOrCloseSirenObserve() {
        mViewModel?.sirenAlarmOpenLiveData?.observe(this) {
            if (it) {
                // 成功了，那就刷新UI，并且倒计时
                requireView().findViewById<Button>(R.id.btnTry).setText(R.string.key_ipcSettings_siren_turn_off)
                sirenCountDown()
            } else {
                // 失败的话，提示一下
                showTopToastError(getString(R.string.key_ipcSettings_siren_turn_on_failure))
            }
            // Loading is closed on success and on failure alike.
            closeProgressLoading()
        }

        mViewModel?.sirenAlarmCloseLiveData?.observe(this) {
            if (it) {
                // 关闭成功
                requireView().findViewById<Button>(R.id.btnTry).setText(R.string.key_ipcSettings_siren_turn_on)
            } else {
                // 关闭失败了,提示错误
                showTopToastError(getString(R.string.key_ipcSettings_siren_turn_off_failure))
            }
            closeProgressLoading()
        }
    }

    /**
     * 指定秒数后将按钮文字恢复为开启
     */
    private fun sirenCountDown() {
        // Cancels the earlier job so only one countdown runs; for example, a duration of 30 waits
        // 30000 ms.
        mSirenCountDownJob?.cancel()
        mSirenCountDownJob = launch(Dispatchers.Main) {
            // With the initial duration of -1 the delay is negative, so it returns at once and the
            // label resets straight away.
            delay(mCurrentDuration * 1000L)
            requireView().findViewById<Button>(R.id.btnTry).setText(R.string.key_ipcSettings_siren_turn_on)
        }
    }

    override fun onDestroyView() {
        // Cancelling here keeps the job from calling requireView after the view is gone, which
        // would throw.
        mSirenCountDownJob?.cancel()
        super.onDestroyView()
    }
}
