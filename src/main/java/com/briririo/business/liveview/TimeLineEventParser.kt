/*
 * Decodes timeline event packets that arrive in pieces through add, on an IO coroutine, into
 * TimeLinePositionInfo records. startParse resets the shared queue, the seen-index list and the
 * time window, then launches a job that polls the queue. The job drops repeated packet indexes,
 * checks each event against the window and converts it into seconds of day. When a packet carries
 * the end flag, the caller's block gets the collected list with eventsTimeout false. If no end
 * flag arrives within the overall timeout, the block gets null and true instead.
 */
package com.briririo.business.liveview

import android.os.Parcel
import android.os.Parcelable
import com.briririo.utils.CalendarUtil
import com.briririo.utils.Packet
import com.vlog.ViseLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 时间轴报警数据解析
 *
 */
class TimeLineEventParser:CoroutineScope by MainScope() {
    private val eventParseTimeOut = 60 * 1000L // 事件解析总超时（单位：毫秒）
    private val eventBufferQueueReadTimeout = 100L // 事件队列获取队列头部数据超时（单位：毫秒）
    /**
     * Value of byte 1 that marks the last packet of a transfer.
     */
    private val timelineEventEndFlag = 1 // 事件buffer结束标志

    private val timeLineEventBufferQueue = LinkedBlockingDeque<ByteArray>() // 事件buffer队列, 队尾添加数据, 队头取数据
    /**
     * Packet indexes already consumed in the current parse. It is a plain ArrayList that only the
     * parser coroutine touches after startParse.
     */
    private val eventIndexList: MutableList<Int> = ArrayList() // 已经接收到事件索引号
    private var eventParserJob: Job? = null
    private var devTimeZone :TimeZone? = null

    private var eventStartTime = 0L
    private var eventEndTime = 0L


    /**
     * The window bounds are epoch seconds, and events outside [eventStartTime, eventEndTime + 1]
     * are rejected. scrollPosition is not read here; it is handed back to block unchanged. Packets
     * queued before this call are discarded by the clear below and again by cancel in parse.
     */
    suspend fun startParse(eventStartTime:Long, eventEndTime:Long, devTimeZone: TimeZone?, block: (timeLineEventList:List<TimeLinePositionInfo>?, eventsTimeout:Boolean,scrollPosition:Long) -> Unit,scrollPosition:Long){
        timeLineEventBufferQueue.clear()
        eventIndexList.clear()
        this@TimeLineEventParser.devTimeZone = devTimeZone
        this@TimeLineEventParser.eventStartTime = eventStartTime
        this@TimeLineEventParser.eventEndTime = eventEndTime
        parse(block,scrollPosition)
    }


    /**
     * LinkedBlockingDeque is thread-safe, so packets can be pushed from the receiving thread while
     * the parser polls.
     */
    fun add(eventBuffer: ByteArray) {
        timeLineEventBufferQueue.add(eventBuffer)
    }

    private suspend fun parse(block: (timeLineEventList:List<TimeLinePositionInfo>?, eventsTimeout:Boolean,scrollPosition:Long) -> Unit, scrollPosition:Long) {
        // This resolves to the member cancel, so any previous parse job is cancelled and joined
        // before a new one starts.
        cancel()
        eventIndexList.clear()
        val timeLineEventList: MutableList<TimeLinePositionInfo> = ArrayList()
        eventParserJob = launch(Dispatchers.IO) {
            val result = withTimeoutOrNull(eventParseTimeOut) {
                while (isActive) {
                    // Waits at most 100 ms for a packet. On null it loops back, so cancellation
                    // and the 60 s timeout are rechecked regularly.
                    val timelineEventNode = timeLineEventBufferQueue.poll(eventBufferQueueReadTimeout, TimeUnit.MILLISECONDS)?: continue
                    if (!isActive) {
                        // A packet taken just as the job was cancelled is put back at the head so
                        // it is not lost.
                        timeLineEventBufferQueue.offerFirst(timelineEventNode)
                        break
                    }
                    // The header is bytes 0 to 5: index, end flag, event count, day and a
                    // little-endian short zone offset.
                    if (timelineEventNode.size < 6) {
                        ViseLog.e("timeline event buffer too short: ${timelineEventNode.size}")
                        continue
                    }
                    // Byte to Int keeps the sign, so index values range from -128 to 127.
                    val indexFlag = timelineEventNode[0].toInt()

                    // Byte 0 is the packet index. A repeated index is dropped so resent packets do
                    // not add duplicate events. The set is cleared only when a parse starts.
                    if (eventIndexList.contains(indexFlag)) {
                        ViseLog.i("repeat receive index is $indexFlag timeline event buffer data")
                        continue
                    } else {
                        eventIndexList.add(indexFlag)
                        ViseLog.i("receiving the index is $indexFlag timeline event buffer data")
                    }
                    val isFinished = timelineEventNode[1]
                    val timeCount = timelineEventNode[2]
                    val day = timelineEventNode[3]

                    // 设备时区偏移(short)
                    val devEventoffset = Packet.byteArrayToShort_Little(timelineEventNode, 4)
                    val eventOffset: Int

                    // 判断时区修正值是否正常, 确保这里设备时区偏移的是小时的整数倍
                    val timeZone:TimeZone?
                    if (devEventoffset % 60 == 0) {
                        eventOffset = devEventoffset * 60
                        timeZone = CalendarUtil.getTimeZone(eventOffset)
                    } else {
                        ViseLog.e("Parse TimeLine Event List EventOffset Error: [$devEventoffset], Use Device TimeZone instead: [${devTimeZone?.rawOffset?.div(1000)}")
                        timeZone = devTimeZone ?: CalendarUtil.getTimeZone(devEventoffset * 60)
                        eventOffset = devTimeZone?.rawOffset?.div(1000) ?: (devEventoffset * 60)
                    }

                    // The count is a signed byte, so counts above 127 read as negative and no
                    // events are decoded.
                    if (timeCount > 0) {

                        // 每条事件占12字节: 起始时间戳(int), 结束时间戳(int), 事件属性(byte)
                        for (i in 0 until timeCount) {
                            // Event i occupies bytes 8+i*12 to 16+i*12, with its property at
                            // 16+i*12. For example, event 0 needs a size of at least 17. Once one
                            // event is out of range, the rest are too, hence break.
                            if (16 + i * 12 >= timelineEventNode.size) {
                                ViseLog.e("timeline event buffer length ${timelineEventNode.size} does not hold event count $timeCount")
                                break
                            }
                            val timeLinePositionInfo = TimeLinePositionInfo()
                            val firstStartTimeStamp = Packet.byteArrayToInt_Little(timelineEventNode, 8 + i * 12).toLong()
                            val stEndTime = Packet.byteArrayToInt_Little(timelineEventNode, 12 + i * 12).toLong()

                            // The upper bound allows one second past eventEndTime. That case is
                            // handled at the clamp below.
                            if (firstStartTimeStamp < this@TimeLineEventParser.eventStartTime || firstStartTimeStamp > this@TimeLineEventParser.eventEndTime + 1) {
                                ViseLog.e("illegal event start time : ${CalendarUtil.getDateByMillis(timeZone, firstStartTimeStamp * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))}")
                                continue
                            }

                            if (stEndTime < this@TimeLineEventParser.eventStartTime || stEndTime > this@TimeLineEventParser.eventEndTime + 1) {
                                ViseLog.e("illegal endTime time : ${CalendarUtil.getDateByMillis(timeZone, stEndTime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))}")
                                continue
                            }

                            // Each event must have a positive start strictly before its end.
                            if (firstStartTimeStamp >= stEndTime || firstStartTimeStamp <= 0 || stEndTime <= 0) {
                                ViseLog.e("illegal start time : ${CalendarUtil.getDateByMillis(timeZone, stEndTime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))}")
                                continue
                            }

                            val eventProperty = timelineEventNode[16 + i * 12]
                            val startCalendar = CalendarUtil.getInstance(timeZone)
                            startCalendar.timeInMillis = firstStartTimeStamp * 1000L
                            // Seconds since midnight in the resolved zone. For example, 13:05:20
                            // gives 13*3600 + 5*60 + 20 = 47120.
                            val startTimeInSecond = startCalendar.get(Calendar.HOUR_OF_DAY) * 3600 + startCalendar.get(Calendar.MINUTE) * 60 + startCalendar.get(Calendar.SECOND)
                            // An end exactly at eventEndTime + 1 is pulled back to eventEndTime.
                            // For example, if eventEndTime is 1000, an end of 1001 is stored as
                            // 1000, so endTimeInSecond is computed from a time inside the window.
                            val sencondEndTimestamp = if (stEndTime == this@TimeLineEventParser.eventEndTime + 1) stEndTime - 1 else stEndTime
                            val endCalendar = CalendarUtil.getInstance(timeZone)
                            endCalendar.timeInMillis = sencondEndTimestamp * 1000L
                            val endTimeInSecond = endCalendar.get(Calendar.HOUR_OF_DAY) * 3600 + endCalendar.get(Calendar.MINUTE) * 60 + endCalendar.get(Calendar.SECOND)
                            timeLinePositionInfo.ststarttime = firstStartTimeStamp
                            timeLinePositionInfo.stendtime = sencondEndTimestamp
                            timeLinePositionInfo.endTimeInSecond = endTimeInSecond
                            timeLinePositionInfo.startTimeInSecond = startTimeInSecond
                            timeLinePositionInfo.eventproperty = eventProperty
                            timeLinePositionInfo.mEventOffest = eventOffset
                            timeLineEventList.add(timeLinePositionInfo)
                        }
                    }
                    // Events from every packet, including this last one, accumulate in the same
                    // list, so the callback receives all of them in arrival order.
                    if (isFinished.toInt() == timelineEventEndFlag) {
                        ViseLog.i("receive timeline event count: ${timeLineEventList.size}")
                        if (timeLineEventList.isNotEmpty()) {
                            // These summary logs format times with devTimeZone, not the per-packet
                            // zone used above.
                            ViseLog.i("receive timeline event list start time: ${CalendarUtil.getDateByMillis(devTimeZone, timeLineEventList[0].ststarttime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))}")
                            ViseLog.i("receive timeline event list end time: ${CalendarUtil.getDateByMillis(devTimeZone, timeLineEventList[timeLineEventList.size - 1].stendtime * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))}")
                        }
                        ViseLog.i("receive timeline event success")
                        block(timeLineEventList, false, scrollPosition)
                        // Stops the read loop after the list has been delivered.
                        cancel()
                    }
                }
                true
            }
            // A null result means the 60 s limit expired before an end-flag packet was processed.
            if (result == null) {
                ViseLog.i("receive timeline event timeout")
                block(null, true, scrollPosition)
            }
        }
    }

    /**
     * Clears pending packets, then cancels the parser job and suspends until it has finished.
     */
    suspend fun cancel(){
        timeLineEventBufferQueue.clear()
        eventParserJob?.cancelAndJoin()
        ViseLog.i("Event Parser Cancel")
    }

     /**
      * One decoded event: epoch-second start and end, the property byte, seconds of day and the
      * zone offset in seconds that was used.
      */
     class TimeLinePositionInfo() : Comparable<TimeLinePositionInfo>, Parcelable {
        var ststarttime: Long = 0 //事件开始时间戳(从1970.1.1到现在的秒数)
        var stendtime: Long = 0 //事件结束时间戳(从1970.1.1到现在的秒数)
        var eventproperty: Byte = 0 // 事件属性
        var startTimeInSecond = 0 //开始时间 秒
        var endTimeInSecond = 0 //结束时间 秒
        /**
         * Parcelled with the record but never set by the parser.
         */
        var reserved: ByteArray? = ByteArray(3)
        var mEventOffest = 0 // 时区修正值


        /**
         * Ordering uses only startTimeInSecond. Events on different days at the same time of day
         * compare as 0.
         */
        override fun compareTo(other: TimeLinePositionInfo): Int {
            return if (startTimeInSecond == other.startTimeInSecond) {
                0
            } else if (startTimeInSecond > other.startTimeInSecond) {
                1
            } else {
                -1
            }
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Both must change together.
         */
        constructor(parcel: Parcel) : this() {
            ststarttime = parcel.readLong()
            stendtime = parcel.readLong()
            eventproperty = parcel.readByte()
            startTimeInSecond = parcel.readInt()
            endTimeInSecond = parcel.readInt()
            mEventOffest = parcel.readInt()
            reserved = parcel.createByteArray()
        }

        /**
         * reserved is written last as a byte array, matching createByteArray in the parcel
         * constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(ststarttime)
            parcel.writeLong(stendtime)
            parcel.writeByte(eventproperty)
            parcel.writeInt(startTimeInSecond)
            parcel.writeInt(endTimeInSecond)
            parcel.writeInt(mEventOffest)
            parcel.writeByteArray(reserved)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Required by Parcelable to rebuild records and arrays from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<TimeLinePositionInfo> {
            override fun createFromParcel(parcel: Parcel): TimeLinePositionInfo {
                return TimeLinePositionInfo(parcel)
            }

            override fun newArray(size: Int): Array<TimeLinePositionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
