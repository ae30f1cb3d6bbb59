/*
 * Hosts the keypad setup screens in a navigation graph. onCreate injects the routed pid before
 * setting the layout. initData then needs that layout to find the NavController and set up the
 * toolbar, whose icon and title follow the destination. Back presses close the activity on the
 * start destination and otherwise go to the superclass handling.
 */
package com.briririo.smarthome.compadddevice.keypad

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compadddevice.R

class KeypadSetPropertiesActivity : BaseActivity() {

    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    @JvmField
    var pid: String? = null

    /**
     * Assigned in initData and read by the destination listener and checkBackUp; a back press
     * before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_keypad_set_properties)
    }

    override fun initDataBeforeView() {}

    override fun initData() {
        mNavController = findNavController(R.id.navHostKeypadSetPropertiesContainer)

        initTitle()
    }

    private fun initTitle() {
        // initToolBar is only called when the toolbar exists; the safe calls below also tolerate a
        // null toolbar.
        commonToolbar?.let {
            initToolBar(it)
        }
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_add_select_type_navi_title)
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener { onBackPressed() }
        // Only the jump and unlock destinations reset the toolbar and swap the navigation icon;
        // other destinations keep whatever icon was last set.
        mNavController.addOnDestinationChangedListener { _, dest, _ ->
            when (dest.id) {
                R.id.keypadSetJumpFragment, R.id.keypadSetUnlockFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_add_select_type_navi_title)
                }
            }
        }
    }

    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        toolbarRightIcon?.visibility = View.GONE
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    // On the start destination the activity closes instead of navigating back
    private fun checkBackUp() {
        val currentId = mNavController.currentDestination?.id
        // A null current destination never equals the start id, so it falls through to the
        // superclass back handling.
        if (currentId == mNavController.graph.startDestination) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
