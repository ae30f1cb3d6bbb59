/*
 * Hosts the family screens in a navigation graph and keeps one shared toolbar in step with
 * whichever destination is showing. ARouter injects familyId from the intent in onCreate. A view
 * model then holds the family record read from Session for that id. The toolbar title and right
 * icon are rebuilt on every destination change, and the title is refreshed when the view model
 * reports that the family changed. Back presses and the toolbar's navigation icon follow the same
 * rule: finish from the family detail screen, otherwise use the default back handling.
 */
package com.briririo.smarthome.compfamily.family

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity

class FamilyActivity : BaseActivity() {

    /**
     * Created on first access with the factory from InjectorUtil; because the provider is scoped
     * to this activity, the same instance survives configuration changes.
     */
    private val mViewModel by lazy { ViewModelProvider(this, InjectorUtil.getFamilyFactory()).get(FamilyViewModel::class.java) }
    private lateinit var mNavController: NavController

    // Filled in by ARouter's injector from the launching intent
    lateinit var familyId: String

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads familyId; if the intent lacks the extra, the lateinit
        // property stays unset and any read throws.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_family)
    }

    override
    fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just on creation.
        mViewModel.queryFamilyInfo()
    }

    override
    fun initDataBeforeView() {
        // Seeds the view model from the session cache using the injected id, so it depends on the
        // injection in onCreate having already run.
        mViewModel.homeFamilyInfo = Session.getFamilyById(familyId)
    }

    override
    fun initData() {
        // Must be assigned before initTitle and observe, since both use the controller.
        mNavController = findNavController(R.id.navHostFamilyContainer)
        initTitle()
        observe()
    }

    private
    fun initTitle() {
        initToolBar(commonToolbar!!)
        // NavController also invokes this listener at once for the current destination, so the
        // first screen gets its toolbar without a separate call.
        mNavController.addOnDestinationChangedListener { _, _destination, _ ->
            commonToolbar?.visibility = View.VISIBLE
            commonToolbar!!.setNavigationIcon(R.mipmap.ic_usercenter_black)
            //1.单行显示
            toolbarTitle?.setSingleLine()
            //1.2 超出部分使用省略号表示
            toolbarTitle?.ellipsize = TextUtils.TruncateAt.END
            // The right icon is one reused view, so each branch sets its visibility, and the
            // branches that show it also set its click target. Otherwise the previous
            // destination's image or action would carry over.
            when (_destination.id) {
                R.id.familyDetailFragment -> {
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarTitle?.text = mViewModel.homeFamilyInfo?.family?.familyName
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_common_setting)
                    toolbarRightIcon?.setOnClickListener {
                        mNavController.navigate(R.id.action_familyDetailFragment_to_familyEditFragment)
                    }
                }
                R.id.familyEditFragment -> {
                    toolbarTitle?.text = mViewModel.homeFamilyInfo?.family?.familyName
                    toolbarRightIcon?.visibility = View.GONE
                }
                R.id.familyDeviceListFragment -> {
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_home_common_add)
                    toolbarTitle?.text = getString(R.string.key_family_detail_devices)
                    toolbarRightIcon?.setOnClickListener {
                        mNavController.navigate(R.id.action_familyDeviceListFragment_to_familyAddDeviceFragment)
                    }
                }
                R.id.familyAddDeviceFragment -> {
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_family_add_device_title)
                }
                R.id.familySceneListFragment -> {
                    toolbarRightIcon?.visibility = View.VISIBLE
                    // The scene list's toolbar depends on currentSceneType. "SceneArm" hides the
                    // icon, and "SceneCustom" turns it into an add button that opens
                    // SceneCreateActivity for this family. Any other value leaves the icon visible
                    // with whatever image and listener it already had.
                    if (mViewModel.currentSceneType == "SceneArm") {
                        toolbarRightIcon?.visibility = View.GONE
                        toolbarTitle?.text = getString(R.string.key_family_detail_security_scenes)
                    } else if (mViewModel.currentSceneType == "SceneCustom") {
                        toolbarTitle?.text = getString(R.string.key_family_detail_custom_scenes)
                        toolbarRightIcon?.setImageResource(R.mipmap.ic_home_common_add)
                        toolbarRightIcon?.setOnClickListener {
                            SceneCreateActivity.startActivity(this, familyId)
                        }
                    }
                }
                R.id.familyDeviceDetailFragment -> {
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_family_device_detail_title)
                }
                R.id.systemDefaultBgListFragmentFamily -> {
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text =
                        getString(R.string.key_ipcSettings_reply_system_default)
                }
                else -> {
                    // Destinations not listed above show the family name with the right icon
                    // hidden.
                    toolbarTitle?.text = mViewModel.homeFamilyInfo?.family?.familyName
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_common_setting
                        )
                    )
                    toolbarRightIcon?.visibility = View.GONE
                }
            }
        }
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
    }

    private fun observe() {
        // Ignores the emitted value and rereads the family from Session. Only the edit screen's
        // title is updated here; other destinations pick up the new name the next time the
        // listener runs.
        mViewModel.updateHomeFamilyInfoMD.observe(this) {
            mViewModel.homeFamilyInfo = Session.getFamilyById(familyId)
            if (mNavController.currentDestination?.id == R.id.familyEditFragment) {
                toolbarTitle?.text = mViewModel.homeFamilyInfo?.family?.familyName
            }
        }
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    private
    fun checkBackUp() {
        // Finishing from the detail screen closes the whole activity; any other destination defers
        // to the default back handling.
        if (mNavController.currentDestination?.id == R.id.familyDetailFragment) {
            this.finish()
        } else {
            super.onBackPressed()
        }
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes only when request code 1 returns RESULT_OK with the extra equal to 1. Missing
        // data yields null and a missing extra yields 0, and neither finishes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val activityResultCode = data?.getIntExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ACTIVITY_RESULT_CODE", 0)
            if (activityResultCode == 1) {
                this.finish()
            }
        }
    }

}
