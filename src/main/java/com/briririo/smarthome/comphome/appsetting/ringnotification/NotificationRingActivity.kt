/*
 * Hosts the notification ring settings screens in a navigation host. The activity inflates the
 * layout, takes the NavController from it and sets up the toolbar. Both the toolbar navigation
 * icon and the system back press go through checkBackUp. That method closes the activity at the
 * top-level destinations and otherwise lets default back handling pop the navigation stack. A
 * permission section checks and requests a list of permissions under request code 2 and reacts to
 * the result.
 */
package com.briririo.smarthome.comphome.appsetting.ringnotification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

/**
 * 通知铃声设置宿主页面
 */
class NotificationRingActivity : BaseActivity() {

    override fun initDataBeforeView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_center_ring)
    }

    /**
     * Lateinit and assigned only in initData, so checkBackUp, onBackPressed and the destination
     * listener throw UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var navController: NavController

    override fun initData() {
        // The nav host view comes from the layout set in onCreate, so setContentView must have run
        // before this lookup.
        navController =
            findNavController(R.id.navHostUserCenterRingContainer)
        initTitle()

    }

    private fun initTitle() {
        commonToolbar?.let { initToolBar(it) }
        //设置toolbar左侧按钮
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""

        toolbarTitle?.text = getString(R.string.key_userCenter_info_item_notification_ring)
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)

        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }

        // This only reacts on entering userCenterMainFragment, and leaving it does not restore the
        // icon and title set above.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.userCenterMainFragment) {
                commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_info_list)
                toolbarTitle?.text = getString(R.string.key_userCenter_info_title)
            }
        }

    }

    /////////////////////////////// PermissionRequest ///////////////////////////////
    private val requestPermissionCode = 2

    private fun isPermissionGranted(permission: String) = ContextCompat.checkSelfPermission(
        this, permission
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * If even one permission is missing, the whole list is requested again, not only the missing
     * ones. When every permission is already granted, it only logs.
     */
    private fun requestPermissionsIfNecessary() {
        // check a list of permissions, and request all of them if any is not granted
        val permissionsToRequest = permissions.filterNot { isPermissionGranted(it) }
        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this, permissions.toTypedArray(), requestPermissionCode
            )
        } else {
            ViseLog.i("All permission agree")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestPermissionCode) {
            // Each grant result is paired with the permission at the same index. A denied CAMERA
            // entry shows a dialog whose left button finishes the activity and whose right button
            // does nothing.
            grantResults.forEachIndexed { index: Int, _: Int ->
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    ViseLog.i("Agree WRITE_EXTERNAL_STORAGE permission")
                } else if (permissions[index] == Manifest.permission.CAMERA) {
                    // permission not grant
                    DialogUtils.showOkCancelDialog(
                        this,
                        getString(R.string.key_launch_storage_permission_tips),
                        getString(R.string.key_launch_storage_permission_cancel),
                        getString(R.string.key_launch_storage_permission_ok),
                        object :
                            OnDialogOkCancelListener {
                            override fun leftButton() {
                                finish()
                            }

                            override fun rightButton() {

                            }

                        }
                    )
                }
            }
        }
    }


    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        // A null current destination matches neither id, so it goes to the default handling, as
        // any deeper destination does.
        val isStartDestination = navController.currentDestination?.id == navController.graph.startDestination
                || navController.currentDestination?.id == R.id.userCenterMainFragment
        if (isStartDestination) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
