/*
 * Hosts the family list screens inside a navigation host fragment. It sets up a toolbar with a
 * back arrow that finishes the activity and an add icon that opens the family-add route. initData
 * registers a KeepStateNavigator on the host's child fragment manager before it loads the
 * navigation graph.
 */
package com.briririo.smarthome.comphome.scene

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.findNavController

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.KeepStateNavigator
import com.briririo.smarthome.comphome.R

import org.jetbrains.anko.sdk27.coroutines.onClick

class FamilyListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_list)
    }

    override fun initDataBeforeView() {

    }

    override fun initData() {
        // 获取当前 NavController 用于执行页面导航操作
        val navController = findNavController(R.id.navFamilyListContainer)

        // If the host fragment is missing, no custom navigator is added and only the controller's
        // default navigators handle the graph.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navFamilyListContainer)
        navHostFragment?.childFragmentManager?.let {
            // 创建 KeepStateNavigator + 初始化参数
            val keepStateNavigator = KeepStateNavigator(
                this, it,
                R.id.navFamilyListContainer
            )
            // 注册 Navigator 用于管理跳转
            navController.navigatorProvider.addNavigator(keepStateNavigator)
        }

        // 加载Navigation graph
        navController.setGraph(R.navigation.nav_graph_family_list)

        // 标题栏
        initToolBar(commonToolbar)
        // The built-in title is cleared so that only the text placed in toolbarTitle is shown.
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_home_menu_family_label)

        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarRightIcon?.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_home_common_add))
        toolbarRightIcon?.visibility = View.VISIBLE
        toolbarRightIcon?.onClick {
            ARouter.getInstance().build("/family_add/activity").navigation()
        }

        commonToolbar?.setNavigationOnClickListener {
            finish()
        }
    }
}
