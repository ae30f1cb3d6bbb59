/*
 * Hosts the feedback screens inside a navigation host and sets up a toolbar with a back arrow. It
 * shows any cached feedback types at once, or shows a loading indicator when there are none. It
 * then asks the view model for devices and types, and closes the loader when the types arrive.
 * Both the toolbar arrow and the system back button go through checkBackUp, which moves up the
 * navigation graph and finishes only at the start destination.
 */
package com.briririo.smarthome.comphome.feedback

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.data.FeedBackListTypeModel

class FeedbackActivity : BaseActivity() {
    override fun initDataBeforeView() {
    }

    private var mNavController: NavController? = null
    /**
     * Built lazily on first use with the InjectorUtil factory; ViewModelProvider scopes the
     * instance to this activity, so it survives configuration changes.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFeedbackFactory()).get(FeedBackViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        initTitle()
    }

    private fun initTitle() {
        commonToolbar?.let { toolbar ->
            initToolBar(toolbar)
            toolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            toolbar.title = ""
        }
        toolbarTitle?.text = getString(R.string.key_home_menu_feedback_label)
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        // Before stepping back, the toolbar is reset to its base state: visible, no title, right
        // title and icon hidden.
        commonToolbar?.setNavigationOnClickListener {
            initToolBarStatus()
            checkBackUp()
        }
    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostFeedBackContainer)
        // On every destination change the title goes back to the feedback label.
        mNavController?.addOnDestinationChangedListener { _, _, _ ->
            toolbarTitle?.text = getString(R.string.key_home_menu_feedback_label)
        }
        // A non-empty cached list is shown at once with no loader; a null or empty list shows the
        // loader instead.
        MKDataUtil.getFeedbackTypeList(Array<FeedBackListTypeModel>::class.java)?.let { list ->
            if (list.isNotEmpty()) {
                mViewModel.updateData(list.toMutableList())
            } else {
                showProgressLoading()
            }
        } ?: showProgressLoading()
        mViewModel.feedBackDevices()
        mViewModel.feedbackTypes()
        // The loader closes on each emission of feedbackTypesMD, whatever the list holds.
        mViewModel.feedbackTypesMD.observe(this,{ models ->
            closeProgressLoading()
        })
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
        // If the controller is still null because initData has not run, back does nothing.
        mNavController?.let {
            val currentId = it.currentDestination?.id
            val startId = it.graph.startDestination
            // An unknown current destination also navigates up; only the start destination
            // finishes the activity.
            if (currentId == null || currentId != startId) {
                it.navigateUp()
            } else
                finish()
        }
    }
}
