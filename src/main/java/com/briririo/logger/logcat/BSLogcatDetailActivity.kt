/*
 * Shows the logcat records screen: it inflates the layout in onCreate, then initData sets up the
 * toolbar, subscribes to the record count and wires the buttons. The record count and deletion
 * both go through a BSLogcatMainViewModel scoped to this activity. Clearing the cache first asks
 * for confirmation in a dialog, and only the confirm button triggers the database delete.
 */
package com.briririo.logger.logcat

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.logger.R
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.utils.DialogUtils

import org.jetbrains.anko.sdk27.coroutines.onClick

class BSLogcatDetailActivity : BaseActivity() {

    /**
     * Lazy, so the ViewModel is created on first use, once initData starts observing, rather than
     * at construction time.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(BSLogcatMainViewModel::class.java)
    }

    override fun initDataBeforeView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_logcat_main)
    }

    override fun initData() {
        initTitle()
        observe()
        handleClick()
    }

    private fun initTitle(){
        // The non-null assertion throws if the layout provides no toolbar; the later safe calls
        // never see null.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_logger_title)
        toolbarRightIcon?.visibility = View.GONE
        toolbarRightIcon?.setImageDrawable(ContextCompat.getDrawable(this@BSLogcatDetailActivity, R.mipmap.ic_common_setting))
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this@BSLogcatDetailActivity, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener {
            finish()
        }
    }

    private fun observe(){
        // The LiveData is nullable, so if it is null no observer is registered and the title keeps
        // its layout text.
        mViewModel.allCountsMD?.observe(this, Observer {
            val mTvRecordTitle : TextView = findViewById(R.id.tvRecordTitle)
            // getString inserts the count into the resource's placeholder, so a count of 42 fills
            // the total-records template with "42".
            val str = String.format(getString(R.string.key_logger_total_records, it.toString()))
            mTvRecordTitle.text = str
        })
    }

    private fun handleClick(){
        val mBtnExportToCVS : TextView = findViewById(R.id.btnExportToCVS)
        mBtnExportToCVS.onClick {

        }

        val mBtnClearCache : TextView = findViewById(R.id.btnClearCache)
        mBtnClearCache.onClick {
            DialogUtils.showOkCancelDialog(this@BSLogcatDetailActivity, getString(R.string.key_logger_clear_database),
                getString(R.string.key_common_cancel), getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        // The toast runs in deleteAll's callback, so success is shown only after
                        // the delete reports completion.
                        mViewModel.deleteAll {
                            showTopToast(getString(R.string.key_logger_clear_success))
                        }
                    }

                    override fun leftButton() {

                    }
                })
        }
    }

}
