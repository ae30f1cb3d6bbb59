/*
 * Feeds a RecyclerView of device-health rows, each inflated from one item layout holding a label
 * and a status text. Callers replace the whole data set through notifyData. onBindViewHolder then
 * maps each bean's id to a label and turns its numeric status into text: a signal grade for Wi-Fi,
 * a percentage for battery, and on or off for the recognition, detection and tracking features.
 */
package com.briririo.smarthome.compliveview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.compliveview.data.DeviceHealthAssessmentBean

class DeviceHealthAdapter(private val context: Context) :
    RecyclerView.Adapter<DeviceHealthAdapter.DeviceHealthViewHolder>() {

    /**
     * The adapter owns this list, and only notifyData fills it, by copying the caller's elements
     * in.
     */
    private val deviceHealthList = mutableListOf<DeviceHealthAssessmentBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHealthViewHolder {
        return DeviceHealthViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_common_video_device_health,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return deviceHealthList.size
    }

    override fun onBindViewHolder(holder: DeviceHealthViewHolder, position: Int) {
        val deviceHealth = deviceHealthList[position]
        when (deviceHealth.id) {
            0 -> {
                //wifi信号
                holder.tvDeviceHealthLabel.text =
                    context.getString(R.string.key_camera_living_health_wifi_signal_title)
                // Status is bucketed by lower bounds: below 30 is weak, 30–39 is normal, 40–59 is
                // good, and 60 or above is strong. So 45 shows the good text and 60 shows strong.
                when {
                    deviceHealth.status < 30 -> {
                        holder.tvDeviceHealthStatus.text = context.getString(R.string.key_add_device_signal_test_weak_title)
                    }
                    (deviceHealth.status >= 30) && (deviceHealth.status < 40) -> {
                        holder.tvDeviceHealthStatus.text = context.getString(R.string.key_add_device_signal_test_normal_title)
                    }
                    (deviceHealth.status >= 40) && (deviceHealth.status < 60) -> {
                        holder.tvDeviceHealthStatus.text = context.getString(R.string.key_add_device_signal_test_good_title)
                    }
                    else -> {
                        holder.tvDeviceHealthStatus.text = context.getString(R.string.key_add_device_signal_test_strong_title)
                    }
                }
            }
            1 -> {
                //电池电量
                holder.tvDeviceHealthLabel.text =
                    context.getString(R.string.key_camera_living_health_battery_title)
                // The status is shown as it is with a percent sign, so a status of 75 displays as
                // 75%.
                holder.tvDeviceHealthStatus.text = "${deviceHealth.status}%"
            }
            else -> {
                // Ids outside 2–4 set no label, and statuses other than 0 or 1 set no status text,
                // so a recycled holder keeps whatever text it showed in its previous binding.
                when (deviceHealth.id) {
                    2 -> {
                        //人脸识别
                        holder.tvDeviceHealthLabel.text =
                            context.getString(R.string.key_camera_living_health_face_recognition_title)
                    }
                    3 -> {
                        //人形检测
                        holder.tvDeviceHealthLabel.text =
                            context.getString(R.string.key_camera_living_health_human_shape_detection_title)
                    }
                    4 -> {
                        //自动追踪
                        holder.tvDeviceHealthLabel.text =
                            context.getString(R.string.key_camera_living_health_auto_track_title)
                    }
                }
                // In this branch the status is read as a switch: 0 maps to the off text and 1 to
                // the on text.
                when (deviceHealth.status) {
                    0 -> {
                        holder.tvDeviceHealthStatus.text =
                            context.getString(R.string.key_ipcSettings_record_event_switch_off)
                    }
                    1 -> {
                        holder.tvDeviceHealthStatus.text =
                            context.getString(R.string.key_ipcSettings_record_event_switch_on)
                    }
                }
            }
        }

    }

    fun notifyData(list: List<DeviceHealthAssessmentBean>) {
        deviceHealthList.clear()
        deviceHealthList.addAll(list)
        // No changed range is given, so every row is rebound, which matches a full replacement of
        // the list.
        notifyDataSetChanged()
    }

    /**
     * Both TextViews are looked up once when the row is inflated, so binding only has to assign
     * text.
     */
    class DeviceHealthViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvDeviceHealthLabel = view.findViewById<TextView>(R.id.tvCommonVideoDeviceHealthLabel)
        var tvDeviceHealthStatus =
            view.findViewById<TextView>(R.id.tvCommonVideoDeviceHealthStatus)
    }
}
