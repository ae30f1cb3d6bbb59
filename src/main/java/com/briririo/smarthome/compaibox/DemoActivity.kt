/*
 * Demo activity that sets up the toolbar and, from a button handler, makes sure a device record
 * exists in Session before routing to the AI box settings screen with that device's pid. The
 * record is built from placeholder UID and password strings, with a pid and user id derived from
 * the UID. Both the toolbar back icon and the system back key end in the superclass's back
 * handling.
 */
package com.briririo.smarthome.compaibox

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.DeviceModel

class DemoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aibox_demo)
    }

    override fun initData() {
        initTitle()
    }

    /**
     * 初始化顶部标题栏
     */
    private fun initTitle() {
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_keypad_setting_manager)
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this@DemoActivity,
                R.color.view_titleText_color
            )
        )
        commonToolbar?.setNavigationOnClickListener { checkBackUp() }
    }

    /**
     * The single View parameter matches the signature used for layout onClick handlers.
     */
    fun aiBoxSetting(view: View){
        val deviceId = "YOUR_DEVICE_UID"
        val pid = "test_pid_aibox_"+deviceId
        // Registration happens before navigation, so the device record is in Session when the
        // settings screen opens with the same pid.
        initDeviceControl(pid,deviceId,"YOUR_DEVICE_PASSWORD")
        ARouter.getInstance().build("/aibox_setting/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",pid)
            .navigation()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    //返回上级
    private fun checkBackUp() {
        // Calls the superclass directly, skipping this class's onBackPressed override, which
        // itself only delegates.
        super.onBackPressed()
    }

    private fun initDeviceControl(pid:String,deviceId:String,password:String) {
        val hasDevice = Session.getDeviceModelByID(deviceId)
        // A device already in Session is left unchanged, so a new password is not applied to it.
        if(hasDevice==null) {
            val list = ArrayList<DeviceModel>()
            val userId = "test_userid_aibox_"+deviceId
            // Takes the last four characters of the UID: "ABCD1234" gives the name "AiBox-1234"; a
            // UID shorter than four characters throws.
            val devicePwd = deviceId.substring(deviceId.length - 4, deviceId.length)
            val deviceName = "AiBox-${devicePwd}"
            list.add(
                DeviceModel(
                    pid = pid,
                    userId = userId,
                    deviceId = deviceId,
                    deviceName = deviceName,
                    modelCode = "011001",
                    devicePassword = password
                )
            )
            Session.updateDeviceList(list)
        }

    }

    override fun initDataBeforeView() {
    }

    fun login(view: View) {
    }


}
