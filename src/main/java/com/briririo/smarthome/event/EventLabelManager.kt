/*
 * Builds the filter option lists for an event list screen and turns the user's choices back into
 * display text. Each builder returns a new list of EventLabelBean entries, each with a string
 * code, a localized name and a selected flag. Most entries start selected; the local and cloud
 * pair instead follows a query mode. The Text methods walk such a list and join the names of the
 * selected entries with commas, slashes or no separator at all. getEventTypeTextByTagTypeCode maps
 * a single type code back to its name, and getDateLabelText formats a date for the user's site.
 */
package com.briririo.smarthome.event

import android.content.Context
import com.briririo.smarthome.R
import com.briririo.smarthome.Session
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.event.EventLabelBean
import com.briririo.utils.CalendarUtil
import java.text.SimpleDateFormat

object EventLabelManager {
    /**
     * Adds the three type groups in the order normal, ring, message, so ring code "60" sits
     * between the normal codes and message codes "62" and "63". The beans are built fresh on each
     * call, so toggling selected on a returned entry does not affect what later calls return.
     */
    fun getAllEventTypeLabelList(mContent: Context): List<EventLabelBean> {
        var resultList: MutableList<EventLabelBean> = mutableListOf<EventLabelBean>()
        resultList.addAll(getNormalEventTypeLabelList(mContent))
        resultList.addAll(getRingEventTypeLabelList(mContent))
        resultList.addAll(getMessageEventTypeLabelList(mContent))
        return resultList
    }

    /**
     * Returns twelve preselected event types, and list order is display order. The order is not
     * numeric: "95", "99", "97", "98" follow "40", and "105" comes before "104". Code "96" has a
     * name in getEventTypeTextByTagTypeCode but no entry here, so it never appears as a filter
     * option.
     */
    fun getNormalEventTypeLabelList(mContent: Context): List<EventLabelBean> {
        var resultList: MutableList<EventLabelBean> = mutableListOf<EventLabelBean>()
        resultList.add(
            EventLabelBean().apply {
                // The code string is what identifies the type, while name is only the localized
                // label read from resources.
                code = "10";name = mContent.getString(R.string.key_event_list_filter_event_tag_motion);selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "20";name = mContent.getString(R.string.key_event_list_filter_event_tag_sound);selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "30";name = mContent.getString(R.string.key_event_list_filter_event_tag_pir);selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "40";name = mContent.getString(R.string.key_event_list_filter_event_tag_detector);selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "95";name = mContent.getString(R.string.key_event_list_filter_event_tag_gesture);selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "99";name = mContent.getString(R.string.key_event_list_filter_event_tag_family);selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "97";name = mContent.getString(R.string.key_event_list_filter_event_tag_courier);selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "98";name = mContent.getString(R.string.key_event_list_filter_event_tag_thief);selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "102";name = mContent.getString(R.string.key_event_list_filter_event_tag_power_outage_alarm);selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "103";name = mContent.getString(R.string.key_event_list_filter_event_tag_stay);selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "105";name = mContent.getString(R.string.key_event_list_filter_event_tag_car);selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "104";name = mContent.getString(R.string.key_event_list_filter_event_tag_animal);selected=true
            }
        )
        return resultList
    }

    /**
     * Message event types are the two codes "62" and "63", both preselected.
     */
    fun getMessageEventTypeLabelList(mContent: Context): List<EventLabelBean> {
        var resultList: MutableList<EventLabelBean> = mutableListOf<EventLabelBean>()
        resultList.add(
            EventLabelBean().apply {
                code = "62";name = mContent.getString(R.string.key_event_list_filter_event_tag_reply);selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "63";name = mContent.getString(R.string.key_event_list_filter_event_tag_busy);selected=true
            }
        )
        return resultList
    }

    /**
     * Holds only code "60"; getAllEventTypeLabelList places this group between the normal and
     * message groups.
     */
    fun getRingEventTypeLabelList(mContent: Context): List<EventLabelBean> {
        var resultList: MutableList<EventLabelBean> = mutableListOf<EventLabelBean>()
        resultList.add(
            EventLabelBean().apply {
                code = "60";name = mContent.getString(R.string.key_event_list_filter_event_tag_ring);selected=true
            }
        )
        return resultList
    }

    /**
     * Builds one preselected entry per distinct deviceId, keeping the first device seen for each
     * id in input order. For example, devices A (id 1), B (id 2) and C (id 1) give entries for A
     * and B only. The entry code is the device's modelCode, not its id, so two devices of the same
     * model get the same code.
     */
    fun getDeviceLabelList(deviceList: List<DeviceModel>): List<EventLabelBean> {
        var resultList: MutableList<EventLabelBean> = mutableListOf<EventLabelBean>()
        // Keep only the first device for each device id
        val deviceListSet = HashSet<Any?>()
        val newDeviceList: MutableList<DeviceModel> = ArrayList()
        for (device in deviceList) {
            // HashSet.add returns false for an id already present, which is what drops the later
            // duplicates; a null deviceId counts as one id as well.
            if (deviceListSet.add(device.deviceId)) {
                newDeviceList.add(device)
            }
        }

        for (device in newDeviceList) {
            resultList.add(
                EventLabelBean().apply {
                    code = device.modelCode
                    name = device.deviceName
                    // Besides the label, each entry carries the device's timezone and pid.
                    timeZone = device.timezone
                    selected = true
                    pid = device.pid
                }
            )
        }

        return resultList
    }

    /**
     * Collected maps to "6" and uncollected to "8", both preselected.
     */
    fun getCollectLabelList(mContent: Context): List<EventLabelBean> {
        var resultList: MutableList<EventLabelBean> = mutableListOf<EventLabelBean>()
        resultList.add(
            EventLabelBean().apply {
                code = "6";name = mContent.getString(R.string.key_event_list_event_collect_label).toString();selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "8";name = mContent.getString(R.string.key_event_list_event_uncollect_label).toString();selected=true
            }
        )
        return resultList
    }

    /**
     * Read maps to "1" and unread to "0", both preselected.
     */
    fun getReadUnreadLabelList(mContent: Context): List<EventLabelBean> {
        var resultList: MutableList<EventLabelBean> = mutableListOf<EventLabelBean>()
        resultList.add(
            EventLabelBean().apply {
                code = "1";name = mContent.getString(R.string.key_event_list_event_read_label).toString();selected=true
            }
        )
        resultList.add(
            EventLabelBean().apply {
                code = "0";name = mContent.getString(R.string.key_event_list_event_unread_label).toString();selected=true
            }
        )
        return resultList
    }

    /**
     * Any defaultQueryEvent other than "2", "3" or "4" matches no branch and returns an empty
     * list. For example, "3" gives local "3" selected and cloud "4" unselected. The local entry
     * always comes first.
     */
    fun getLocalCloudLabelList(defaultQueryEvent:String ,mContent: Context): List<EventLabelBean> {
        var resultList: MutableList<EventLabelBean> = mutableListOf<EventLabelBean>()
        // "2": both selected, "3": only local selected, "4": only cloud selected
        when (defaultQueryEvent) {
            "2" ->{
                resultList.add(
                    EventLabelBean().apply {
                        code = "3";name = mContent.getString(R.string.key_event_list_event_local_label).toString();selected=true
                    }
                )
                resultList.add(
                    EventLabelBean().apply {
                        code = "4";name = mContent.getString(R.string.key_event_list_event_cloud_label).toString();selected=true
                    }
                )
            }
            "3" ->{
                resultList.add(
                    EventLabelBean().apply {
                        code = "3";name = mContent.getString(R.string.key_event_list_event_local_label).toString();selected=true
                    }
                )
                resultList.add(
                    EventLabelBean().apply {
                        code = "4";name = mContent.getString(R.string.key_event_list_event_cloud_label).toString();selected=false
                    }
                )
            }
            "4" ->{
                resultList.add(
                    EventLabelBean().apply {
                        code = "3";name = mContent.getString(R.string.key_event_list_event_local_label).toString();selected=false
                    }
                )
                resultList.add(
                    EventLabelBean().apply {
                        code = "4";name = mContent.getString(R.string.key_event_list_event_cloud_label).toString();selected=true
                    }
                )
            }
        }
        return resultList
    }


    /**
     * Joins the names of entries whose selected is true with commas and no spaces, in list order.
     * Entries with null or false selected are skipped. Example: Motion(true), Sound(false),
     * PIR(true) gives "Motion,PIR", and no selection gives "".
     */
    fun getDeviceLabelText2(list: List<EventLabelBean>):String{
        var labelText = ""
        for(eventLabelBean in list){
            // The null check comes before the !! so that entries with a null selected are skipped
            // instead of throwing.
            if(null!=eventLabelBean.selected&&eventLabelBean.selected!!){
                // The comma depends on whether the text so far is empty, not on position. If the
                // first selected name is empty, the next name therefore gets no leading comma. A
                // null name becomes the text "null" through toString.
                labelText = if(labelText.isNullOrEmpty()){
                    eventLabelBean.name.toString()
                }else{
                    "$labelText,${eventLabelBean.name}"
                }
            }
        }
        return labelText
    }

    /**
     * Same comma join as getDeviceLabelText2. The four Text2 methods have identical bodies, so
     * changing the separator means changing all four.
     */
    fun getNormalEventTypeLabelText2(list: List<EventLabelBean>):String{
        var labelText = ""
        for(eventLabelBean in list){
            if(null!=eventLabelBean.selected&&eventLabelBean.selected!!){
                labelText = if(labelText.isNullOrEmpty()){
                    eventLabelBean.name.toString()
                }else{
                    "$labelText,${eventLabelBean.name}"
                }
            }
        }
        return labelText
    }

    /**
     * Same comma join, applied to the message type list.
     */
    fun getMessageEventTypeLabelText2(list: List<EventLabelBean>):String{
        var labelText = ""
        for(eventLabelBean in list){
            if(null!=eventLabelBean.selected&&eventLabelBean.selected!!){
                labelText = if(labelText.isNullOrEmpty()){
                    eventLabelBean.name.toString()
                }else{
                    "$labelText,${eventLabelBean.name}"
                }
            }
        }
        return labelText
    }
    /**
     * Same comma join, applied to the ring type list.
     */
    fun getRingEventTypeLabelText2(list: List<EventLabelBean>):String{
        var labelText = ""
        for(eventLabelBean in list){
            if(null!=eventLabelBean.selected&&eventLabelBean.selected!!){
                labelText = if(labelText.isNullOrEmpty()){
                    eventLabelBean.name.toString()
                }else{
                    "$labelText,${eventLabelBean.name}"
                }
            }
        }
        return labelText
    }

    /**
     * Appends each selected name followed by "/", then cuts off the trailing slash. Example: both
     * entries selected as A and B gives "A/B", one selected gives "A", and none gives "".
     */
    fun getCollectLabelText(list: List<EventLabelBean>):String{
        var labelText = ""
        for(eventLabelBean in list){
            if(null!=eventLabelBean.selected&&eventLabelBean.selected!!){
                labelText = "$labelText${eventLabelBean.name}/"
            }
        }
        // With nothing selected, lastIndexOf would return -1 and substring would throw, so the cut
        // runs only on non-empty text.
        if (labelText.isNotEmpty()){
            // The last slash is always the one just appended after the final name, so a slash
            // inside a name is kept.
            labelText = labelText.substring(0, labelText.lastIndexOf("/"))
        }
        return labelText
    }

    /**
     * Same slash join and trailing cut as getCollectLabelText, applied to the read and unread
     * list.
     */
    fun getReadUnreadLabelText(list: List<EventLabelBean>):String{
        var labelText = ""
        for(eventLabelBean in list){
            if(null!=eventLabelBean.selected&&eventLabelBean.selected!!){
                labelText = "$labelText${eventLabelBean.name}/"
            }
        }
        if (labelText.isNotEmpty()){
            labelText = labelText.substring(0, labelText.lastIndexOf("/"))
        }
        return labelText
    }

    /**
     * Concatenates the selected names with no separator. With the pair from
     * getLocalCloudLabelList, mode "2" yields the local name directly followed by the cloud name.
     */
    fun getLocalCloudLabelText(list: List<EventLabelBean>):String{
        var labelText = ""
        for(eventLabelBean in list){
            if(null!=eventLabelBean.selected&&eventLabelBean.selected!!){
                labelText = "$labelText${eventLabelBean.name}"
            }
        }
        return labelText
    }

    /**
     * A null or empty date gives the all-dates label. Otherwise a yyyy-MM-dd input is reformatted
     * by the session user's site: "us" puts the month first, "eu" the day first. "cn", a null user
     * info and any other site return the input unchanged.
     */
    fun getDateLabelText(date: String?, mContent: Context):String{
        if (date.isNullOrEmpty()){
            return mContent.getString(R.string.key_event_list_all_event_date_label).toString()
        }else{
            when(Session.getUserInfo()?.site){
                "us"->{
                    // New SimpleDateFormat instances are made on each call with the default
                    // locale; the conversion itself happens in CalendarUtil.getFormatDate.
                    return CalendarUtil.getFormatDate(SimpleDateFormat("yyyy-MM-dd"), date, SimpleDateFormat("MM/dd/yyyy"))
                }
                "eu"->{
                    return CalendarUtil.getFormatDate(SimpleDateFormat("yyyy-MM-dd"), date, SimpleDateFormat("dd/MM/yyyy"))
                }
                "cn"->{
                    return date
                }else->{
                    return date
            }
            }
        }
    }

    /**
     * Maps an event type code to its localized name and returns "" for any unknown code. Collect,
     * read and local/cloud codes such as "6" or "1" are unknown here. It covers every code the
     * three type builders emit, plus "96". A new event type needs both a builder entry and a
     * branch here for its name to show.
     */
    fun getEventTypeTextByTagTypeCode(mContent: Context, code: String): String {
        when(code){
            "10"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_motion)
            }
            "20"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_sound)
            }
            "30"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_pir)
            }
            "40"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_detector)
            }
            "99"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_family)
            }
            "96"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_stranger)
            }
            "97"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_courier)
            }
            "98"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_thief)
            }
            "95"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_gesture)
            }
            "60"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_ring)
            }
            "62"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_reply)
            }
            "63"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_busy)
            }
            "102"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_power_outage_alarm)
            }
            "103"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_stay)
            }
            "104"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_animal)
            }
            "105"->{
                return mContent.getString(R.string.key_event_list_filter_event_tag_car)
            }
            else -> {
                return ""
            }
        }
    }
}
