/*
 * Looks up a doorbell by the pid in its launch intent, then shows a toolbar with a back arrow, the
 * settings title and the doorbell's name.
 */
package com.briririo.smarthome.compsentry

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.DeviceModel

/**
 * Doorbell main page (`/doorbell_main/activity`): the doorbell's name under the device settings
 * title. Nothing in the app opens it.
 */
class DoorBellMainActivity : BaseActivity() {

    private var mDeviceModel: DeviceModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doorbell_main)
    }

    override fun initDataBeforeView() {
        // The pid must be stored under exactly this literal key. Without it, pid is null and that
        // null goes to the session lookup.
        val pid = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
        mDeviceModel = Session.getDeviceModelByPID(pid)
    }

    override fun initData() {
        val toolbar = findViewById<Toolbar>(R.id.tb_common_toolbar)
        // Emptied before setSupportActionBar so the toolbar shows no title of its own. The visible
        // title is the separate TextView set below.
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.mipmap.ic_back)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.deviceSettingTitle)
        findViewById<TextView>(R.id.tv_doorbell_main_nick).text = mDeviceModel?.deviceName ?: ""
    }
}
