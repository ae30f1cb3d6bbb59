/*
 * Minimal screen whose toolbar shows a fixed title and a back icon, plus a handler that opens
 * AddAiBoxActivity. initData sets up the title through initTitle.
 */
package com.briririo.smarthome.compadddevice

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compadddevice.aibox.AddAiBoxActivity

class DemoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demo)
    }

    override fun initDataBeforeView() {

    }

    override fun initData() {
        initTitle()
    }


    private fun initTitle() {
        // commonToolbar!! requires BaseActivity to have set the toolbar before initData runs.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = "Ai-Box添加"
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        commonToolbar?.setNavigationOnClickListener { checkBackUp() }
    }

    /**
     * Takes a View parameter, the form used by android:onClick handlers; the parameter itself is
     * not read.
     */
    fun addAiBox(view: View) {
        val intent = Intent(this, AddAiBoxActivity::class.java)
        startActivity(intent)
    }

    fun login(view: View) {

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun checkBackUp() {
        // Calls the superclass directly, skipping this class's onBackPressed override, which only
        // delegates anyway.
        super.onBackPressed()
    }

}
