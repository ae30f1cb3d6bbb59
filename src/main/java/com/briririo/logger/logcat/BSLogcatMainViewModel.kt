/*
 * Turns the log table into rows for a spreadsheet export and can also clear the log store.
 * exportAllToExcel runs queryAllByCursor on the IO dispatcher and posts the result to queryDataMD.
 * Each row is a map from column position to text. The column definitions from getColumnList,
 * written as "name-type-header", drive both the header row from writeHead and the lookup of each
 * value in every cursor row. deleteAll clears the log store and then runs the caller's callback.
 */
package com.briririo.logger.logcat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briririo.logsystem.LogSystemHelper
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.utils.DateUtil
import com.vlog.ViseLog

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BSLogcatMainViewModel : BaseViewModel() {

    /**
     * Turns occurTime millisecond values into date-time text for the exported rows.
     */
    val FORMAT_DATE_TIME = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * The first element is the header row, then one map per cursor row; the list is empty when
     * there is no cursor or the cursor has no rows.
     */
    val queryDataMD = MutableLiveData<List<Map<Int, String>>>()

    /**
     * Built once, on first access; its order fixes the integer keys in every row map, so header
     * key 5 and data key 5 both belong to occurTime.
     */
    val mColumnList: List<String> by lazy { getColumnList() }

    /**
     * Each read calls LogSystemHelper.getAllCountsSync() again instead of keeping the result.
     */
    val allCountsMD: LiveData<Int>?
        get() = LogSystemHelper.getAllCountsSync()

    /**
     * 删除记录
     */
    fun deleteAll(block: (() -> Unit)?) {
        launch {
            LogSystemHelper.deleteAll()
            // The callback runs only after deleteAll has returned inside the coroutine, and is
            // skipped when null.
            block?.invoke()
        }
    }

    /**
     *  导出记录数据至excel中
     */
    fun exportAllToExcel() {
        launch {
            // postValue delivers the rows to observers on the main thread whichever thread this
            // runs on.
            queryDataMD.postValue(queryAllByCursor())
        }
    }

    private suspend fun queryAllByCursor(): List<Map<Int, String>> = withContext(Dispatchers.IO) {
        // The header row is added first, so a non-empty export always starts with the column
        // titles.
        val listSource: MutableList<HashMap<Int, String>> = writeHead()
        LogSystemHelper.queryAllByCursor()?.let { cursor ->
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    //获取数据
                    val map = hashMapOf<Int, String>()
                    //每一行列名对应的值
                    var i = 0
                    //单个行数据
                    mColumnList.forEach {
                        // A definition with fewer than three dash-separated parts gets "Format
                        // error" at its position instead of a value.
                        if (it.split("-").size < 3) {
                            ViseLog.e("表格式不正确")
                            map[i] = "Format error"
                        } else {
                            val columnName = it.split("-")[0]
                            val columnType = it.split("-")[1]

                            val columIndex = cursor.getColumnIndex(columnName)
                            var strValue = ""

                            // A column missing from the cursor gives an empty string, so the row
                            // keeps the same keys as the header.
                            if (columIndex < 0) {
                                map[i] = strValue
                            } else {
                                strValue = when (columnType) {

                                    "String" -> {
                                        if (cursor.getString(columIndex) == null) "" else cursor.getString(
                                            columIndex
                                        )
                                    }
                                    "Int" -> {
                                        cursor.getInt(columIndex)
                                        cursor.getInt(columIndex).toString()
                                    }
                                    "Long" -> {
                                        cursor.getLong(columIndex)
                                        cursor.getLong(columIndex).toString()
                                    }
                                    else -> {
                                        ViseLog.e("未知列名")
                                        "Unknown Type"
                                    }
                                }
                                //对时间特殊处理
                                map[i] = if (columnName == "occurTime" && strValue != "Unknown Type") {
                                    // For occurTime the raw Long is read again and formatted as a
                                    // date, replacing its numeric text; a null from DateUtil
                                    // becomes an empty string.
                                    val time = cursor.getLong(cursor.getColumnIndex(columnName))
                                    DateUtil.getDateByTimemills(time, FORMAT_DATE_TIME) ?: ""
                                } else {
                                    strValue ?: ""
                                }

                            }

                        }
                        // The index advances for every definition, malformed ones included, which
                        // keeps the keys aligned with the header.
                        i++
                    }
                    listSource.add(map)
                    cursor.moveToNext()
                }
            } else listSource.clear()
        } ?: listSource.clear()
        // When the cursor is null or has no rows, the header row is cleared too, so the result is
        // an empty list.
        return@withContext listSource
    }

    private fun writeHead(): MutableList<HashMap<Int, String>> {
        val listSource = mutableListOf<HashMap<Int, String>>()
        val map = hashMapOf<Int, String>()
        var i = 0
        //单个行数据
        mColumnList.forEach {
            // The header text is the third part: "rssi-Int-RSSI" splits into rssi, Int and RSSI,
            // so RSSI is stored under key 14.
            map[i] = if (it.split("-").size > 2) it.split("-")[2] else "未知列名"
            i++
        }
        listSource.add(map)
        return listSource
    }


    /**
     * 列定义：列名-类型-表头
     */
    private fun getColumnList(): MutableList<String> {
        // This order is the column order of the export; the names must match cursor columns, and
        // only the types String, Int and Long are read.
        return mutableListOf<String>().apply {
            add("resType-Int-响应结果")
            add("resCode-String-响应码")
            add("cmd-String-关键字")
            add("resMsg-String-详情")

            add("relationId-String-会话ID")
            add("occurTime-Long-发生时间")
            add("spendTime-Long-持续时间")
            add("cmdPara-String-参数")

            add("cmdTo-String-设备")
            add("cmdFrom-String-发起者")
            add("cmdType-String-命令类型")
            add("platformVersion-String-手机系统版本")

            add("carrier-String-网络类型")
            add("operator-String-运营商")
            add("rssi-Int-RSSI")
            add("cmdToVersion-String-设备版本")

            add("version-String-app版本")
            add("mobileModelType-String-手机型号")
        }
    }

}
