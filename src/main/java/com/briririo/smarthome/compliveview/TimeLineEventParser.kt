/*
 * Rebuilds a device's timeline event list from binary blocks that arrive one at a time. The caller
 * first calls startParse with the requested range in epoch seconds and the device time zone, then
 * passes each received block to add. A coroutine on the IO dispatcher takes blocks from the shared
 * queue, skips any block whose index byte was already seen, and decodes each 12-byte event record.
 * It keeps the records inside the range and turns their start and end into seconds of the day.
 * When a block with the end flag arrives, the list goes to the callback with false; if none
 * arrives within 60 seconds, the callback gets null and true.
 */
package com.briririo.smarthome.compliveview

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
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Extends ViewModel so the parsing job runs in viewModelScope and is cancelled when the ViewModel
 * is cleared.
 */
class TimeLineEventParser : ViewModel() {
    /**
     * Start and end of the requested range, in epoch seconds. Event timestamps are checked against
     * them and multiplied by 1000 only to build calendar millis.
     */
    private var eventStartTime: Long = 0                                // 开始时间
    private var eventEndTime: Long = 0                                  // 结束时间
    private val eventParseTimeOut = 60 * 1000.toLong()                  // 解析超时
    /**
     * The short poll lets the loop wake every 100 ms and re-check isActive, so a timeout or cancel
     * is noticed even when no blocks arrive.
     */
    private val eventBufferQueueReadTimeout = 100.toLong()              // 队列读取超时
    private var eventParserJob: Job? = null
    private val timelineEventEndFlag = 1                                // 时间轴解析结束标志
    private var devTimeZone: TimeZone? = null                           // 设备时区
    private val timeLineEventBufferQueue = LinkedBlockingDeque<ByteArray>()
    /**
     * Index bytes of the blocks already decoded in the current request, used to drop repeated
     * blocks.
     */
    private val eventIndexList = mutableListOf<Int>()

    suspend fun startParse(
        eventStartTime: Long, eventEndTime: Long,
        devTimeZone: TimeZone?, block: (MutableList<TimeLinePositionInfo>?, Boolean, Long) -> Unit,
        scrollPosition: Long
    ) {
        // Clears buffers and seen indices from any earlier request. parse clears the queue again
        // through cancel, so blocks for a new request must be added after this call.
        timeLineEventBufferQueue.clear()
        eventIndexList.clear()
        this.devTimeZone = devTimeZone
        this.eventStartTime = eventStartTime
        this.eventEndTime = eventEndTime
        parse(block, scrollPosition)
    }

    /**
     * The deque is thread-safe, so the receiving thread can add blocks while the parser coroutine
     * polls them.
     */
    fun add(eventBuffer: ByteArray) {
        timeLineEventBufferQueue.add(eventBuffer)
    }

    private suspend fun parse(
        block: (MutableList<TimeLinePositionInfo>?, Boolean, Long) -> Unit,
        scrollPosition: Long
    ) {
        // Here this is the parser itself, so this is the suspend cancel below. It waits for the
        // previous job to end before a new one starts, so two loops never take blocks from the
        // same queue.
        this.cancel()
        eventIndexList.clear()
        // Shared by every block of this request: events build up across blocks and are delivered
        // together when the end block arrives.
        val timeLineEventList = mutableListOf<TimeLinePositionInfo>()

        this.eventParserJob = viewModelScope.launch(Dispatchers.IO) {
            withTimeoutOrNull(eventParseTimeOut) {
                while (isActive) {
                    val eventBuffer: ByteArray = timeLineEventBufferQueue.poll(
                        eventBufferQueueReadTimeout,
                        TimeUnit.MILLISECONDS
                    ) ?: continue
                    if (!isActive) {
                        // A block taken just as the scope was cancelled goes back to the head of
                        // the queue instead of being lost.
                        timeLineEventBufferQueue.offerFirst(eventBuffer)
                        break
                    }
                    // The header needs six bytes: index, end flag, event count, event index, and a
                    // two-byte little-endian zone offset at byte 4.
                    if (eventBuffer.size < 6) {
                        ViseLog.e("timeline event buffer too short: ${eventBuffer.size}")
                        continue
                    }
                    // Bytes are signed, so indices above 127 read as negatives. Both the check and
                    // the stored value use the same conversion, so repeats still match.
                    if (this@TimeLineEventParser.eventIndexList.contains(eventBuffer[0].toInt())) {
                        ViseLog.i("repeat receive index is ${eventBuffer[0]} timeline event buffer data")
                        continue
                    }
                    eventIndexList.add(eventBuffer[0].toInt())

                    ViseLog.i("receiving the index is ${eventBuffer[0]} timeline event buffer data")

                    val currentBlock = eventBuffer[1].toInt()
                    val eventCountInBlock = eventBuffer[2].toInt()
                    var mEventIndex = eventBuffer[3].toInt()
                    var timeZone = this@TimeLineEventParser.devTimeZone
                    val mEventOffest: Int                                       // 事件的偏移量，秒

                    val eventOffsetTimeZone = Packet.byteArrayToShort_Little(eventBuffer, 4).toInt()
                    // The offset is read as minutes and accepted only in whole hours. For example,
                    // 480 gives 28800 seconds, which is UTC+8. A value such as 330 fails the test
                    // and falls to the else branch.
                    if (eventOffsetTimeZone % 60 == 0) {        // 事件时区偏移
                        mEventOffest = eventOffsetTimeZone * 60
                        timeZone = CalendarUtil.getTimeZone(mEventOffest)
                    } else {
                        // With no device zone the offset the block carries is used as it is.
                        ViseLog.e("Parse TimeLine Event List EventOffset Error: [$eventOffsetTimeZone], " +
                            "Use Device TimeZone instead: [${this@TimeLineEventParser.devTimeZone?.rawOffset?.div(1000)}")

                        timeZone = this@TimeLineEventParser.devTimeZone ?: CalendarUtil.getTimeZone(eventOffsetTimeZone * 60)
                        // Here rawOffset is in milliseconds and is divided to seconds; it leaves
                        // out daylight saving. With no device zone, the block's minutes times 60
                        // are used.
                        mEventOffest = this@TimeLineEventParser.devTimeZone?.rawOffset?.div(1000) ?: (eventOffsetTimeZone * 60)
                    }

                    if (eventCountInBlock > 0) {
                        for (index in 0 until eventCountInBlock) {
                            val eventData = TimeLinePositionInfo()

                            // Record i starts at byte 8 + 12*i. It holds its start time at +0, its
                            // end time at +4 and its property byte at +8.
                            var offset = index * 12
                            // The record's last byte read is offset + 16, so the first record
                            // needs at least 17 bytes. If the count claims more records than fit,
                            // the rest of this block is skipped, but its end flag is still
                            // honoured.
                            if (offset + 17 > eventBuffer.size) {
                                ViseLog.e("timeline event count [$eventCountInBlock] exceeds buffer size [${eventBuffer.size}]")
                                break
                            }
                            val eventStartTime = Packet.byteArrayToInt_Little(eventBuffer, offset + 8).toLong() // 事件开始时间戳
                            var eventEndTime = Packet.byteArrayToInt_Little(eventBuffer, offset + 12).toLong() // 事件结束时间戳

                            // 校验下事件离拿去回放时间的前后1秒钟
                            if (eventStartTime < this@TimeLineEventParser.eventStartTime || eventStartTime > this@TimeLineEventParser.eventEndTime + 1) {
                                ViseLog.e("illegal event start time : ${CalendarUtil.getDateByMillis(timeZone, eventStartTime * 1000, SimpleDateFormat("yyyy/MM/dd HH:mm:ss"))}")
                                continue
                            }
                            if (eventEndTime < this@TimeLineEventParser.eventStartTime || eventEndTime > this@TimeLineEventParser.eventEndTime + 1) {
                                ViseLog.e("illegal endTime time : ${CalendarUtil.getDateByMillis(timeZone, eventEndTime * 1000, SimpleDateFormat("yyyy/MM/dd HH:mm:ss"))}")
                                continue
                            }
                            // 事件异常（开始时间大于结束时间，开始跟结束时间为0）
                            if (eventStartTime >= eventEndTime || eventStartTime <= 0 || eventEndTime <= 0) {
                                ViseLog.e("illegal start time : ${CalendarUtil.getDateByMillis(timeZone, eventEndTime * 1000, SimpleDateFormat("yyyy/MM/dd HH:mm:ss"))}")
                                continue
                            }

                            // Moves to the property byte, eight bytes after the record's start
                            // time.
                            offset += 16

                            val eventProperty = eventBuffer[offset] // 事件属性
                            val calendar = CalendarUtil.getInstance(timeZone)
                            calendar.timeInMillis = eventStartTime * 1000
                            // Seconds since local midnight in the chosen zone; for example,
                            // 08:30:15 gives 30615.
                            val getStartTimeInSeconds = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(
                                Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)

                            // 结束时间为endTime时，date为endTime -1。(在这里为最后时刻的秒数，x:59）
                            if (eventEndTime == (this@TimeLineEventParser.eventEndTime + 1)) {
                                // An end exactly one second past the range would land on the next
                                // day's 00:00:00 and give 0 seconds. Moving it back gives
                                // 23:59:59, which is 86399. The stored stendtime is also the
                                // reduced value.
                                eventEndTime -= 1
                            }

                            calendar.timeInMillis = eventEndTime * 1000
                            val getEndTimeInSeconds = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(
                                Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)

                            eventData.ststarttime = eventStartTime // 时间轴事件开始时间
                            eventData.stendtime = eventEndTime // 时间轴事件结束时间
                            eventData.endTimeInSecond = getEndTimeInSeconds // 时间轴结束时间(单位：秒)
                            eventData.startTimeInSecond = getStartTimeInSeconds // 时间轴开始时间(单位：秒)
                            eventData.eventproperty = eventProperty // 事件属性
                            eventData.mEventOffest = mEventOffest // 事件的偏移量

                            timeLineEventList.add(eventData)

                            ViseLog.i("ststarttime: ${eventData.ststarttime}, " +
                                "stendtime: ${eventData.stendtime}, " +
                                "eventIndex: ${timeLineEventList.indexOf(eventData)}, " +
                                "mEventOffset: $mEventOffest, " +
                                "eventProperty: ${eventProperty}"
                            )
                        }
                    }

                    // The list is delivered only when the flagged block arrives, holding whatever
                    // earlier blocks were taken before it.
                    if (currentBlock == this@TimeLineEventParser.timelineEventEndFlag) {
                        // 到最后一条的时候返回，最大页
                        ViseLog.i("receive timeline event count: ${timeLineEventList.size}")
                        if (timeLineEventList.isNotEmpty()) {
                            ViseLog.i("receive timeline event list start time: ${CalendarUtil.getDateByMillis(
                                this@TimeLineEventParser.devTimeZone,
                                timeLineEventList[0].ststarttime * 1000L, SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                            )
                            }")
                            ViseLog.i("receive timeline event list end time: ${CalendarUtil.getDateByMillis(
                                this@TimeLineEventParser.devTimeZone,
                                timeLineEventList[timeLineEventList.size - 1].stendtime * 1000L,
                                SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                            )
                            }")
                        }
                        ViseLog.i("receive timeline event success")

                        // false marks success; scrollPosition is handed back unchanged so the
                        // caller can restore its view.
                        block(timeLineEventList, false, scrollPosition)
                        // Here this is the withTimeoutOrNull scope, not the parser. Cancelling it
                        // turns isActive false and ends the loop after one delivery.
                        this.cancel()
                    }
                }
                return@withTimeoutOrNull true
            } ?: run {
                ViseLog.i("receive timeline event timeout")
                block(null, true, scrollPosition)
            }
        }
    }

    /**
     * Clearing first drops blocks that have not been read. cancelAndJoin then suspends until the
     * loop notices, which the 100 ms poll bounds while the queue is empty.
     */
    suspend fun cancel() {
        timeLineEventBufferQueue.clear()
        this.eventParserJob?.cancelAndJoin()
        ViseLog.i("Event Parser Cancel")
    }
}
