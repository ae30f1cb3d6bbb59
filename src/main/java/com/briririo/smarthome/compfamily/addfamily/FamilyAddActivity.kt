/*
 * Hosts the add-family flow. initData takes the NavController from the nav host container and sets
 * up the toolbar. Every destination change resets the same navigation icon and create-family
 * title, so all steps share one title.
 */
package com.briririo.smarthome.compfamily.addfamily

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compfamily.R

/**
 * 添加家庭
 * @ClassName FamilyAddActivity
 */
class FamilyAddActivity : BaseActivity() {

    private lateinit var mNavController: NavController

    override fun initDataBeforeView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_add)
    }

    override fun initData() {
        mNavController = this.findNavController(R.id.navHostFamilyAddContainer)
        initTitle()
    }

    private fun initTitle() {
        initToolBar(commonToolbar!!)
        mNavController.addOnDestinationChangedListener { _, _, _ ->
            commonToolbar!!.setNavigationIcon(R.mipmap.ic_usercenter_black)
            toolbarTitle?.text = getString(R.string.key_family_create_title)
        }
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
    }


    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * Finishes the activity directly, so the toolbar button and the back key close the whole flow
     * instead of stepping back through the navigation graph.
     */
    private fun checkBackUp() {
        finish()
    }
}
