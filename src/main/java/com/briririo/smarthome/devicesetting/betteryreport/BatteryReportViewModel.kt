/*
 * Holds the battery report page's observable state: the top cards, the average cards, the chart
 * points and the selected time label, alongside the request object and the current device.
 */
package com.briririo.smarthome.devicesetting.betteryreport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briririo.smarthome.data.BatteryReportEveryDayModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.ReportDataCardModel

class BatteryReportViewModel : ViewModel() {
    // 页面上方卡片数据列表
    val mTodayList = MutableLiveData<List<ReportDataCardModel>>()

    // 页面下方平均数据卡片列表
    val mAverageList = MutableLiveData<List<ReportDataCardModel>>()

    // 页面图表数据
    val mCharData = MutableLiveData<List<BatteryReportEveryDayModel>>()

    // 顶部状态选择标签
    val mSelectTimeLabel = MutableLiveData<String>()

    // 请求类
    val batteryReportRequest: BatteryReportRequest = BatteryReportRequest()

    /**
     * Starts null; nothing in this class assigns it.
     */
    var mDeviceModel:DeviceModel?=null
}
