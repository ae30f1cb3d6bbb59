/*
 * Hosts the auto tracking settings screens for one device as a navigation graph with a shared
 * toolbar. initDataBeforeView reads the device from the intent and builds the view model from it.
 * initData then attaches KeepStateNavigator to the nav host, sets the graph and configures the
 * toolbar. The system back button and the toolbar arrow both go through checkBackUp, which reads
 * the view model, so the view model must exist before either can be used.
 */
package com.briririo.smarthome.devicesetting.aiservice.autotracking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.KeepStateNavigator
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R

class AiAutoTrackingActivity : BaseActivity() {
    private lateinit var mDeviceModel: DeviceModel
    private lateinit var mNavController: NavController
    private lateinit var aiAutoTrackingViewModel: AiAutoTrackingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_auto_tracking)
    }

    override fun initDataBeforeView() {
        // Both double-bangs throw if the intent or the device extra is missing, so callers must
        // pass a non-null device.
        mDeviceModel = intent!!.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")!!
        // The factory hands the device to the view model, and ViewModelProvider returns the same
        // instance for this activity across configuration changes.
        aiAutoTrackingViewModel = ViewModelProvider(
            this,
            AiAutoTrackingFactory(mDeviceModel)
        ).get(AiAutoTrackingViewModel::class.java)
    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostAiAutoTrackingContainer)
        val navHostFragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.navHostAiAutoTrackingContainer)
        val navigator = KeepStateNavigator(
            this,
            navHostFragment?.childFragmentManager!!,
            R.id.navHostAiAutoTrackingContainer
        )
        // The navigator is registered before setGraph so that the graph's destinations can be
        // resolved to it.
        mNavController.navigatorProvider.addNavigator(navigator)

        mNavController.setGraph(R.navigation.nav_graph_device_setting_ai_auto_tracking)

        initTitle()
    }

    private fun initTitle(){
        commonToolbar?.let { initToolBar(it) }
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.setTitle("")
        toolbarTitle?.text = getString(R.string.key_ipcSettings_auto_track_title)
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.view_titleText_color
            )
        )
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener { checkBackUp() }
        // Navigation calls this listener at once for the current destination, so the back icon set
        // above is replaced as soon as this runs.
        mNavController.addOnDestinationChangedListener { _, _, _ ->
            commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        }
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    // Close from the auto tracking page, otherwise go back to it
    private fun checkBackUp(){
        // Leaving is allowed only from the main tracking page; from any other page, back returns
        // to that page instead.
        if(aiAutoTrackingViewModel.mCurrentFragmentIndex == "AUTO_TRACKING"){
            finish()
        }else{
            // This navigates forward to the main page rather than popping the back stack.
            mNavController.navigate(R.id.aiAutoTrackingFragment)
        }
    }

    companion object{
        fun startActivity(context: Context, deviceModel: DeviceModel?){
            val intent = Intent(context,AiAutoTrackingActivity::class.java)
            // The key must match the one read in initDataBeforeView.
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE",deviceModel)
            context.startActivity(intent)
        }
    }
}
