/*
 * Fetches a device's battery report from the network and publishes the results through three
 * observable holders. queryAllReport runs three requests concurrently on the IO dispatcher and
 * posts each result to its own holder. queryAverageReport refreshes only the average holder, using
 * a callback request. Observers receive null wherever a response carried no body.
 */
package com.briririo.smarthome.devicesetting.betteryreport

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.BatteryReportAverageModel
import com.briririo.smarthome.data.BatteryReportEveryDayModel
import com.briririo.smarthome.data.BatteryReportSummaryModel
import com.briririo.smarthome.network.DeviceSettingHttpHelper
import com.briririo.smarthome.request.BaseRequest
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.vlog.ViseLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 电量报告的数据请求
 */
class BatteryReportRequest :BaseRequest() {
    val updateSummaryAndToDayMD = UnPeekLiveData<BatteryReportSummaryModel>()
    /**
     * Both query methods write to this holder, so whichever response arrives later wins.
     */
    val updateAverageMD = UnPeekLiveData<BatteryReportAverageModel>()
    val updateEveryDayMD = UnPeekLiveData<List<BatteryReportEveryDayModel>>()

    fun queryAllReport(pid:String){
        // 使用协程管理异步请求
        launch {
            // 全部数据请求
            val reportData = getAllReportDataAsync(pid)
            // A missing response or missing data posts null, so observers must accept null values.
            updateSummaryAndToDayMD.postValue(reportData.summaryAndToday?.data)
            updateAverageMD.postValue(reportData.average?.data)
            updateEveryDayMD.postValue(reportData.everyDay?.data)
        }
    }

    fun queryAverageReport(pid:String,startTime:String,endTime:String){
        // 只更新平均值
        DeviceSettingHttpHelper.getReportAverage(pid, startTime, endTime).enqueue(object : Callback<BaseTResp<BatteryReportAverageModel>> {
            override fun onResponse(
                call: Call<BaseTResp<BatteryReportAverageModel>>,
                response: Response<BaseTResp<BatteryReportAverageModel>>
            ) {
                val resp = response.body()
                // Retrofit returns a null body for non-success HTTP codes, so HTTP errors also
                // post null here, just as onFailure does.
                updateAverageMD.postValue(resp?.data)
            }

            override fun onFailure(call: Call<BaseTResp<BatteryReportAverageModel>>, t: Throwable) {
                ViseLog.e("onFailure");
                updateAverageMD.postValue(null)
            }

        })
    }

    // 获取全部的报告数据
    private suspend fun getAllReportDataAsync(pid: String) = withContext(Dispatchers.IO){
        // 异步请求 总数据表、报表平均、每日数据表
        val summaryAndTodayDef = async {
            // The three async blocks start at once, so the requests overlap rather than running
            // one after another.
            await(DeviceSettingHttpHelper.getSummaryAndToday(pid))
        }
        val averageDef = async {
            await(DeviceSettingHttpHelper.getReportAverage(pid, "", ""))
        }
        // 每日数据的时间范围为当前时间往前8天到当前时间（秒）
        val beginTime: Long = System.currentTimeMillis()/1000 - 86400 * 8
        val endTime: Long = System.currentTimeMillis()/1000
        val everyDayDef = async {
            await(DeviceSettingHttpHelper.getReportEverydayList(pid, beginTime.toString(), endTime.toString()))
        }
        // Awaiting in sequence still waits for all three; a failure in one cancels the others and
        // surfaces from withContext.
        return@withContext ReportData(summaryAndTodayDef.await(), averageDef.await(), everyDayDef.await())
    }

    inner class ReportData(
            var summaryAndToday: BaseTResp<BatteryReportSummaryModel>? = null,
            var average: BaseTResp<BatteryReportAverageModel>? = null,
            var everyDay: BaseTResp<List<BatteryReportEveryDayModel>>? = null
    )
}
