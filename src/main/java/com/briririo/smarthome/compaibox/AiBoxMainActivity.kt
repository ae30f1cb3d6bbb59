/*
 * Hosts the AI box settings navigation graph for one device. onCreate copies the router extras
 * into pid and destination. initDataBeforeView gives pid and the session's device model to the
 * view model. initData then inflates the graph, picks its start page from destination, passes both
 * values as arguments and sets up the toolbar. Back presses finish the activity on the start page
 * and otherwise use the default handling.
 */
package com.briririo.smarthome.compaibox

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import kotlinx.coroutines.Job
import org.jetbrains.anko.sdk27.coroutines.onClick

class AiBoxMainActivity : BaseActivity() {
    /**
     * Assigned only in initData, so initTitle, checkBackUp and back presses must not run before
     * it.
     */
    private lateinit var mNavController: NavController

    /**
     * Filled by the router injection only when the PID extra exists; otherwise it stays unset, and
     * reading it throws.
     */
    @Autowired
    lateinit var pid:String

    /**
     * The default 3 has no case of its own in initData, so it opens the settings page.
     */
    @Autowired
    @JvmField
    var destination:Int = 3

    var testJob: Job? = null

    /**
     * Created on first access with the device-setting factory; ViewModelProvider returns the same
     * instance while this activity's ViewModelStore lives.
     */
    private val mViewModel: AiBoxMainViewModel by lazy {
        ViewModelProvider(
            this, AiBoxInjector.getDeviceSettingFactory()
        )[AiBoxMainViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before anything reads pid or destination, because this is what copies the
        // intent extras into them.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_ai_box_main)
    }

    override fun initDataBeforeView() {
        mBaseViewModel = mViewModel
        mViewModel.pid = pid
        // The modelCode of this model is sent later by the add-device button, with a fixed default
        // when the value is null.
        mViewModel.deviceModelMD.value = Session.getDeviceModelByPID(pid)

    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostAiBoxMainContainer)
        val bundle = Bundle()
        // This key matches the one the router injection reads, so the start fragment sees the same
        // PID the activity received.
        bundle.putString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", pid)
        bundle.putInt("destination", destination)

        val graph = mNavController.navInflater.inflate(R.navigation.nav_graph_ai_box_setting)
        // The start page is picked from the "destination" extra
        graph.setStartDestination(
            when (destination) {
                0 -> {
                    R.id.aiBoxSettingFragment
                }
                // For example, destination 2 opens the child device list, while 3 or any unlisted
                // value falls to the settings page.
                1, 2 -> {
                    R.id.aiBoxChildDeviceFragment
                }
                4 -> {
                    R.id.aiBoxStorageManagerFragment
                }
                5 -> {
                    R.id.stationSirenSettingFragment
                }
                -1 -> {
                    R.id.aiboxTestFragment
                }
                else -> {
                    R.id.aiBoxSettingFragment
                }
            }
        )
        // The bundle becomes the start page's arguments. The graph must be set before initTitle
        // adds its listener, which is then called at once for the start page.
        mNavController.setGraph(graph, bundle)
        initTitle()
    }

    private fun initTitle() {
        commonToolbar?.let {
            initToolBar(it)
        }
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.setTitle("")
        toolbarTitle?.text = getString(R.string.key_ipcSettings_main_title)
        toolbarRightIcon?.let {
            it.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_common_add))
            // Opens the add-device route for this PID, passing the route to continue to, select
            // type "3" and the model code.
            it.onClick {
                ARouter.getInstance().build("/add_devices/activity").withString(
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                    pid
                ).withString(
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DESTINATION_URI",
                    "/aibox_addipc/activity"
                ).withString(
                    "com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE",
                    "3"
                )
                    .withString(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE",
                        mViewModel.deviceModelMD.value?.modelCode ?: "011001"
                    ).navigation()
            }
        }
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        // The toolbar arrow first resets the toolbar, then follows the same rule as the system
        // back key.
        commonToolbar?.setNavigationOnClickListener {
            initToolBarStatus()
            checkBackUp()
        }

        // The title follows each page's label. The child device page gets its own title and shows
        // the add icon only for personal devices; every other page hides it.
        mNavController.addOnDestinationChangedListener { controller, navDestination, bundle ->
            toolbarTitle?.text = navDestination.label
            if (navDestination.id == R.id.aiBoxChildDeviceFragment) {
                toolbarTitle?.text =
                    getString(R.string.key_ipcSettings_sub_device_list)
                if (Session.isPersonDeviceByPId(pid)) {
                    toolbarRightIcon?.visibility = View.VISIBLE
                } else {
                    toolbarRightIcon?.visibility = View.GONE
                }
            } else {
                toolbarRightIcon?.visibility = View.GONE
            }
        }
    }

    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        toolbarRightTitle?.visibility = View.GONE
        toolbarRightIcon?.visibility = View.GONE
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        // This compares against the start page chosen in initData, so leaving that page closes the
        // whole activity instead of popping the graph.
        if (mNavController.currentDestination?.id == mNavController.graph.startDestination) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        testJob?.cancel()
    }


}
