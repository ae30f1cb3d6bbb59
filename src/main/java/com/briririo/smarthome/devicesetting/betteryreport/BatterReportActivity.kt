/*
 * Shows a battery report for one device, passed in the launching intent, as two two-column card
 * grids (today and average) plus chart data. initViewModel stores the device, registers observers
 * on the request's LiveData and fires queryAllReport; each observer hides the loading indicator
 * and copies the result into the view model's LiveData that the layout binds to. A bottom
 * select-list dialog lets the user pick a time span, and each choice calls queryAverageReport with
 * a window in seconds that ends now. getDataBindingConfig reads the lateinit mState, so it must
 * run after initViewModel.
 */
package com.briririo.smarthome.devicesetting.betteryreport

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseDataBindingActivity
import com.briririo.smarthome.base.decoration.GridHorizontalDecoration
import com.briririo.smarthome.base.wiget.CustomSelectListDialog
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.ReportDataCardModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.betteryreport.adapter.ReportDataCardAdapter
import com.briririo.smarthome.utils.HelpWebUtil
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.kunminx.binding_recyclerview.layout_manager.WrapContentGridLayoutManager
import com.vlog.ViseLog

class BatterReportActivity : BaseDataBindingActivity() {
    private lateinit var mState: BatteryReportViewModel
    private var mCustomSelectDialog: CustomSelectListDialog? = null
    private lateinit var mTodayAdapter: ReportDataCardAdapter
    private lateinit var mAverageAdapter: ReportDataCardAdapter
    override fun initViewModel() {
        mState = getActivityScopeViewModel(BatteryReportViewModel::class.java)

        // The key must match the one written in startActivity below; if it is absent the device is
        // null and the report is queried with an empty pid.
        var device = intent.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        mState.mDeviceModel = device

        // Observers are registered before the request is issued, so the first results reach them.
        observe()

        // The indicator is closed by whichever of the three observers fires, so it is hidden after
        // the first response of any kind.
        showProgressLoading()
        mState.batteryReportRequest.queryAllReport(mState.mDeviceModel?.pid ?: "")   //从获取数据
        // Built once per activity; the items only read mState when clicked, not while the list is
        // built.
        mCustomSelectDialog = CustomSelectListDialog(this, getCustomItemList())
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Both adapters get the same cached diff callback instance from getDiffItemCallback.
        mTodayAdapter = ReportDataCardAdapter(this, R.layout.item_battery_report_data_card, getDiffItemCallback())
        mAverageAdapter = ReportDataCardAdapter(this, R.layout.item_battery_report_data_card, getDiffItemCallback())
        val mTodayGridLayoutManager = WrapContentGridLayoutManager(this, 2)
        val mAverageGridLayoutManager = WrapContentGridLayoutManager(this, 2)

        // getDimension returns pixels as a float; toInt truncates any fraction before it is used
        // as the grid spacing.
        val itemOffset = resources.getDimension(R.dimen.dp_20).toInt()
        val gridHorizontalDecoration = GridHorizontalDecoration(itemOffset, 2)

        return DataBindingConfig(R.layout.activity_battery_report, BR.vm, mState)
            .addBindingParam(BR.click, ClickProxy())
            .addBindingParam(BR.todayAdapter, mTodayAdapter)
            .addBindingParam(BR.averageAdapter, mAverageAdapter)
            .addBindingParam(BR.todayGridLayoutManager, mTodayGridLayoutManager)
            .addBindingParam(BR.averageGridLayoutManager, mAverageGridLayoutManager)
            .addBindingParam(BR.gridHorizontalDecoration, gridHorizontalDecoration)
            .addBindingParam(BR.viewClick, ViewClick())
    }

    private fun observe() {
        // A null result, or a result whose todayItems is null, leaves the current list unchanged;
        // only the loading indicator is affected.
        mState.batteryReportRequest.updateSummaryAndToDayMD.observe(this) {
            closeProgressLoading()

            it?.let {
                if (it.todayItems != null) {
                    mState.mTodayList.postValue(it.todayItems)
                }
            }

        }

        mState.batteryReportRequest.updateAverageMD.observe(this) {
            closeProgressLoading()

            it?.let {
                if (it.avgItems != null) {
                    mState.mAverageList.postValue(it.avgItems)
                }
            }
        }

        mState.batteryReportRequest.updateEveryDayMD.observe(this) {
            closeProgressLoading()
            // A null chart result is dropped after the indicator is closed, so the previous chart
            // data stays.
            it ?: return@observe

            mState.mCharData.postValue(it)
        }
    }

    inner class ClickProxy : OnTitleBarListener {
        override fun onLeftClick(titleBar: TitleBar?) {
            super.onLeftClick(titleBar)

            onBack()
        }

    }

    inner class ViewClick : View.OnClickListener {
        override fun onClick(v: View?) {
            // Dispatch is by view id; clicks from any other view do nothing.
            if (v?.id == R.id.tvHelp) {
                ViseLog.i("===>onClick")
                 // With no device the help page is opened with an empty model code.
                 HelpWebUtil.startHelpWebPage(this@BatterReportActivity, mState.mDeviceModel?.modelCode ?: "", "battery_use_guide")
            } else if (v?.id == R.id.tvSelectTime) {
                mCustomSelectDialog?.show()
            }
        }
    }

    /**
     * Created lazily on first use and then reused.
     */
    private var mDiffItemCallback: DiffUtil.ItemCallback<ReportDataCardModel>? = null
    private fun getDiffItemCallback(): DiffUtil.ItemCallback<ReportDataCardModel> {
        if (mDiffItemCallback == null) {
            mDiffItemCallback = object : DiffUtil.ItemCallback<ReportDataCardModel>() {
                override fun areItemsTheSame(oldItem: ReportDataCardModel, newItem: ReportDataCardModel): Boolean {
                    // Items match only by reference, so a freshly built list of new but equal
                    // objects is diffed as removals and insertions rather than content changes.
                    return oldItem === newItem
                }

                override fun areContentsTheSame(oldItem: ReportDataCardModel, newItem: ReportDataCardModel): Boolean {
                    return oldItem == newItem
                }
            }
        }
        return mDiffItemCallback!!
    }

    private fun getCustomItemList(): ArrayList<CustomSelectListDialog.SelectItem> {
        var selectItemsList = ArrayList<CustomSelectListDialog.SelectItem>()

        var item1 = getSelectItem(getString(R.string.key_battery_report_last_week_1)) {
            mState.mSelectTimeLabel.postValue(getString(R.string.key_battery_report_last_week_1))

            //单选规则：结束时间为当前时间，起始时间为结束时间 - 时间跨度
            //开始时间戳s  10位
            showProgressLoading()
            // 60*60*24 is 86400 seconds per day, so this window is 8 days, 691200 seconds, before
            // now.
            var startTs = (System.currentTimeMillis() / 1000) - 60 * 60 * 24 * 8
            //结束时间戳s  10位
            var endTs = System.currentTimeMillis() / 1000
            mState.batteryReportRequest.queryAverageReport(mState.mDeviceModel?.pid ?: "", startTs.toString(), endTs.toString())   //从获取数据
        }
        var item2 = getSelectItem(getString(R.string.key_battery_report_last_month_1)) {
            mState.mSelectTimeLabel.postValue(getString(R.string.key_battery_report_last_month_1))

            //单选规则：结束时间为当前时间，起始时间为结束时间 - 时间跨度
            //开始时间戳s  10位
            showProgressLoading()
            // 31 days is 2678400 seconds.
            var startTs = (System.currentTimeMillis() / 1000) - 60 * 60 * 24 * 31
            //结束时间戳s  10位
            var endTs = System.currentTimeMillis() / 1000
            mState.batteryReportRequest.queryAverageReport(mState.mDeviceModel?.pid ?: "", startTs.toString(), endTs.toString())   //从获取数据
        }
        var item3 = getSelectItem(getString(R.string.key_battery_report_last_month_3)) {
            mState.mSelectTimeLabel.postValue(getString(R.string.key_battery_report_last_month_3))

            //单选规则：结束时间为当前时间，起始时间为结束时间 - 时间跨度
            //开始时间戳s  10位
            showProgressLoading()
            // 31*3 is 93 days, 8035200 seconds.
            var startTs = (System.currentTimeMillis() / 1000) - 60 * 60 * 24 * 31 * 3
            //结束时间戳s  10位
            var endTs = System.currentTimeMillis() / 1000
            mState.batteryReportRequest.queryAverageReport(mState.mDeviceModel?.pid ?: "", startTs.toString(), endTs.toString())   //从获取数据
        }
        var item4 = getSelectItem(getString(R.string.key_battery_report_last_month_6)) {
            mState.mSelectTimeLabel.postValue(getString(R.string.key_battery_report_last_month_6))

            //单选规则：结束时间为当前时间，起始时间为结束时间 - 时间跨度
            //开始时间戳s  10位
            showProgressLoading()
            // 31*6 is 186 days, 16070400 seconds.
            var startTs = (System.currentTimeMillis() / 1000) - 60 * 60 * 24 * 31 * 6
            //结束时间戳s  10位
            var endTs = System.currentTimeMillis() / 1000
            mState.batteryReportRequest.queryAverageReport(mState.mDeviceModel?.pid ?: "", startTs.toString(), endTs.toString())   //从获取数据
        }
        var item5 = getSelectItem(getString(R.string.key_battery_report_last_year_1), isShowDivider = true) {
            mState.mSelectTimeLabel.postValue(getString(R.string.key_battery_report_last_year_1))

            //单选规则：结束时间为当前时间，起始时间为结束时间 - 时间跨度
            //开始时间戳s  10位
            showProgressLoading()
            // 31*12 is 372 days, 32140800 seconds; the product is computed in Int and still fits
            // before it is subtracted from the Long.
            var startTs = (System.currentTimeMillis() / 1000) - 60 * 60 * 24 * 31 * 12
            //结束时间戳s  10位
            var endTs = System.currentTimeMillis() / 1000
            mState.batteryReportRequest.queryAverageReport(mState.mDeviceModel?.pid ?: "", startTs.toString(), endTs.toString())   //从获取数据
        }
        // The cancel entry has an empty action; the dialog is still dismissed by the listener in
        // getSelectItem.
        var item6 =   getSelectItem(getString(R.string.key_common_cancel), isHighLight = true) {}

        // The items are passed to the dialog in the order they are added here.
        selectItemsList.add(item1)
        selectItemsList.add(item2)
        selectItemsList.add(item3)
        selectItemsList.add(item4)
        selectItemsList.add(item5)
        selectItemsList.add(item6)

        return selectItemsList
    }

    private fun getSelectItem(
        keyString: String,
        isHighLight: Boolean = false,
        isShowDivider:Boolean = false,
        block: () -> Unit
    ): CustomSelectListDialog.SelectItem {
        // The listener dismisses the dialog before running the action, so the loading indicator
        // the action shows does not appear under an open dialog.
        return CustomSelectListDialog.SelectItem(keyString, isHighLight, isShowDivider, true,
            object : CustomSelectListDialog.SelectItemListener {
                override fun onClick() {
                    mCustomSelectDialog?.dismiss()
                    block()
                }
            })
    }

    companion object {
        fun startActivity(context: Context, deviceModel: DeviceModel?) {
            val intent = Intent(context, BatterReportActivity::class.java)
            // The cast selects the Parcelable overload of putExtra, which also accepts a null
            // device.
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", deviceModel as Parcelable?)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Back presses and the title bar's left button both end in onBack.
        super.onBackPressed()

        onBack()
    }

    private fun onBack() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog's window from outliving the activity.
        mCustomSelectDialog?.dismiss()

    }
}
