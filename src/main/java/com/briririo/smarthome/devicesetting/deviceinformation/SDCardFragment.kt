/*
 * Shows a device's SD card state and lets the user format the card. initData finds the device
 * model from the hosting activity's pid, builds the fragment-scoped view model, starts a query and
 * then wires the button and observers. Each observer clears its LiveData to null after handling a
 * reply, so re-registering never replays an old result. After a successful format, the card is
 * drawn as empty, mFormat is set and the card is queried again. While mFormat is set, a "not
 * exist" reply is ignored, because the card may not be mounted yet.
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentSdCardBinding
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * desc   : sdCard
 */

class SDCardFragment : BaseFragment() {
    override fun layoutId() = R.layout.fragment_sd_card

    private var mDeviceModel: DeviceModel? = null
    var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private var binding: FragmentSdCardBinding? = null
    /**
     * Total capacity in MB from the last query that found a card. It stays 0 until such a reply
     * arrives.
     */
    private var mTotalCapacity: Int = 0

    //是否在进行格式化动作
    private var mFormat: Boolean = false


    override fun initData() {
        binding = mBaseBinding as FragmentSdCardBinding

        (activity as? DeviceSettingActivity)?.pid?.let { PID ->
            Session.getDeviceModelByPID(PID)?.let { mDeviceModel = it }
        }
        // Returning here leaves mTUTKViewModel null, so no query is sent and no observer is
        // registered.
        if (mDeviceModel == null) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        val factory = DeviceSettingTUTKFactory(mDeviceModel!!)
        mTUTKViewModel = ViewModelProvider(this, factory).get(DeviceSettingTUTKViewModel::class.java)
        // This spinner is closed by the querySdCardMD observer when the reply comes in.
        showProgressLoading()
        mTUTKViewModel?.querySdCard()
        handleClick()
        observe()
    }

    private fun handleClick() {
        binding?.btnFormatSdCard?.onClick {
            DialogUtils.showOkCancelDialog(
                context = requireContext(),
                message = getString(R.string.key_ipcSettings_sd_card_format_tips),
                leftLabel = getString(R.string.key_common_cancel),
                rightLabel = getString(R.string.key_common_ok),
                listener = object : OnDialogOkCancelListener {
                    // The spinner opened here is closed by the formatSdcardMD observer.
                    override fun rightButton() {
                        showProgressLoading() // 转圈动画
                        mTUTKViewModel?.formatSdcard()
                    }

                    override fun leftButton() {}
                })
        }
    }

    private fun observe() {
        //查询SD信息的会传监听
        mTUTKViewModel?.querySdCardMD?.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The null is skipped by it?.let, so this value is handled once.
                mTUTKViewModel?.querySdCardMD?.postValue(null)
                closeProgressLoading()

                val resultFlag = it.exitflag.value
                //格式化中，不显示未检测到SD卡
                if (resultFlag.toInt() == IOContolRef.APP_SD_INFORMATION_RESP.SD_INFORMATION_NOT_EXIST && mFormat) {
                    // The spinner is already closed, and mFormat stays set, so the empty card
                    // drawn after formatting stays on screen until a reply reports a card.
                    return@Observer
                }
                // Any other reply ends format mode before the view is drawn.
                mFormat = false
                if (resultFlag.toInt() == IOContolRef.APP_SD_INFORMATION_RESP.SD_INFORMATION_NOT_EXIST) {
                    sdcardNotEnableView()
                } else {
                    // The total is kept so a later successful format can draw the card as empty
                    // without a new query.
                    mTotalCapacity = it.total.value.toInt()
                    ableView(it.total.value.toInt(), it.free.value.toInt())
                }
            }
        })
        mTUTKViewModel?.formatSdcardMD?.observe(viewLifecycleOwner, Observer {
            it?.let {
                mTUTKViewModel?.formatSdcardMD?.postValue(null)
                closeProgressLoading()
                // On success, free equals total. For example, total 30720 MB shows 30.00 GB total,
                // 30.00 GB available, 0.00 GB used and 0%.
                if (it.success()) {
                    //格式化成功,重新刷新数量
                    showProgressLoading()
                    // With a total of 0, ableView would divide by zero when it works out the
                    // percentage.
                    if (mTotalCapacity > 0) {
                        ableView(mTotalCapacity, mTotalCapacity)
                    }
                    mFormat = true
                    mTUTKViewModel?.querySdCard()
                } else {
                    DialogUtils.showOkDialog(
                        context = requireContext(),
                        message = getString(R.string.key_ipcSettings_sd_card_format_fail_tip),
                        okLabel = getString(R.string.key_common_ok),
                        listener = object : OnDialogOkListener {
                            override fun rightButton() {}
                        })

                }

            }
        })
    }

    //未检测到SD卡
    private fun sdcardNotEnableView() {
        ViseLog.i("--sdcardNotEnableView--")
        binding?.tvSDStatus?.text = getString(R.string.key_ipcSettings_sd_card_ummounted_label)
        binding?.clNoSDCard?.visibility = View.VISIBLE
        binding?.clHaveSDCard?.visibility = View.GONE
        binding?.btnFormatSdCard?.visibility = View.GONE

    }

    private fun showSendFailedDialog() {
        showTopToastError(getString(R.string.key_ipcSettings_tutk_request_data_fail_tips))
    }

    //有SD卡时，展示内存
    private fun ableView(total: Int, free: Int) {
        binding?.clNoSDCard?.visibility = View.GONE
        binding?.clHaveSDCard?.visibility = View.VISIBLE
        binding?.btnFormatSdCard?.visibility = View.VISIBLE
        binding?.btnFormatSdCard?.isEnabled = true
        binding?.tvSDStatus?.text = getString(R.string.key_ipcSettings_sd_card_mounted_label)

        // The values arrive in MB, and 1024 MB make 1 GB. For example, 30000 MB becomes 29.296875
        // GB.
        val totalGB = total / 1024.0//MB转GB
        var freeGB = free / 1024.0//MB转GB
        // Less than 200 MB free is shown as 0 GB, so the card shows as full.
        if (free < 200) {
            freeGB = 0.0
        }
        val totalText = format(totalGB)
        val freeText = format(freeGB)
        // Used is taken from the rounded strings so the three labels agree. For example, "29.30"
        // minus "9.77" gives "19.53".
        val usedText = format((totalText.toFloat() - freeText.toFloat()).toDouble())
        binding?.tvTotal?.text = getString(R.string.key_ipcSettings_sd_card_total_label) + ": " + totalText + "GB"
        binding?.tvAvaliable?.text = getString(R.string.key_ipcSettings_sd_card_avalibale_label) + ": " + freeText + "GB"
        binding?.tvUsed?.text = getString(R.string.key_ipcSettings_sd_card_used_label) + ": " + usedText + "GB"
        // The percentage uses the unrounded GB values and the default locale with no decimals. For
        // example, (29.296875 − 9.765625) / 29.296875 × 100 = 66.67, shown as "67%".
        val numberFormat = NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 0
        val usedPercent = numberFormat.format((totalGB - freeGB) / totalGB * 100) + "%"
        binding?.CCPSdCard?.setProgressText(usedPercent)
        // The ring's scale is total GB, and it is filled to the used GB.
        binding?.CCPSdCard?.setMaxProgress(totalGB.toFloat())
        binding?.CCPSdCard?.setProgress((totalGB - freeGB).toFloat())
    }

    private fun format(value: Double): String {
        // BigDecimal keeps the exact binary value of the double. HALF_EVEN then rounds it to two
        // places, so 0.0 gives "0.00".
        val bigDecimal = BigDecimal(value)
        val format = bigDecimal.setScale(2, RoundingMode.HALF_EVEN)
        return format.toString()
    }

}
