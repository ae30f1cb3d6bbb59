/*
 * Collects timeline event packets handed in through add and decodes them on a background coroutine
 * into TimeLinePositionInfo entries for one queried time range. startParse resets the queue, the
 * seen-index list and the result list, stores the range and device zone, then launches a loop that
 * polls the deque, skips short or repeated packets and decodes each packet's events. Starting
 * clears the queue, so packets must be added after startParse is called. The callback gets the
 * list and false once a packet with the end flag arrives, or null and true if none arrives within
 * the timeout, and it runs on the IO dispatcher.
 */
package com.briririo.smarthome.event.playback.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briririo.business.liveview.TimeLineEventParser.TimeLinePositionInfo
import com.briririo.utils.CalendarUtil
import com.briririo.utils.Packet
import com.vlog.ViseLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Being a ViewModel lets the parsing job run in viewModelScope, so it is cancelled when that scope
 * is cleared.
 */
class TimeLineEventParser : ViewModel() {
    /**
     * 设备时区
     */
    var devTimeZone: TimeZone? = null
    /**
     * 1 * 60 * 1000 = 60000 ms, the longest a whole parse may wait for the end-flag packet.
     */
    private val eventParseTimeOut: Long = 1 * 60 * 1000

    /**
     * 阻塞队列线程读数据等待时间
     */
    private val eventBufferQueueReadTimeout: Long = 100

    /**
     * 时间轴事件结束标志
     */
    val timelineEventEndFlag = 1

    /**
     * timeline事件的值
     */
    val timeLineEventBufferQueue= LinkedBlockingDeque<ByteArray>()

    /**
     * 记录timeline事件的索引,防止重复获取
     */
    val eventIndexList = mutableListOf<Int>()

    /**
     * 事件列表集合(秒)
     */
    private val timeLineEventList = mutableListOf<TimeLinePositionInfo>()

    /**
     * 事件的开始 结束时间
     */
    var eventStartTime = 0L
    var eventEndTime = 0L
    /**
     * Holds the running loop so a new parse or cancel can stop the previous one.
     */
    private var eventParserJob: Job? = null

    /**
     * Returns as soon as the loop is launched; results come later through the callback.
     */
    suspend fun startParse(
        eventStartTime: Long,
        eventEndTime: Long,
        devTimeZone: TimeZone?,
        block: (List<TimeLinePositionInfo>?, Boolean) -> Unit
    ) {
        timeLineEventBufferQueue.clear()
        eventIndexList.clear()
        timeLineEventList.clear()
        this.devTimeZone = devTimeZone
        this.eventStartTime = eventStartTime
        this.eventEndTime = eventEndTime
        parse(block)
    }

    /**
     * Producer side, callable from any thread because LinkedBlockingDeque is thread-safe; packets
     * queue up until the loop polls them.
     */
    fun add(eventBuffer: ByteArray) {
        timeLineEventBufferQueue.add(eventBuffer)
    }

    private suspend fun parse(
        block: (List<TimeLinePositionInfo>?, Boolean) -> Unit
    ) {
        //重复获取需要进行取消操作
        cancel()
        eventParserJob = viewModelScope.launch(Dispatchers.IO) {
            val result = withTimeoutOrNull(eventParseTimeOut) {
                while (isActive) {
                    // Waits at most 100 ms, then returns null, so the loop keeps rechecking
                    // isActive instead of blocking forever.
                    val buf = timeLineEventBufferQueue.poll(
                        eventBufferQueueReadTimeout,
                        TimeUnit.MILLISECONDS
                    )
                    buf ?: continue
                    // The header fields read below use bytes 0 through 5.
                    if (buf.size < 6) {
                        ViseLog.e("timeline event buffer too short: ${buf.size}")
                        continue
                    }
                    // The packet index is a signed byte; each distinct value is accepted once per
                    // parse, since eventIndexList is cleared in startParse.
                    val index = buf[0]
                    if (eventIndexList.contains(index.toInt())) {
                        ViseLog.i("repeat receive index is ${index.toInt()} timeline event buffer data")
                        continue
                    } else {
                        eventIndexList.add(index.toInt())
                    }
                    ViseLog.i("receiving the index is ${index.toInt()} timeline event buffer data")
                    val sign = buf[1]
                    val totalEvent = buf[2]
                    val type = buf[3]
                    // Offset in minutes read from byte 4, turned into seconds below.
                    val eventOffsetInMinute: Int = Packet.byteArrayToShort_Little(buf, 4).toInt()
                    val zoneId: TimeZone
                    val rawOffsetInSecond: Int
                    // Whole-hour offsets become a zone, e.g. 480 minutes gives 28800 seconds;
                    // other values fall back to the device zone, or to the offset itself when no
                    // device zone is set.
                    if (eventOffsetInMinute.mod(60) == 0) {
                        //整点时区
                        rawOffsetInSecond = eventOffsetInMinute * 60
                        zoneId = CalendarUtil.getTimeZone(rawOffsetInSecond)
                    } else {
                        //非整点时区,使用设备的TimeZone
                        ViseLog.e("Parse TimeLine Event List EventOffset Error: [$eventOffsetInMinute], Use Device TimeZone instead: [${devTimeZone?.rawOffset?.div(1000)}")
                        // A non-whole-hour offset such as 330 minutes (330 mod 60 = 30) uses the
                        // device zone when set.
                        zoneId = devTimeZone ?: CalendarUtil.getTimeZone(eventOffsetInMinute * 60)
                        rawOffsetInSecond = devTimeZone?.rawOffset?.div(1000) ?: (eventOffsetInMinute * 60)
                    }

                    /**循环获取时间段, 每个事件占12字节, 从offset 8开始
                     * startTime: int  +0  开始时间
                     * endTime: int  +4  结束时间
                     * type: byte  +8  事件类型
                     */

                    if (totalEvent > 0) {
                        var i = 0
                        while (true) {
                            // Stops when the type byte at slot offset +16 would fall outside the
                            // buffer, e.g. a 20-byte buffer holds one event (16 < 20) but not a
                            // second (28 ≥ 20).
                            if (i * 12 + 8 + 4 + 4 >= buf.size) {
                                ViseLog.e("timeline event buffer length ${buf.size} does not hold event count $totalEvent")
                                break
                            }
                            val timeLinePositionInfo = TimeLinePositionInfo()
                            val startTime = Packet.byteArrayToInt_Little(
                                buf,
                                i * 12 + 8
                            ).toLong()
                            var endTime = Packet.byteArrayToInt_Little(
                                buf,
                                i * 12 + 8 + 4
                            ).toLong()
                            // Times are seconds; an event may touch one second past the queried
                            // end, so start and end must each lie in [eventStartTime, eventEndTime
                            // + 1].
                            if (startTime < eventStartTime || startTime > eventEndTime + 1) {
                                ViseLog.e("illegal event start time : ${CalendarUtil.getDateByMillis(
                                    zoneId,
                                    1000 * startTime, SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                                )}")
                            } else if (endTime < eventStartTime || endTime > eventEndTime + 1) {
                                ViseLog.e("illegal endTime time : ${CalendarUtil.getDateByMillis(
                                    zoneId,
                                    1000 * endTime, SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                                )}")
                            } else if (startTime >= endTime || startTime <= 0L || endTime <= 0L) {
                                ViseLog.e("illegal start time : ${CalendarUtil.getDateByMillis(
                                    zoneId,
                                    1000 * endTime, SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                                )}")
                            } else {
                                val eventType = buf[i * 12 + 8 + 4 + 4]
                                val startCalendar = CalendarUtil.getInstance(zoneId)
                                startCalendar.timeInMillis = 1000L * startTime

                                // Seconds since local midnight in the packet's zone, e.g. 13:05:30
                                // gives 13*3600 + 5*60 + 30 = 47130.
                                val startTimeInDaySec = startCalendar.get(Calendar.HOUR_OF_DAY) * 3600 + startCalendar.get(
                                    Calendar.MINUTE
                                ) * 60 + startCalendar.get(
                                    Calendar.SECOND
                                )
                                // Example: with eventEndTime 1000, an endTime of 1001 becomes
                                // 1000, keeping the event inside the queried range.
                                if (endTime == eventEndTime + 1) {
                                    //结束时间等于查询范围末尾后一秒时回退一秒
                                    endTime -= 1
                                }

                                // Reuses the same Calendar, which is why startTimeInDaySec must be
                                // computed before timeInMillis is overwritten.
                                val endCalendar = startCalendar
                                endCalendar.timeInMillis = 1000L * endTime

                                val endTimeInDaySec = endCalendar.get(Calendar.HOUR_OF_DAY) * 3600 + endCalendar.get(
                                    Calendar.MINUTE
                                ) * 60 + endCalendar.get(Calendar.SECOND)
                                timeLinePositionInfo.ststarttime = startTime
                                timeLinePositionInfo.stendtime = endTime
                                timeLinePositionInfo.endTimeInSecond = endTimeInDaySec
                                timeLinePositionInfo.startTimeInSecond = startTimeInDaySec
                                timeLinePositionInfo.eventproperty = eventType
                                // The offset stored is the whole-hour packet offset or, for other
                                // offsets, the device zone's raw offset in seconds.
                                timeLinePositionInfo.mEventOffest = rawOffsetInSecond
                                // timeLineEventList is cleared in startParse, so only events from
                                // this parse are in the result.
                                timeLineEventList.add(timeLinePositionInfo)
                            }
                            i += 1
                            // totalEvent is a signed byte checked above to be positive, so at most
                            // 127 events are read per packet.
                            if (i >= totalEvent) {
                                break
                            }
                        }
                    }
                    // Sign 1 marks the last packet; the list gathered from all packets so far is
                    // delivered with false for the timeout flag.
                    if (sign.toInt() == timelineEventEndFlag) {
                        ViseLog.i("receive timeline event count: ${timeLineEventList.size}")
                        if (timeLineEventList.isNotEmpty()) {
                            // These log lines format with the device zone rather than the
                            // per-packet zone.
                            ViseLog.i("receive timeline event list start time: ${CalendarUtil.getDateByMillis(devTimeZone,
                                1000L * timeLineEventList[0].ststarttime,  SimpleDateFormat( "yyyy/MM/dd HH:mm:ss"))}")
                            ViseLog.i("receive timeline event list end time: ${CalendarUtil.getDateByMillis(devTimeZone,
                                1000L * timeLineEventList[timeLineEventList.size - 1].stendtime,  SimpleDateFormat( "yyyy/MM/dd HH:mm:ss"))}")
                        }
                        ViseLog.i("receive timeline event success")
                        block(timeLineEventList,false)
                        // Cancels the timeout scope, so isActive turns false and the loop stops
                        // reading further packets.
                        this.cancel()
                    }
                }
                true
            }
            // result is null only when the one-minute limit passes without an end-flag packet; the
            // callback then gets null and true.
            result ?: let {
                ViseLog.i("receive timeline event timeout")
                block(null,true)
            }
        }
    }

    /**
     * Drops queued packets and cancels the job; it does not call the callback itself.
     */
    suspend fun cancel(){
        timeLineEventBufferQueue.clear()
        eventParserJob?.cancel()
        ViseLog.i("Event Parser Cancel")
    }

}
