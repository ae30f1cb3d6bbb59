/*
 * Shows a spinning indicator while it asks the server whether the newly added device has a
 * firmware update, then opens the matching update screen or closes. initData reads the device from
 * the navigation arguments and starts the query. The Retrofit callback stores any update in
 * mNewVersion and passes control to afterFirmwareUpgradeHandle, which reads it when building the
 * route. A successful reply is acted on after a two-second delay, a failed one at once.
 * onDestroyView calls HandlerUtil.removeAllRunnable and cancels the call, so a cancelled request
 * returns before any routing.
 */
package com.briririo.smarthome.compadddevice

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compadddevice.gateway.GatewayAddViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.briririo.smarthome.network.DeviceSettingHttpHelper2
import com.briririo.utils.HandlerUtil
import com.vlog.ViseLog

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckFirmwareUpdateFragment : BaseFragment() {
    /**
     * Device being added; it stays null until initData reads it from the arguments, and every
     * later read of it is null-safe.
     */
    private var mDeviceModel: DeviceModel? = null
    private val args: CheckFirmwareUpdateFragmentArgs by navArgs()
    /**
     * Update details from a successful reply, passed to the update screen as a Parcelable; it
     * stays null if the status was unsuccessful, the body was null or the call failed.
     */
    var mNewVersion: FirmwareUpdateResp? = null
    private var clockwiseAnimation: Animation? = null
    /**
     * Kept so that onDestroyView can cancel a request that is still in flight.
     */
    private var mCheckUpdateCall: Call<FirmwareUpdateResp>? = null
    override fun layoutId(): Int {
        return R.layout.fragment_check_firmware_update
    }

    override fun initData() {
        clockwiseAnimation =
            AnimationUtils.loadAnimation(context, R.anim.rotate_clock_wise)
        // Linear interpolation keeps the rotation at a constant speed instead of easing in and
        // out.
        clockwiseAnimation!!.interpolator = LinearInterpolator()
        // view!! requires initData to run only after the fragment's view exists.
        view!!.findViewById<ImageView>(R.id.ivScanDeviceUpgradeBg).startAnimation(clockwiseAnimation)
        // Must be set before checkFirmwareUpdate, which reads the model code, id and version from
        // it.
        mDeviceModel = args.mFromAddDeviceBean
        checkFirmwareUpdate()
    }

    /**
     * 固件更新查询
     */
    private fun checkFirmwareUpdate() {
        // The account goes into exactly one of the two fields: with no user info both stay empty,
        // an account that AppUtil.isEmail accepts goes in email, and anything else goes in phone.
        var email = ""
        var phone = ""
        val account = Session.getUserInfo()?.account
        if (account == null) {
            email = ""
            phone = ""
        } else if (AppUtil.isEmail(account)) {
            email = account
        } else {
            phone = account
        }
        // A null device yields an empty model code and a null id and version.
        mCheckUpdateCall = DeviceSettingHttpHelper2.doQryDevInfoAndCheckUpdate(
            mDeviceModel?.modelCode.orEmpty(),
            mDeviceModel?.deviceId,
            mDeviceModel?.deviceVersion,
            AppUtil.getLang(BaseApplication.mAppContext),
            email,
            phone
        )
        mCheckUpdateCall?.enqueue(object : Callback<FirmwareUpdateResp> {
            override fun onResponse(
                call: Call<FirmwareUpdateResp>,
                response: Response<FirmwareUpdateResp>
            ) {
                // An unsuccessful HTTP status leaves mNewVersion as it was, but routing still goes
                // ahead.
                if (response.isSuccessful) {
                    mNewVersion = response.body()
                }
                // Routing waits 2000 ms on the UI thread, so the indicator stays on screen for at
                // least that long after a reply.
                HandlerUtil.runOnUiThreadDelay({ afterFirmwareUpgradeHandle() }, 2000)
            }

            override fun onFailure(call: Call<FirmwareUpdateResp>, t: Throwable) {
                // A cancel from onDestroyView lands here, and returning keeps routing from
                // starting for a fragment whose view is gone.
                if (call.isCanceled) return
                t.printStackTrace()
                ViseLog.i(Unit)
                // Any other failure routes at once with mNewVersion still null, so the update
                // screen opens without update details.
                afterFirmwareUpgradeHandle()
            }
        })
    }

    /**
     * Chooses the update screen by model code. Each listed branch passes the device pid, the
     * update details and true under EXTRA_ADD_EXIT_NOT_FINISH, then finishes this activity. An
     * unlisted or null model code only closes the activity.
     */
    fun afterFirmwareUpgradeHandle() {
        when (mDeviceModel?.modelCode) {
            /*网关*/
            "010701" -> {
                // Scoped to the hosting activity, so this reads the instance that activity holds;
                // the pid and hub status sent below come from that state, not from mDeviceModel.
                val gatewayAddViewModel =
                    ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
                        GatewayAddViewModel::class.java
                    )
                ARouter.getInstance()
                    .build("/gateway_ota/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", gatewayAddViewModel.mDeviceModel?.pid)
                    .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", mNewVersion)
                    .withParcelable(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_GATEWAY_HUP_STATUS",
                        gatewayAddViewModel.hubDetailResp
                    )
                    .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", true)
                    .navigation()
                // Posted before this activity finishes, so any subscriber to EvFinishAfterSuccess
                // receives it first.
                EventBus.getDefault().post(EvFinishAfterSuccess())
                requireActivity().finish()
            }
            "010320",
            "010324",
            "010325",
            "010326",
            "010327",
            "010328",
            "010329",
            "010330",
            "010331",
            "010332",
            "010333",
            "010334",
            "010392",
            "010395",
            "010501",
            "010801",
            "010802",
            "010891",
            "010901",
            "011002",
            "011101",
            "011102" -> {
                // All of these model codes share one update route that takes no extra fields.
                ARouter.getInstance()
                    .build("/device_setting_ota/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                    .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", mNewVersion)
                    .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", true)
                    .navigation()
                requireActivity().finish()
            }

            /*Aegis*/
            "010601" -> {
                // Besides the shared fields, this route also receives the battery string "-1" and
                // the device's current firmware version.
                ARouter.getInstance()
                    .build("/aegis_ota/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                    .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", mNewVersion)
                    .withString(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY",
                        "-1"
                    )
                    .withString("com.briririo.smarthome.common.IntentKey.DEVICE_VERSION", mDeviceModel?.deviceVersion)
                    .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", true)
                    .navigation()
                requireActivity().finish()
            }
            /*keypad*/
            "010409" -> {
                ARouter.getInstance()
                    .build("/keypad_setting_ota/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                    .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", mNewVersion)
                    .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", true)
                    .navigation()
                requireActivity().finish()
            }
            else -> {
                // The safe call means nothing happens if the fragment is already detached.
                activity?.finish()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        HandlerUtil.removeAllRunnable()
        // Cancelling makes the pending request end in onFailure with isCanceled true, which
        // returns early.
        mCheckUpdateCall?.cancel()
    }
}
