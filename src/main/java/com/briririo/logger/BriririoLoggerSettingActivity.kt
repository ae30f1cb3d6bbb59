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
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    override fun initDataBeforeView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentViewWithDataBinding(R.layout.activity_briririo_logger_setting)
        initData()
    }

    override fun initData() {
        (mDataBinding as ActivityBriririoLoggerSettingBinding).apply {
            viewModel = mViewModel
            lifecycleOwner = this@BriririoLoggerSettingActivity
        }
    }
}
