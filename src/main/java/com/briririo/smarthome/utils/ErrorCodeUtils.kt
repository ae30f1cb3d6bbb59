/*
 * Turns a string error code from face ID or keypad operations into a localized message. Null or
 * unmatched codes fall back to the caller's msg. Face ID creation codes 1–6 and 10–13 are first
 * reported through LogFaceIDHelper with a mapped -8801xx code. The same code is then formatted
 * into the shown tip, so the logged code and the displayed code match.
 */
package com.briririo.smarthome.utils

import android.content.Context
import com.briririo.logsystem.helper.LogFaceIDHelper
import com.briririo.smarthome.bapplication.R
import java.util.LinkedHashMap

object ErrorCodeUtils {
    /**
     * deviceId defaults to empty, so callers that omit it still log failures, only without a
     * device. The result can be null only when msg is null and the code does not match.
     */
    fun getErrorMessageByCode(context: Context, code: String?, msg: String?, deviceId: String = ""): String? {
        code?.let {
            when (it) {
                //AEGIS_DEVICE_FACE_COMPARE_PIC_NONE
                "702" -> return context.getString(R.string.key_ipcSettings_face_id_create_recognize_failed_empty_tip)

                //AEGIS_DEVICE_FACE_COMPARE_PIC_NOT_CLEAR
                "703" -> return context.getString(R.string.key_ipcSettings_face_id_create_recognize_failed_quality_tip)

                //AEGIS_DEVICE_FACE_COMPARE_PIC_TWO
                "704" -> return context.getString(R.string.key_ipcSettings_face_id_create_recognize_failed_mul_tip)

                //AEGIS_DEVICE_FACE_COMPARE_PIC_NORMAL
                "708" -> return context.getString(R.string.key_ipcSettings_face_id_create_recognize_failed_normal_tip)

                //AEGIS_FACE_ERROR_UP
                "709" -> return context.getString(R.string.key_ipcSettings_face_id_create_recognize_facing_failed_up_tip)

                //AEGIS_FACE_ERROR_DOWN
                "710" -> return context.getString(R.string.key_ipcSettings_face_id_create_recognize_facing_failed_down_tip)

                //AEGIS_FACE_ERROR_LEFT
                "711" -> return context.getString(R.string.key_ipcSettings_face_id_create_recognize_facing_failed_left_tip)

                //AEGIS_FACE_ERROR_RIGHT
                "712" -> return context.getString(R.string.key_ipcSettings_face_id_create_recognize_facing_failed_right_tip)


                "1"->{
                    // Codes 1 to 6 map in order to -880101 through -880106, and codes 10, 11 and
                    // 12 map to -880107, -880108 and -880109.
                    uploadFaceIdLog(deviceId,"-880101")
                    return context.getString(R.string.key_ipcSettings_face_id_create_error_tip,"-880101")
                }

                "2"->{
                    uploadFaceIdLog(deviceId,"-880102")
                    return context.getString(R.string.key_ipcSettings_face_id_create_error_tip,"-880102")
                }

                "3"->{
                    uploadFaceIdLog(deviceId,"-880103")
                    return context.getString(R.string.key_ipcSettings_face_id_create_error_tip,"-880103")
                }

                "4"->{
                    uploadFaceIdLog(deviceId,"-880104")
                    return context.getString(R.string.key_ipcSettings_face_id_create_error_tip,"-880104")
                }

                "5"->{
                    uploadFaceIdLog(deviceId,"-880105")
                    return context.getString(R.string.key_ipcSettings_face_id_create_error_tip,"-880105")
                }

                "6"->{
                    uploadFaceIdLog(deviceId,"-880106")
                    return context.getString(R.string.key_ipcSettings_face_id_create_error_tip,"-880106")
                }

                "10"->{
                    uploadFaceIdLog(deviceId,"-880107")
                    return context.getString(R.string.key_ipcSettings_face_id_create_error_tip,"-880107")
                }

                "11"->{
                    uploadFaceIdLog(deviceId,"-880108")
                    return context.getString(R.string.key_ipcSettings_face_id_create_error_tip,"-880108")
                }

                "12"->{
                    uploadFaceIdLog(deviceId,"-880109")
                    return context.getString(R.string.key_ipcSettings_face_id_create_error_tip,"-880109")
                }

                "13"->{
                    // Code 13 is logged and shown as -880108, the same value used for code 11.
                    uploadFaceIdLog(deviceId,"-880108")
                    return context.getString(R.string.key_ipcSettings_face_id_create_error_tip,"-880108")
                }

                //氛围灯模组离线
                "558",
                //氛围灯离线
                "551"->{
                    // Codes 558 and 551 share this offline message, just as 525 and 500 below
                    // share the busy message.
                    return context.getString(R.string.key_keypad_device_offline_tip)
                }

                //氛围灯或组件忙
                "525",
                "500"->{
                    return context.getString(R.string.key_keypad_device_busy)
                }

                //重复密码
                "813"->{
                    return context.getString(R.string.key_keypad_password_normal_repeat_error)
                }

                //密码超过数量
                "814"->{
                    return context.getString(R.string.key_keypad_password_normal_number_max)
                }



            }
        }
        // Reached for a null code and for any code without a branch, including every code that a
        // branch does not return on.
        return msg
    }

    //INFO Uploading fail Log
    private fun uploadFaceIdLog(deviceId: String,errorCode:String) {
        val ext: MutableMap<String, String> = LinkedHashMap()
        ext["failMsg"] = "人脸库的创建/更新失败"
        // Every face ID failure sends the same fixed failMsg; only errorCode and deviceId tell
        // failures apart.
        LogFaceIDHelper.getInstance().faceIDCreateOrUpdateFailed(errorCode, deviceId, ext)
    }

}
