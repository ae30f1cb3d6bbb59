/*
 * Data-binding adapters for the battery report screen format the last-charge date, animate the
 * remaining-battery ring, color the current mode text and build a three-line daily usage chart.
 * The chart path starts in bindChartData, which styles the chart and calls setChartData.
 * setChartData turns each day's items into entries for work, preview and record minutes through
 * the three data set builders. It also fills the file-level labelList and yMaxValue, which the
 * x-axis formatter and the y-axis maximum read afterwards. Both are therefore shared by every
 * chart bound here and hold the most recent binding.
 */
package com.briririo.smarthome.devicesetting.binding_adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.decoration.GridHorizontalDecoration
import com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.data.BatteryReportEveryDayModel
import com.briririo.smarthome.data.ReportDataCardModel
import com.briririo.smarthome.devicesetting.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.Utils
import com.vlog.ViseLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap

@BindingAdapter(value = ["bindLastCharge"], requireAll = false)
fun bindLastCharge(view: TextView, dateTms: Long) {
    // The value is taken as seconds and multiplied by 1000 for Date, then formatted in the default
    // time zone; any exception shows -- instead.
    val dateStr: String = try {
        AppUtil.getLang(BaseApplication.mAppContext)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dataDate = Date(dateTms * 1000)
        simpleDateFormat.format(dataDate)
    } catch (e: Exception) {
        e.toString()
        "--"
    }
    view.text = dateStr
}

@BindingAdapter(value = ["bindProgress"], requireAll = false)
fun bindProgress(circleProgressView: CircleProgressView, lefBattery: Int) {
    // The battery level is passed as a float, with 800 as the second argument to the animated
    // setter.
    circleProgressView.setValueAnimated(lefBattery.toFloat(), 800)
}

@BindingAdapter(value = ["bindCurrentMode"], requireAll = false)
fun bindCurrentMode(textView: TextView, modeStr: String?) {
    // Null or empty text clears the view. Otherwise the span runs from 0 (length minus itself) to
    // the end, so the whole mode string takes the button color.
    if (modeStr != null && !TextUtils.isEmpty(modeStr)) {
        val length: Int = modeStr.length
        val builder = SpannableStringBuilder(modeStr)
        builder.setSpan(ForegroundColorSpan(textView.context.getColor(R.color.button_background_color_normal)), length - modeStr.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    } else {
        textView.text = ""
    }
}

// 绑定装饰者
@BindingAdapter(value = ["bindItemDecoration"], requireAll = false)
fun bindItemDecoration(recyclerView: RecyclerView, gridHorizontalDecoration: GridHorizontalDecoration?) {
    // A null decoration leaves the list as it is; a non-null one is added to whatever decorations
    // the list already has.
    gridHorizontalDecoration?.let { recyclerView.addItemDecoration(it) }
}

// 绑定图表的 label
@BindingAdapter(value = ["bindChartLabel"], requireAll = false)
fun bindChartLabel(textView: TextView, label: String) {
    textView.text = "$label -"
}

/**
 * File-level state shared by every chart bound through this file; the maximum is reset at the
 * start of each binding and raised to that binding's largest value.
 */
private var yMaxValue: Float = 0f

/**
 * Maps each chart x index to that day's statTime plus one, in seconds. setChartData overwrites
 * keys 0 to n-1 on each binding, and the axis formatter reads the map whenever labels are drawn.
 */
private val labelList: MutableMap<Int, Long> = LinkedHashMap()

// 绑定图表数据
@BindingAdapter(value = ["bindChartData"], requireAll = false)
fun bindChartData(chart: LineChart, mCharData: List<BatteryReportEveryDayModel>?) {
    // A null or empty list skips everything, leaving the chart's previous data and styling in
    // place.
    if(mCharData != null && mCharData.isNotEmpty()){
        chart.setNoDataText(chart.context.getString(R.string.key_common_info_no_data))
        chart.setNoDataTextColor(chart.context.getColor(R.color.textColor))

        chart.description.isEnabled = false
        chart.setTouchEnabled(false)
        chart.setDrawGridBackground(false)
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.isHighlightPerDragEnabled = false
        chart.setPinchZoom(false)
        chart.setBackgroundColor(chart.context.getColor(R.color.tabBar_background_color)) //背景颜色
        // This must run before the y-axis setup below, because it recomputes the yMaxValue that
        // axisMaximum reads.
        setChartData(mCharData!!,chart)
        chart.setNoDataText(chart.context.getString(R.string.key_common_info_no_data))
        chart.setNoDataTextColor(chart.context.getColor(R.color.textColor))

        val legend: Legend = chart.legend
        legend.isEnabled = true
        // With the legend form set to NONE, legend entries show text without a color swatch.
        legend.form = Legend.LegendForm.NONE //标示样式
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.setDrawInside(true)
        legend.textSize = 10f
        legend.setTextColor(chart.context.getColor(R.color.textColor)) //标示颜色
        legend.xEntrySpace = 0.1F
        legend.yOffset = -chart.context.resources.getDimension(R.dimen.dp_6) //标示的Y方向偏移
        legend.xOffset = -chart.context.resources.getDimension(R.dimen.dp_4) //标示的X方向偏移

        val xAxis: XAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 10f
        xAxis.textColor = chart.context.getColor(R.color.alert_buttonText_color_cancel) //x轴字所颜色
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false) //不选线

        // The x range holds one slot per day, so seven days give indices 0 to 6; granularity 1
        // keeps labels on whole indices.
        xAxis.axisMaximum = mCharData.size.toFloat() - 1
        xAxis.axisMinimum = 0f
        xAxis.granularity = 1f
        xAxis.valueFormatter = object : IAxisValueFormatter {

            val lang: String = AppUtil.getLang(BaseApplication.mAppContext)
            val mFormat = SimpleDateFormat("MM-dd")

            override fun getFormattedValue(value: Float, axis: AxisBase): String {
                // The float position is truncated to an index to look up the day's seconds, which
                // are turned into milliseconds and shown as MM-dd. An index with no entry shows
                // the raw number instead.
                val date = labelList.get(value.toInt())?: return value.toString()
                val dataDate = Date(date * 1000)
                val dateStr: String = mFormat.format(dataDate)
                ViseLog.i("value: $value Date: $dateStr")
                return dateStr
            }
        }

        val axisLeft: YAxis = chart.axisLeft
        axisLeft.textColor = chart.context.getColor(R.color.alert_messageText_color)
        axisLeft.textSize = 10f
        axisLeft.setDrawGridLines(true)
        axisLeft.isGranularityEnabled = true
        axisLeft.axisMinimum = 0f
        axisLeft.labelCount = 5

        ViseLog.i("Y最大值 $yMaxValue")
        // Leaves 10 units of headroom above the largest value found in setChartData. A peak of 50
        // gives an axis from 0 to 60, split by about 5 labels.
        axisLeft.axisMaximum = yMaxValue + 10

        val axisRight: YAxis = chart.axisRight
        axisRight.isEnabled = false
    }
}

private fun setChartData(mCharData: List<BatteryReportEveryDayModel>, chart: LineChart) {
    // Reset first so that a previous chart's peak does not carry over into this one.
    yMaxValue = 0f
    val workTimeValues = ArrayList<Entry>()
    val recordTimeValues = ArrayList<Entry>()
    val previewTimeValues = ArrayList<Entry>()
    for (index in mCharData.indices) {
        labelList[index] = mCharData[index].statTime + 1
        val list: List<ReportDataCardModel> = mCharData[index].dayItems
        for (item: ReportDataCardModel in list) {
            // 找出最大的值
            if (index == 0 && yMaxValue == 0f) {
                yMaxValue = item.value.toFloat()
            }
            // Every item of every type counts toward the peak, including types that are not
            // plotted, such as eventCount or useBattery. A day with workMinutes 30 and eventCount
            // 80 sets yMaxValue to 80 and the axis top to 90.
            if (item.value.toFloat() > yMaxValue){
                yMaxValue = item.value.toFloat()
            }
            // Each item becomes a point whose x is its day index; types other than the three
            // minute counters add no point.
            when (item.tp) {
                "workMinutes" -> { //工作时间
                    workTimeValues.add(Entry(index.toFloat(), item.value.toFloat()))
                }
                "recordMinutes" -> { //录制时间
                    recordTimeValues.add(Entry(index.toFloat(), item.value.toFloat()))
                }
                "liveMinutes" -> { //预览时间
                    previewTimeValues.add(Entry(index.toFloat(), item.value.toFloat()))
                }
                else -> {
                }
            }
        }
    }
    val workTimeDataSet: LineDataSet = getWorkTimeDataSet(workTimeValues,chart)
    val previewTimeDataSet: LineDataSet = getPreviewTimeDataSet(previewTimeValues,chart)
    val recordTimeDataSet: LineDataSet = getRecordTimeDataSet(recordTimeValues,chart)
    // All three sets use the left axis, and invalidate redraws the chart with the new data at
    // once.
    val dataSets = LineData(workTimeDataSet, previewTimeDataSet, recordTimeDataSet)
    chart.data = dataSets
    chart.invalidate()
}

// 工作时间图表的样式
private fun getWorkTimeDataSet(workTimeValues: ArrayList<Entry>, chart: LineChart): LineDataSet {
    // The three builders style a set the same way except for color, label and fill drawable. Each
    // draws a width-2 line with no circles or value text. It is filled down to the left axis
    // minimum, which bindChartData sets to 0. Only this work-time set has a text label, taken from
    // the minutes string resource.
    val set: LineDataSet = LineDataSet(workTimeValues, chart.context.getString(R.string.key_battery_report_unit_minutes)) //工作时间
    set.axisDependency = YAxis.AxisDependency.LEFT
    set.color  = chart.context.getColor(R.color.battery_report_green) //实线颜色
    set.valueTextColor = ColorTemplate.getHoloBlue()
    set.lineWidth = 2f //线宽
    set.setDrawCircles(false) //在点图像上绘制圆点
    set.setDrawValues(false) //在值是绘制
    set.setDrawCircleHole(false) //在点图像中间绘制一个小孔
    set.setDrawFilled(true)
    set.fillFormatter = IFillFormatter { _, _ -> chart.axisLeft.axisMinimum } //y轴填充颜色时的高度
    //设置渐变色
    if (Utils.getSDKInt() >= 18) {
        // On API 18 and above the fill uses a gradient drawable; below that the fill color is
        // transparent.
        set.fillDrawable = ContextCompat.getDrawable(chart.context, R.drawable.fade_recordtime)
    } else {
        set.fillColor = chart.context.getColor(R.color.transparent)
    }
    return set
}

// 录屏时间图表的样式
private fun getRecordTimeDataSet(workTimeValues: ArrayList<Entry>, chart: LineChart): LineDataSet {
    // Same styling as the work-time set, with a blue line and an empty label.
    val set: LineDataSet = LineDataSet(workTimeValues, "") //录制时间
    set.axisDependency = YAxis.AxisDependency.LEFT
    set.color = chart.context.getColor(R.color.battery_report_blue) //实线颜色
    set.valueTextColor = ColorTemplate.getHoloBlue()
    set.lineWidth = 2f //线宽
    set.setDrawCircles(false) //在点图像上绘制圆点
    set.setDrawValues(false) //在值是绘制
    set.setDrawCircleHole(false) //在点图像中间绘制一个小孔
    set.setDrawFilled(true)
    set.fillFormatter = IFillFormatter { _, _ -> chart.axisLeft.axisMinimum } //y轴填充颜色时的高度
    //设置渐变色
    if (Utils.getSDKInt() >= 18) {
        set.fillDrawable = ContextCompat.getDrawable(chart.context, R.drawable.fade_worktime)
    } else {
        set.fillColor = chart.context.getColor(R.color.transparent)
    }
    return set
}

// 预览时间图表的样式
private fun getPreviewTimeDataSet(workTimeValues: ArrayList<Entry>, chart: LineChart): LineDataSet {
    // Same styling again, with a red line and an empty label.
    val set: LineDataSet = LineDataSet(workTimeValues, "") //预览时间
    set.axisDependency = YAxis.AxisDependency.LEFT
    set.color = chart.context.getColor(R.color.battery_report_red)  //实线颜色
    set.valueTextColor = ColorTemplate.getHoloBlue()
    set.lineWidth = 2f //线宽
    set.setDrawCircles(false) //在点图像上绘制圆点
    set.setDrawValues(false) //在值是绘制
    set.setDrawCircleHole(false) //在点图像中间绘制一个小孔
    set.setDrawFilled(true)
    set.fillFormatter = IFillFormatter { _, _ -> chart.axisLeft.axisMinimum } //y轴填充颜色时的高度
    //设置渐变色
    if (Utils.getSDKInt() >= 18) {
        set.fillDrawable = ContextCompat.getDrawable(chart.context, R.drawable.fade_previewtime)
    } else {
        set.fillColor = chart.context.getColor(R.color.transparent)
    }
    return set
}


@BindingAdapter(value = ["bindEmptyLabel"], requireAll = false)
fun bindEmptyLabel(textView: TextView, list: List<Any>?) {
}
