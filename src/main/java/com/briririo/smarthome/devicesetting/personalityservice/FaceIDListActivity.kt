/*
 * Hosts the face-ID screens in one navigation graph that always starts at the list fragment, and
 * keeps the shared toolbar in step with whichever screen is shown. onCreate injects the intent
 * extras before the layout is set. initData builds the graph and then sets up the toolbar. The
 * toolbar's back icon and the system back button both go through checkBackUp. That method either
 * closes the activity, asks before leaving the example screen, or pops the back stack.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils

class FaceIDListActivity : BaseActivity() {
    /**
     * Filled from the device-pid intent extra during injection; stays null when that extra is
     * absent.
     */
    var pid: String? = null
    private lateinit var mNavController: NavController
    /**
     * Created on first use through the injected factory; checkBackUp reads its valid-face count.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getFaceIDFactory()
        )[FaceIDViewModel::class.java]
    }

    /**
     * Request code handed to requestPermissionsIfNecessary for every call of
     * requestPermissionsController.
     */
    private val mCameraRequestPermissionCode = 6

    /**
     * Exposed as a plain field so the injector can assign it; it stays false unless the intent
     * carries the extra.
     */
    @JvmField
    var flag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so that pid and flag already hold the intent values when the
        // screens build.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_face_id_list)
    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostFaceIdListContainer)
        val mGraph = mNavController.navInflater.inflate(R.navigation.nav_graph_face_id_list)
        // The start destination is set on the inflated graph before it is assigned, because
        // assigning the graph navigates to its start.
        mGraph.setStartDestination(R.id.faceIDListFragment)
        mNavController.graph = mGraph
        // Must follow the mNavController assignment, since initTitle registers a destination
        // listener on it.
        initTitle()
    }

    override fun initDataBeforeView() {

    }

    private fun initTitle() {
        commonToolbar?.let { initToolBar(it) }
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.title = ""
        toolbarTitle?.text = this.getString(R.string.key_ipcSettings_face_id)
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.view_titleText_color
            )
        )
        setSupportActionBar(commonToolbar)
        // The toolbar back icon takes the same path as the system back button, after resetting the
        // toolbar.
        commonToolbar?.setNavigationOnClickListener {
            initToolBarStatus()
            checkBackUp()
        }

        // Navigation also calls this listener once at registration for the current destination, so
        // the list screen's toolbar is set up at once.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.faceIDDetailsFragment, R.id.faceIDCollectGuideFragment, R.id.faceIDListOfExampleFragment, R.id.faceIDCameraCollectFragment, R.id.faceIDListOfExampleFragment, R.id.faceIDImportFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = this.getString(R.string.key_ipcSettings_face_id)
                }
                // Only the list screen shows the right-hand icon; on every other screen
                // initToolBarStatus hides it.
                R.id.faceIDListFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = this.getString(R.string.key_ipcSettings_face_id)

                    toolbarRightIcon?.visibility = View.VISIBLE
                }
            }
        }
    }

    //状态初始化
    private fun initToolBarStatus() {
        // Common reset applied before each screen's own toolbar tweaks, so icons from a previous
        // screen never linger.
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        toolbarRightTitle?.visibility = View.GONE
        toolbarRightIcon?.visibility = View.GONE
    }


    /***********************
     * 选择权限方法, 检查权限设置
     * @param block (() -> Unit) 权限通过后的回调
     * @param vararg permissionArray (kotlin.String) 需要设置的权限
     */
    fun requestPermissionsController(
        block: () -> Unit,
        vararg permissionArray: String
    ) {
        // Clears the shared list first, so permissions from an earlier call are not requested
        // again.
        permissions.clear() // 每次调用,都移除前面老数据
        permissions.addAll(permissionArray)
        // The block is passed on as the callback that runs after the permissions are granted; the
        // other callback does nothing.
        requestPermissionsIfNecessary(mCameraRequestPermissionCode, {
        }, block) // 检查权限
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        val id = mNavController.currentDestination?.id

        // On the start destination (the list), back closes the whole activity instead of popping.
        if (id == mNavController.graph.startDestination) {
            finish()
        } else if (id == R.id.faceIDListOfExampleFragment) {
            // For example, with 3 valid faces the exit confirmation appears, while with 5 or more
            // the screen pops at once. The isFinishing check keeps the dialog from opening on an
            // activity that is closing.
            if (mViewModel.mValidFaceCountSuccess < 5 && !isFinishing) {
                DialogUtils.showOkCancelDialog(
                    this,
                    this.getString(R.string.key_ipcSettings_face_id_create_exit_alert_tip),
                    this.getString(R.string.key_common_ok),
                    this.getString(R.string.key_common_cancel),
                    object : OnDialogOkCancelListener {
                        override fun leftButton() {
                            // Confirming pops one screen; the right button only dismisses the
                            // dialog, so the user stays put.
                            mNavController.popBackStack()
                        }

                        override fun rightButton() {
                        }
                    })
            } else {
                mNavController.popBackStack()
            }
        } else super.onBackPressed()
    }

}
