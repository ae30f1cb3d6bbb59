/*
 * Activity that hosts the gallery screens in a navigation container and manages its toolbar. The
 * title follows each destination's label, and the toolbar is hidden on the browser destination.
 * The toolbar's back button resets the toolbar, then pops back inside the graph or finishes at the
 * start destination.
 */
package com.briririo.smarthome.compgallery

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.briririo.smarthome.base.BaseActivity

//本地相册
const val GALLERY_LOCAL = 1

//云存相册
const val GALLERY_CLOUD = 2

class GalleryHomeActivity : BaseActivity() {
    /**
     * Set in initTitle; checkBackUp returns without acting while it is null.
     */
    private var mNavController: NavController? = null
    override fun initDataBeforeView() {
    }

    /**
     * 编辑模式
     */
    private var mInEditStatus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_home)
        // Runs after setContentView because it looks up the toolbar and the nav host in that
        // layout.
        initTitle()
    }

    private fun initTitle() {
        //初始化toolbar
        commonToolbar?.let {
            initToolBar(it)
            it.setNavigationIcon(R.mipmap.common_back_yellow)
            it.title = ""
        }
        toolbarTitle?.text = getString(R.string.key_home_menu_photos_label)
        commonToolbar?.let { it.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color)) }
        //初始化标题栏
        setSupportActionBar(commonToolbar)
        // Resets the toolbar state before going back, so a hidden toolbar is shown again.
        commonToolbar?.setNavigationOnClickListener {
            initToolBarStatus()
            checkBackUp()
        }
        //导航组件监听设置标题
        val navController = findNavController(R.id.navHostGalleryContainer)
        mNavController = navController
        // The browser destination hides the toolbar; any other shows it and takes its label as the
        // title.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.galleryBrowserFragment) {
                findViewById<View>(R.id.tbCommonToolbar).visibility = View.GONE
            } else {
                toolbarTitle?.text = destination.label
                findViewById<View>(R.id.tbCommonToolbar).visibility = View.VISIBLE
            }
        }
    }

    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        toolbarRightTitle?.visibility = View.GONE
        toolbarRightIcon?.visibility = View.GONE
    }

    private fun checkBackUp() {
        // At the start destination the activity finishes; elsewhere super.onBackPressed pops the
        // back stack.
        val navController = mNavController ?: return
        val current = navController.currentDestination?.id
        val start = navController.graph.startDestination
        if (current != start) {
            super.onBackPressed()
        } else finish()
    }

    override fun initData() {
    }
}
