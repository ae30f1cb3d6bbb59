/*
 * Shows the logger setting screen and binds its layout to a MainViewModel scoped to this activity.
 */
package com.briririo.logger

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.logger.databinding.ActivityBriririoLoggerSettingBinding
import com.briririo.smarthome.base.BaseActivity

/**
 * Logger settings (route /log_setting/activity): the switch of the log view, kept by
 * MainViewModel.
 */
class BriririoLoggerSettingActivity : BaseActivity() {

    private val mViewModel by lazy {
        // ViewModelProvider(this) keeps one MainViewModel across configuration changes of this
        // activity.
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    override fun initDataBeforeView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills ARouter's autowired fields before the layout is bound.
        ARouter.getInstance().inject(this)
        setContentViewWithDataBinding(R.layout.activity_briririo_logger_setting)
        (mDataBinding as ActivityBriririoLoggerSettingBinding).apply {
            viewModel = mViewModel
            // Without a lifecycle owner the binding would not observe LiveData in the layout, so
            // the switch would not follow the ViewModel.
            lifecycleOwner = this@BriririoLoggerSettingActivity
        }
    }

    /**
     * Runs inside setContentView, before the binding is handed back: the binding is set up in
     * onCreate once it is.
     */
    override fun initData() {
    }
}
