/*
 * Hosts the AI box add-device flow. It creates AddAiBoxViewModel and AddDeviceViewModel in
 * activity scope, so step fragments that request them from requireActivity() with the same
 * factories share these instances and their state. initData builds the navigation graph in code
 * and then sets up the toolbar. The toolbar's back icon goes through checkBackUp, which decides
 * per screen whether to close, retry or step back.
 */
package com.briririo.smarthome.compadddevice.aibox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compadddevice.AddDeviceViewModel
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil

class AddAiBoxActivity : BaseActivity() {
    /**
     * Set in initData; initTitle and checkBackUp both read it, so both need initData to have run
     * first.
     */
    private lateinit var mNavController: NavController
    private lateinit var mAddAiBoxViewModel: AddAiBoxViewModel
    private lateinit var mAddDeviceViewModel: AddDeviceViewModel


    override fun initDataBeforeView() {
        val factory = InjectorUtil.getAiBoxFactory()
        mAddAiBoxViewModel = ViewModelProvider(this, factory).get(AddAiBoxViewModel::class.java)
        mAddDeviceViewModel =
            ViewModelProvider(this, InjectorUtil.getAddDeviceFactory()).get(
                AddDeviceViewModel::class.java
            )
    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostAddAiBoxContainer)
        val inflater = mNavController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph_add_ai_box)
        // The start destination is overridden before the graph is assigned, because assigning the
        // graph is what opens its start destination.
        graph.startDestination = R.id.addAiBoxStep1Fragment
        mNavController.graph = graph

        initTitle()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_ai_box)
    }

    private fun initTitle() {
        // 初始化ToolBar
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_family_add_device_add)
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }

        // Runs on every destination change and shows the toolbar again with the back icon.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility = View.VISIBLE
            commonToolbar!!.setNavigationIcon(R.mipmap.ic_usercenter_black)
        }
    }

    /**
     * Only the toolbar navigation icon calls this. The calibration start, calibration success and
     * kit bind screens close the whole activity, and the failure screen returns to calibration
     * start. Any other screen, or no current destination, gets the standard back handling.
     */
    private fun checkBackUp() {
        val currentDestination = mNavController.currentDestination?.id
        when (currentDestination) {
            R.id.autoCalibrate1Fragment,
            R.id.autoCalibrateSuccessFragment,//配网/校准成功
            R.id.kitBindFragment
            -> finish()
            R.id.autoCalibrateFailFragment//配网/校准失败
            -> {
                mNavController.navigate(R.id.action_autoCalibrateFailFragment_to_autoCalibrate1Fragment)
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    companion object {
        fun startActivity(context: Context, modelCode: String) {
            val intent = Intent(context, AddAiBoxActivity::class.java)
            // The extra key is a literal string, so a reader must use exactly the same text.
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE", modelCode)
            context.startActivity(intent)
        }
    }
}
