/*
 * Runs the flow for adding a camera to an AI box. ARouter fills the binding code and PID from the
 * launch intent, Session resolves the PID to a DeviceModel, and an AddBoxIpcViewModel is created
 * with this activity as owner so the step fragments share the same instance. The navigation graph
 * is then inflated with step one as its start and the PID as its argument. The toolbar back arrow
 * goes through checkBackUp, and the ViewModel is disconnected when the activity is destroyed.
 */
package com.briririo.smarthome.compadddevice.boxipc

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess

import org.greenrobot.eventbus.EventBus

class AiBoxAddIpcActivity : BaseActivity() {
  // binding code:识别码, 由路由参数注入
  @JvmField
  var mBindingDeviceModelCode: String = ""

  // 由路由参数注入的设备 PID
  @JvmField
  var mAiBoxPid: String? = null
  /**
   * Set only by initViewModel; the step-one fragment dereferences it with !!, so it must be
   * non-null before that fragment initialises.
   */
  var mAiBoxDeviceModel: DeviceModel? = null
  private var mAddAiBoxViewModel: AddBoxIpcViewModel? = null

  private lateinit var mNavController: NavController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    //注入路由参数
    ARouter.getInstance().inject(this)
    setContentView(R.layout.activity_add_ai_box_ipc)
  }

  override fun initDataBeforeView() {
    // If there is no PID, or Session cannot resolve it, no ViewModel is created and
    // mAiBoxDeviceModel stays null.
    if (mAiBoxPid != null) {
      val deviceModel = Session.getDeviceModelByPID(mAiBoxPid!!)
      if (deviceModel != null) initViewModel(deviceModel)
    }
  }

  override fun initData() {
    mNavController = findNavController(R.id.navHostAddAiBoxIpcContainer)
    val navController = mNavController.navInflater.inflate(R.navigation.nav_graph_add_ai_box_ipc)
    navController.startDestination = R.id.ai_box_ipc_init_fragment
    // A missing PID is passed to the graph as an empty string rather than null.
    val bundle = Bundle().apply { putString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mAiBoxPid ?: "") }
    mNavController.setGraph(navController, bundle)
    initTitle()
  }

  fun initViewModel(deviceModel: DeviceModel) {
    mAiBoxDeviceModel = deviceModel
    mAddAiBoxViewModel = ViewModelProvider(this, InjectorUtil.getAddBoxIpcFactory(deviceModel)).get(
        AddBoxIpcViewModel::class.java)
    mBaseViewModel = mAddAiBoxViewModel!!
    //设置绑定的设备识别码
    mAddAiBoxViewModel!!.mBindingDeviceModelCode = mBindingDeviceModelCode
  }

  private fun initTitle() {
    initToolBar(checkNotNull(commonToolbar))
    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
    commonToolbar?.title = ""
    toolbarTitle?.text = resources.getString(R.string.key_add_select_type_navi_title)
    commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
    commonToolbar?.setNavigationOnClickListener { checkBackUp() }
    //设置页面可见样式
    mNavController.addOnDestinationChangedListener { controller, destination, arguments ->
      commonToolbar?.visibility = View.VISIBLE
      commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black);
    }
  }

  //返回按钮逻辑
  private fun checkBackUp() {
    val currentDestination: NavDestination? = mNavController.currentDestination
    when (currentDestination?.id) {
      // Leaving from step four first posts EvFinishAfterSuccess and then does the normal back
      // navigation.
      R.id.addBoxIpcStep4Fragment -> {
        EventBus.getDefault().post(EvFinishAfterSuccess())
      }
    }
    super.onBackPressed()
  }

  //Fragment 管理的按钮
  override fun handleBackPressed(): Boolean {
    finish()
    return true
  }

  //销毁时断开连接
  override fun onDestroy() {
    // Disconnect runs before super.onDestroy and is skipped when no ViewModel was created.
    mAddAiBoxViewModel?.disconnect()
    super.onDestroy()
  }

}
