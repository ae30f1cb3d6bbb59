/*
 * Manages a local log store from one screen. While the screen is visible it binds to
 * LogInspectionService so the user can trigger an immediate upload. It shows the record count from
 * BSLogcatMainViewModel, lets the user clear the store, and toggles a debug flag stored per user.
 * Export to a spreadsheet is a chain of steps: the export button calls exportAllToExcel,
 * queryDataMD delivers the rows, and the rows are cached in readExcelList. A create-document
 * picker then opens, and onActivityResult passes the chosen Uri and the cached rows to ExcelUtil,
 * which calls exportSuccess or exportFailed.
 */
package com.briririo.logger.logcat

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.logger.R
import com.briririo.logger.logcat.utils.ExcelUtil
import com.briririo.logsystem.services.LogInspectionService
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.cookiebar2.CookieBar
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.activity_logcat_main.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class BSLogcatMainActivity : BaseActivity() {

    /**
     * Set true only in onServiceConnected, and checked in onStop so that unbindService is called
     * only after a connection was reported.
     */
    private var mBound: Boolean = false
    /**
     * Null until onServiceConnected runs, so the upload action does nothing before the service is
     * connected.
     */
    var mService: LogInspectionService? = null
    /**
     * Request code that onActivityResult matches to recognise the document picker's result.
     */
    private val DIR_SELECTOR_CODE = 20000

    private val mViewModel: BSLogcatMainViewModel by lazy {
        ViewModelProvider(this)[BSLogcatMainViewModel::class.java]
    }

    /**
     * Holds the rows from the latest queryDataMD emission until the document picker returns,
     * because onActivityResult has no other way to reach them.
     */
    private var readExcelList: List<Map<Int, Any>> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_logcat_main)
    }

    override fun initDataBeforeView() {

    }



    override fun onStart() {
        super.onStart()
        // 绑定服务
        Intent(this, LogInspectionService::class.java).also { intent ->
            bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        super.onStop()
        if (mBound) {
            unbindService(connection)
            mBound = false
        }
    }


    /**
     * The debug switch gets its saved state here, before handleClick registers its listener, so
     * setting the initial state cannot call setDebugAble through that listener.
     */
    override fun initData() {
        //需要做个限制 只保存最近的1000条数据
        MKSettingUtil.setLogMaxCounts(1000)
        //根据UID判断 是否开启debug模式
        val debugAble = MKSettingUtil.isDebugAble(Session.getUserInfo()?.uid)
        CSIDebugMode.mSwitchBtn?.setChecked(debugAble,false)

        initTitle()
        observe()
        handleClick()
    }

    /**
     * 初始化 toolbar
     */
    private fun initTitle() {
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_logger_title)
        toolbarRightIcon?.visibility = View.GONE
        toolbarRightIcon?.setImageDrawable(
            ContextCompat.getDrawable(
                this, R.mipmap.ic_common_setting
            )
        )
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this, R.color.view_titleText_color
            )
        )
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener {
            finish()
        }
    }

    private fun observe() {

        // allCountsMD may be null, in which case nothing is observed. A count of zero also closes
        // the progress loader, since an empty store has nothing further to load.
        mViewModel.allCountsMD?.observe(this@BSLogcatMainActivity, Observer {
            tvRecordTitle.text = getString(R.string.key_logger_total_records, it.toString()).format()
            if (it == 0) {
                closeProgressLoading()
            }
        })

        mViewModel.queryDataMD.observe(this@BSLogcatMainActivity, Observer {
            closeProgressLoading()
            // A result with a single row is handled like an empty one: an error toast is shown and
            // no file picker opens.
            if (it.isEmpty() || it.size < 2) {
                showTopToastError(getString(R.string.key_logger_export_no_data))
                return@Observer
            }
            //有数据的情况下是应该 创建excel
            readExcelList = it
            openFolderSelector()
        })
    }

    // 定义connection实例
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Assumes the service returns its LocalBinder, which means it runs in this process;
            // any other binder type would throw here.
            val binder = service as LogInspectionService.Companion.LocalBinder
            mService = binder.getService()
            mBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    private fun handleClick() {
        /**
         * 上传文件到后台
         */
        btnUploadToServer.onClick {
            DialogUtils.showOkCancelDialog(this@BSLogcatMainActivity,
                getString(R.string.key_logger_upload_database),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok), object : OnDialogOkCancelListener{
                    override fun rightButton() {
                        showProgressLoading()
                        // If the service has not connected yet, mService is null and the upload is
                        // skipped; the progress loader is closed once the call returns either way.
                        mService?.uploadImmediately()
                        closeProgressLoading()
                    }

                    override fun leftButton() {
                    }
                } )
        }

        /**
         * 导出本地
         */
        btnExportToCVS.onClick {
            showProgressLoading()
            mViewModel.exportAllToExcel()
        }

        /**
         * 清空缓存
         */
        btnClearCache.onClick {
            DialogUtils.showOkCancelDialog(this@BSLogcatMainActivity,
                getString(R.string.key_logger_clear_database),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok), object : OnDialogOkCancelListener{
                    override fun rightButton() {
                        // The success toast is shown only from the callback that deleteAll
                        // invokes.
                        mViewModel.deleteAll{
                            showTopToast(getString(R.string.key_logger_clear_success))
                        }
                    }

                    override fun leftButton() {
                    }
                } )

        }

        // The new state is saved under the current user's uid, which may be null when Session has
        // no user info.
        CSIDebugMode.mSwitchBtn?.setOnCheckedChangeWidgetListener { buttonView, isChecked ->
            MKSettingUtil.setDebugAble(Session.getUserInfo()?.uid, isChecked)
            ViseLog.i("开启Debug模式： $isChecked")
        }
    }

    private fun openFolderSelector() {
        // ACTION_CREATE_DOCUMENT lets the user choose both the location and the name of a new
        // file. The suggested name is the current time in milliseconds plus ".xlsx", for example
        // 1234567890123.xlsx.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.type = "application/*"
        intent.putExtra(Intent.EXTRA_TITLE,  "${System.currentTimeMillis()}.xlsx") // 指定新建文件时的默认文件名
        startActivityForResult(intent, DIR_SELECTOR_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 在onActivityResult()方法中获取文件保存路径
        if (requestCode == DIR_SELECTOR_CODE && resultCode == Activity.RESULT_OK) {
            // On RESULT_OK a result intent is assumed. If it carries no Uri, the method returns
            // before the loader is shown and nothing is written.
            val uri: Uri = data!!.data ?: return
            ViseLog.i("onActivityResult: filePath：${uri.path}")
            //写入文本
            showProgressLoading()
            CookieBar.build(this).setMessage(getString(R.string.key_logger_export_writing)).setDuration(2000)
                .setBackgroundColor(R.color.app_foreground_color).show()
            // Both callbacks close the progress loader that was opened above, so ExcelUtil must
            // call exactly one of them for the loader to close.
            ExcelUtil.writeExcelNew(this, readExcelList, uri, ::exportSuccess, ::exportFailed)
        }

    }

    internal fun exportSuccess(){
        closeProgressLoading()
        showTopToast(getString(R.string.key_logger_export_export_success))
    }

    internal fun exportFailed(){
        closeProgressLoading()
        showTopToastError(getString(R.string.key_logger_export_export_failed))
    }



}
