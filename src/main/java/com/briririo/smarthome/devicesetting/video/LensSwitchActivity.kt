/*
 * Shows whether a camera device's lens is on or off, and changes it. The PID injected by ARouter
 * selects a DeviceModel from Session, and that model builds the TUTK view model. initData then
 * wires the two cards, registers the LiveData observers and requests the current state. Each
 * observer handles a non-null value and then posts null, so the same result is not handled twice.
 * currentStatus holds the state last chosen or reported, and the card highlights follow it. A lost
 * connection or a communication error opens a retry dialog.
 */
package com.briririo.smarthome.devicesetting.video

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

import org.jetbrains.anko.sdk27.coroutines.onClick

class LensSwitchActivity : BaseActivity() {

    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    lateinit var pid: String // 设备PID 必须赋值

    /**
     * True means the lens is on; a click sets it before the device answers, and a status reply
     * overwrites it.
     */
    private var currentStatus = false

    private var mDeviceModel: DeviceModel? = null

    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null

    //设备断开时的弹窗
    private var disConnectDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads pid, since reading the lateinit property while it is
        // unset throws.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_lens_switch)
    }

    /**
     * When Session has no model for this PID, mDeviceModel stays null and initData stops after
     * setting up the title.
     */
    override fun initDataBeforeView() {
        //取出DeviceModel
        Session.getDeviceModelByPID(pid)?.let {
            mDeviceModel = it
        }
    }

    override fun initData() {
        initTitle()

        // 必要检查
        if (mDeviceModel == null) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        // The null check above means the !! cannot throw here; the factory hands the device model
        // to the view model.
        mTUTKViewModel = ViewModelProvider(
            this,
            DeviceSettingTUTKFactory(mDeviceModel!!)
        )
            .get(DeviceSettingTUTKViewModel::class.java)

        handleClick()
        observe()
        deviceOfflineObserve()
        // The spinner is closed by the status observer, or by the else branch of the reconnect
        // observer.
        showProgressLoading()
        mTUTKViewModel?.getLensSwitchStatus()
    }

    private fun initTitle() {
        this.commonToolbar?.let {
            initToolBar(it)
        }
        this.commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        this.commonToolbar?.title = ""
        this.toolbarTitle?.text = getString(R.string.key_ipcSettings_lens_subtitle)
        this.commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(this.commonToolbar)
        this.commonToolbar?.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * 统一注册
     * ViewModel数据监听
     */
    private fun observe() {
        //获取镜头开关状态
        mTUTKViewModel?.getLensSwitchStatusMD?.observe(this, Observer {
            if (it != null) {
                closeProgressLoading()
                // Clearing the value stops a redelivered old status from being applied again.
                mTUTKViewModel?.getLensSwitchStatusMD?.postValue(null)

                // A missing uEnable or value falls back to 0, which reads as lens open; for
                // example, a value of 1 gives enable 1, currentStatus false and the off card
                // highlighted.
                val enable: Byte = it.uEnable?.value?.toByte() ?: 0

                ViseLog.i(enable)

                // 0 表示镜头打开
                currentStatus = enable == 0.toByte()
                uiSwitchCheck(currentStatus)
            }
        })

        //镜头开关
        mTUTKViewModel?.translateLensSwitchMD?.observe(this, Observer {
            if (it != null) {
                closeProgressLoading()
                mTUTKViewModel?.translateLensSwitchMD?.postValue(null)

                // currentStatus already holds the state the user clicked, so success keeps that
                // selection and failure shows its opposite, the state before the click.
                if (it.success()) {
                    //开关成功 设置Switch与实际状态一致
                    uiSwitchCheck(currentStatus)

                } else {
                    //操作失败
                    operateFailedToast()

                    //开关失败 设置Switch与之前状态一致
                    uiSwitchCheck(!currentStatus)
                }
            }
        })

        //设备重新连接后刷新状态
        mTUTKViewModel?.offlineLiveMD?.observe(this, Observer {
            // Both this observer and the one in deviceOfflineObserve watch offlineLiveMD; a value
            // of 0 or more refetches the status, while a negative value, or the null posted back
            // after handling, falls to the else branch and closes the spinner.
            if (it != null && it >= 0) {
                mTUTKViewModel?.getLensSwitchStatus()
            } else {
                closeProgressLoading()
            }
        })
    }

    private fun deviceOfflineObserve() {
        mTUTKViewModel?.offlineLiveMD?.observe(this, Observer {
            it ?: return@Observer
            if (it < 0) {
                showDataLoadFailedDialog()
            }
            // Posting null clears the event; the null then reaches the observer in observe and
            // closes the loading spinner.
            mTUTKViewModel?.offlineLiveMD?.postValue(null)
        })

        mTUTKViewModel?.mCommunicationTipsMD?.observe(this, Observer {
            it ?: return@Observer
            showDataLoadFailedDialog()
            mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
        })
    }

    /**
     * Drops the connection and replaces any earlier failure dialog so only the newest stays open;
     * cancel closes the screen and retry asks for the status again.
     */
    private fun showDataLoadFailedDialog() {
        //断开连接
        mTUTKViewModel?.disconnect {}

        //显示获取数据失败
        getString(R.string.key_ipcSettings_tutk_request_data_fail_tips).also { dialogTitle ->
            getString(R.string.key_common_cancel).also { leftBtnText ->
                getString(R.string.key_add_ble_error_retry).also { rightBtnText ->
                    disConnectDialog?.dismiss()
                    disConnectDialog = DialogUtils.showOkCancelDialog(this,
                        dialogTitle,
                        leftBtnText,
                        rightBtnText,
                        object : OnDialogOkCancelListener {
                            override fun leftButton() {
                                this@LensSwitchActivity.finish()
                            }

                            override fun rightButton() {
                                loadData()
                            }
                        })
                }
            }
        }
    }

    private fun loadData() {
        showProgressLoading(false)
        // Sends the same request as initData; its reply goes through the status observer, which
        // closes the spinner.
        mTUTKViewModel?.getLensSwitchStatus()
    }

    private fun handleClick() {
        //镜头开关打开
        findViewById<MyCardView>(R.id.mcvLensSwitchOn)?.onClick {
            // The cards update before the device replies; the result observer then confirms or
            // reverts them using currentStatus.
            currentStatus = true
            lensSwitchOn()
            showProgressLoading()
            mTUTKViewModel?.translateLensSwitch(true)
        }

        //镜头开关关闭
        findViewById<MyCardView>(R.id.mcvLensSwitchOff)?.onClick {
            currentStatus = false
            lensSwitchOff()
            showProgressLoading()
            mTUTKViewModel?.translateLensSwitch(false)
        }
    }

    /**
     * Maps a boolean to the two card styles, with true meaning lens on.
     */
    private fun uiSwitchCheck(isCheck: Boolean) {
        if (isCheck) {
            lensSwitchOn()
        } else {
            lensSwitchOff()
        }
    }

    /**
     * Restyles both cards so exactly one appears selected.
     */
    private fun lensSwitchOn() {
        //镜头开关打开
        findViewById<MyCardView>(R.id.mcvLensSwitchOn)?.setTextDrawableTop(R.mipmap.ic_setting_ipc_lens_on_select)
        findViewById<MyCardView>(R.id.mcvLensSwitchOn)?.setCardBackgroundColor(R.color.viewCard_background_color_selected)

        //镜头开关关闭
        findViewById<MyCardView>(R.id.mcvLensSwitchOff)?.setTextDrawableTop(R.mipmap.ic_setting_ipc_lens_off)
        findViewById<MyCardView>(R.id.mcvLensSwitchOff)?.setCardBackgroundColor(R.color.viewCard_background_color)
    }

    private fun lensSwitchOff() {
        //镜头开关关闭
        findViewById<MyCardView>(R.id.mcvLensSwitchOff)?.setTextDrawableTop(R.mipmap.ic_setting_ipc_lens_off_select)
        findViewById<MyCardView>(R.id.mcvLensSwitchOff)?.setCardBackgroundColor(R.color.viewCard_background_color_selected)

        //镜头开关打开
        findViewById<MyCardView>(R.id.mcvLensSwitchOn)?.setTextDrawableTop(R.mipmap.ic_setting_ipc_lens_on)
        findViewById<MyCardView>(R.id.mcvLensSwitchOn)?.setCardBackgroundColor(R.color.viewCard_background_color)
    }

    private fun operateFailedToast() {
        // Shown when the device rejects or fails a lens change.
        showTopToastError(getString(R.string.key_ipcSettings_lens_set_fail_tip))
    }

    private fun showFailedToast() {
        showTopToastError(getString(R.string.key_ipcSettings_tutk_request_data_fail_tips))
    }
}
