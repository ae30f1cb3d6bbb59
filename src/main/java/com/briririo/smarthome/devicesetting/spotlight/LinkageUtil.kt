/*
 * Maps a device event-type code, taken from the IOContolRef constants, to an icon resource id and
 * to a localized label for the spotlight linkage settings. Each function is a self-contained
 * `when` over the same fourteen event codes and keeps no state, so the functions can be called in
 * any order. A code that matches no branch, including null, falls through to a fixed default: an
 * icon id or an empty string. The three label functions differ only in which string resources they
 * pick for some AI event types.
 */
package com.briririo.smarthome.devicesetting.spotlight

import android.content.Context
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.devicesetting.R

/**
 * Stateless singleton, so every call depends only on its arguments and the supplied Context.
 */
object LinkageUtil {

    /**
     * Returns a mipmap resource id for the event code, choosing the `_select` variant when
     * isSelect is true; for example, `getLinkageIcon(IOContolRef.EVENT_PROPERTY_PIR, true)` yields
     * `ic_ipc_setting_event_pir_select`.
     */
    fun getLinkageIcon(type: Int?, isSelect: Boolean = false): Int {
        // Default for codes no branch matches; it is the unselected animal icon even when isSelect
        // is true, so `getLinkageIcon(null, true)` returns `ic_ipc_setting_event_animal`.
        var resId = R.mipmap.ic_ipc_setting_event_animal
        // `when` on an `Int?` compares with equality, so a null type matches no branch and the
        // default above is kept; if two constants share a value, only the first matching branch
        // runs.
        when (type) {
            IOContolRef.EVENT_PROPERTY_MOTIOM -> {    //移动检测
                // Each branch picks one of a selected/unselected pair of icons; adding a new event
                // type needs both resources.
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_motion_select
                else
                    R.mipmap.ic_ipc_setting_event_motion

            }
            IOContolRef.EVENT_PROPERTY_PIR -> {       //人体感应
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_pir_select
                else
                    R.mipmap.ic_ipc_setting_event_pir

            }
            IOContolRef.EVENT_PROPERTY_SOUND -> { //声音检测
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_sound_select
                else
                    R.mipmap.ic_ipc_setting_event_sound
            }
            IOContolRef.EVENT_PROPERTY_DOOR -> { //门磁报警
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_sensor_select
                else
                    R.mipmap.ic_ipc_setting_event_sensor
            }
            IOContolRef.EVENT_PROPERTY_FULL -> { //全时段录制
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_full_time_select
                else
                    R.mipmap.ic_ipc_setting_event_full_time
            }
            IOContolRef.EVENT_PROPERTY_AI_PACKAGE -> { //快递
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_courier_select
                else
                    R.mipmap.ic_ipc_setting_event_courier
            }
            IOContolRef.EVENT_PROPERTY_AI_BODY -> { // AI 形体检测
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_shape_select
                else
                    R.mipmap.ic_ipc_setting_event_shape
            }
            IOContolRef.EVENT_PROPERTY_AI_FACE -> { // AI 人脸识别
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_faceid_select
                else
                    R.mipmap.ic_ipc_setting_event_faceid

            }
            IOContolRef.EVENT_PROPERTY_STAY -> { //滞留事件
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_stay_select
                else
                    R.mipmap.ic_ipc_setting_event_stay
            }
            IOContolRef.EVENT_PROPERTY_AI_CAR -> { //车辆
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_car_select
                else
                    R.mipmap.ic_ipc_setting_event_car
            }
            // Listed explicitly even though its unselected icon equals the default, because the
            // selected variant differs from the default.
            IOContolRef.EVENT_PROPERTY_AI_ANIMAL -> { //动物检测
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_animal_select
                else
                    R.mipmap.ic_ipc_setting_event_animal
            }
            // This branch and the two manual-trigger branches below resolve to the same
            // power_outage_alarm icon pair, so these three event types cannot be told apart by
            // icon.
            IOContolRef.EVENT_PROPERTY_THEFT -> { //防盗检测
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_power_outage_alarm_select
                else
                    R.mipmap.ic_ipc_setting_event_power_outage_alarm
            }
            IOContolRef.EVENT_PROPERTY_SPOTLIGHT_MANUAL -> { //手动开启白光灯
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_power_outage_alarm_select
                else
                    R.mipmap.ic_ipc_setting_event_power_outage_alarm
            }
            IOContolRef.EVENT_PROPERTY_SIREN_MANUAL -> { //手动开启声光警报
                resId = if (isSelect)
                    R.mipmap.ic_ipc_setting_event_power_outage_alarm_select
                else
                    R.mipmap.ic_ipc_setting_event_power_outage_alarm
            }
        }

        // Always a valid resource id, never zero, because of the initial default.
        return resId
    }

    /**
     * Returns the localized label for the event code via `context.getString`, which resolves
     * against the Context's current locale. It returns an empty string for null or unmatched
     * codes, so callers displaying the result must handle an empty label.
     */
    fun getLinkageNameForAi(context: Context, type: Int?): String {
        var name = ""
        // Branch order and codes mirror getLinkageIcon; a new event type has to be added to all
        // four functions to get both an icon and a label.
        when (type) {
            IOContolRef.EVENT_PROPERTY_MOTIOM -> {    //移动检测
                name = context.getString(R.string.key_ipcSettings_record_event_type_motion)
            }
            IOContolRef.EVENT_PROPERTY_PIR -> {       //人体感应
                name = context.getString(R.string.key_event_list_filter_event_tag_pir)
            }
            IOContolRef.EVENT_PROPERTY_SOUND -> { //声音检测
                name = context.getString(R.string.key_ipcSettings_record_event_type_sound)
            }
            IOContolRef.EVENT_PROPERTY_DOOR -> { //门磁报警
                name = context.getString(R.string.key_event_list_filter_event_tag_detector)
            }
            IOContolRef.EVENT_PROPERTY_FULL -> { //全时段录制
                name = context.getString(R.string.key_ipcSettings_record_mode_full_time)
            }
            IOContolRef.EVENT_PROPERTY_AI_PACKAGE -> { //快递
                name = context.getString(R.string.key_ipcSettings_record_event_type_packet)
            }
            IOContolRef.EVENT_PROPERTY_AI_BODY -> { // AI 形体检测
                name = context.getString(R.string.key_ipcSettings_ai_test_mode_human_label)
            }
            // This is the one branch where this function differs from getLinkageName: AI face uses
            // the record-event-type face string instead of the AI test-mode face label.
            IOContolRef.EVENT_PROPERTY_AI_FACE -> { // AI 人脸识别
                name = context.getString(R.string.key_ipcSettings_record_event_type_face)
            }
            IOContolRef.EVENT_PROPERTY_STAY -> { //滞留事件
                name = context.getString(R.string.key_ipcSettings_record_event_type_stay)
            }
            IOContolRef.EVENT_PROPERTY_AI_CAR -> { //车辆
                name = context.getString(R.string.key_ipcSettings_record_event_type_car)
            }
            IOContolRef.EVENT_PROPERTY_AI_ANIMAL -> { //动物检测
                name = context.getString(R.string.key_ipcSettings_record_event_type_animal)
            }
            IOContolRef.EVENT_PROPERTY_THEFT -> { //防盗检测
                name = context.getString(R.string.key_ipcSettings_record_event_type_theft)
            }
            IOContolRef.EVENT_PROPERTY_SPOTLIGHT_MANUAL -> { //手动开启白光灯
                name = context.getString(R.string.key_ipcSettings_record_event_type_spotlight_manual)
            }
            IOContolRef.EVENT_PROPERTY_SIREN_MANUAL -> { //手动开启声光警报
                name = context.getString(R.string.key_ipcSettings_record_event_type_siren_manual)
            }
        }

        // Empty when no branch matched; no resource lookup happens in that case.
        return name
    }

    /**
     * Same mapping as getLinkageNameForAi except for AI face, which uses the AI test-mode label;
     * AI body uses the test-mode human label in both functions.
     */
    fun getLinkageName(context: Context, type: Int?): String {
        // Stays empty for a null or unknown type, so the result is never null.
        var name = ""
        when (type) {
            IOContolRef.EVENT_PROPERTY_MOTIOM -> {    //移动检测
                name = context.getString(R.string.key_ipcSettings_record_event_type_motion)
            }
            IOContolRef.EVENT_PROPERTY_PIR -> {       //人体感应
                name = context.getString(R.string.key_event_list_filter_event_tag_pir)
            }
            IOContolRef.EVENT_PROPERTY_SOUND -> { //声音检测
                name = context.getString(R.string.key_ipcSettings_record_event_type_sound)
            }
            IOContolRef.EVENT_PROPERTY_DOOR -> { //门磁报警
                name = context.getString(R.string.key_event_list_filter_event_tag_detector)
            }
            IOContolRef.EVENT_PROPERTY_FULL -> { //全时段录制
                name = context.getString(R.string.key_ipcSettings_record_mode_full_time)
            }
            IOContolRef.EVENT_PROPERTY_AI_PACKAGE -> { //快递
                name = context.getString(R.string.key_ipcSettings_record_event_type_packet)
            }
            IOContolRef.EVENT_PROPERTY_AI_BODY -> { // AI 形体检测
                name = context.getString(R.string.key_ipcSettings_ai_test_mode_human_label)
            }
            IOContolRef.EVENT_PROPERTY_AI_FACE -> { // AI 人脸识别
                // Unlike getLinkageNameForAi, AI face here reads the test-mode face label, which
                // keeps it consistent with the test-mode human label used for AI body just above.
                name = context.getString(R.string.key_ipcSettings_ai_test_mode_face_label)
            }
            IOContolRef.EVENT_PROPERTY_STAY -> { //滞留事件
                name = context.getString(R.string.key_ipcSettings_record_event_type_stay)
            }
            IOContolRef.EVENT_PROPERTY_AI_CAR -> { //车辆
                name = context.getString(R.string.key_ipcSettings_record_event_type_car)
            }
            IOContolRef.EVENT_PROPERTY_AI_ANIMAL -> { //动物检测
                name = context.getString(R.string.key_ipcSettings_record_event_type_animal)
            }
            IOContolRef.EVENT_PROPERTY_THEFT -> { //防盗检测
                name = context.getString(R.string.key_ipcSettings_record_event_type_theft)
            }
            IOContolRef.EVENT_PROPERTY_SPOTLIGHT_MANUAL -> { //手动开启白光灯
                name = context.getString(R.string.key_ipcSettings_record_event_type_spotlight_manual)
            }
            IOContolRef.EVENT_PROPERTY_SIREN_MANUAL -> { //手动开启声光警报
                name = context.getString(R.string.key_ipcSettings_record_event_type_siren_manual)
            }
        }

        // Callers comparing names across these three functions should not expect equal strings for
        // AI face, since each function reads a different resource.
        return name
    }

    /**
     * Same codes and fallback as the other label functions, but the four AI subject types (body,
     * face, car, animal) map to the automatic-tracking target strings. Motion, PIR, sound, door,
     * full-time, package, stay and the theft and manual types share their resources with
     * getLinkageName.
     */
    fun getLinkageNameWithout(context: Context, type: Int?): String {
        var name = ""
        // A null type skips every branch and yields an empty string, as in the other label
        // functions.
        when (type) {
            IOContolRef.EVENT_PROPERTY_MOTIOM -> {    //移动检测
                name = context.getString(R.string.key_ipcSettings_record_event_type_motion)
            }
            IOContolRef.EVENT_PROPERTY_PIR -> {       //人体感应
                name = context.getString(R.string.key_event_list_filter_event_tag_pir)
            }
            IOContolRef.EVENT_PROPERTY_SOUND -> { //声音检测
                name = context.getString(R.string.key_ipcSettings_record_event_type_sound)
            }
            IOContolRef.EVENT_PROPERTY_DOOR -> { //门磁报警
                name = context.getString(R.string.key_event_list_filter_event_tag_detector)
            }
            IOContolRef.EVENT_PROPERTY_FULL -> { //全时段录制
                name = context.getString(R.string.key_ipcSettings_record_mode_full_time)
            }
            IOContolRef.EVENT_PROPERTY_AI_PACKAGE -> { //快递
                name = context.getString(R.string.key_ipcSettings_record_event_type_packet)
            }
            // AI body reads the automatic-tracking person string rather than the test-mode human
            // label used by the other two label functions.
            IOContolRef.EVENT_PROPERTY_AI_BODY -> { // AI 形体检测
                name = context.getString(R.string.key_ipcSettings_automatic_tracking_target_person)
            }
            // AI face reads the automatic-tracking face string, a third resource distinct from
            // both face strings used in the functions above.
            IOContolRef.EVENT_PROPERTY_AI_FACE -> { // AI 人脸识别
                name = context.getString(R.string.key_ipcSettings_automatic_tracking_target_face)
            }
            IOContolRef.EVENT_PROPERTY_STAY -> { //滞留事件
                name = context.getString(R.string.key_ipcSettings_record_event_type_stay)
            }
            // AI car reads the automatic-tracking target car string, while the other two label
            // functions use the record-event-type car string.
            IOContolRef.EVENT_PROPERTY_AI_CAR -> { //车辆
                name = context.getString(R.string.key_ipcSettings_automatic_tracking_target_car)
            }
            // AI animal likewise switches to the automatic-tracking animal string; AI package just
            // above was left on the record-event-type resource.
            IOContolRef.EVENT_PROPERTY_AI_ANIMAL -> { //动物检测
                name = context.getString(R.string.key_ipcSettings_automatic_tracking_target_animal)
            }
            // From here to the end the branches read the same resources as getLinkageName, so
            // edits to these strings affect all three label functions.
            IOContolRef.EVENT_PROPERTY_THEFT -> { //防盗检测
                name = context.getString(R.string.key_ipcSettings_record_event_type_theft)
            }
            IOContolRef.EVENT_PROPERTY_SPOTLIGHT_MANUAL -> { //手动开启白光灯
                name = context.getString(R.string.key_ipcSettings_record_event_type_spotlight_manual)
            }
            IOContolRef.EVENT_PROPERTY_SIREN_MANUAL -> { //手动开启声光警报
                name = context.getString(R.string.key_ipcSettings_record_event_type_siren_manual)
            }
        }

        // Returns the looked-up label or the empty default; nothing is cached, so each call
        // performs a fresh `getString`.
        return name
    }

}
