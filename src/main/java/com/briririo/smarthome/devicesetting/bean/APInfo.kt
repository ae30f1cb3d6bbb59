/*
 * Holds one Wi-Fi access point and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same five fields in the same order, so a
 * change to one side needs the same change to the other. Two entries are equal and hash alike
 * whenever their ssid matches, whatever their other fields, so a set keeps one entry per name. The
 * companion's binding adapters map signal to one of three Wi-Fi icons.
 */
package com.briririo.smarthome.devicesetting.bean

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.briririo.smarthome.devicesetting.R
import com.vlog.ViseLog
import java.util.Objects
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class APInfo(
    var ssid: String?,//ap名称
    var mode: Int,//模式
    var encType: Int,//加密类型
    var signal: Int,//信号
    var status: Int//状态
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ssid)
        dest.writeInt(mode)
        dest.writeInt(encType)
        dest.writeInt(signal)
        dest.writeInt(status)
    }

    override fun hashCode(): Int {
        return Objects.hash(ssid)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as APInfo
        if (ssid != other.ssid) return false
        return true
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @BindingAdapter("signalIcon")
        @JvmStatic
        fun showSignalIcon(imageView: ImageView, signal: Int) {
            ViseLog.i("signal = $signal")
            when {
                // 66 and up shows full, 33 to 65 shows middle, and anything lower, including
                // negative values, shows weak.
                signal >= 66 -> imageView.setImageResource(R.mipmap.ic_setting_device_network_list_wifi)
                signal >= 33 -> imageView.setImageResource(R.mipmap.ic_setting_device_network_list_wifi_middle)
                else -> imageView.setImageResource(R.mipmap.ic_setting_device_network_list_wifi_weak)
            }
        }

        @JvmStatic
        @BindingAdapter("signalIconX1")
        fun showSignalIconX1(imageView: ImageView, signal: Int) {
            // The ranges overlap at their ends and the first match wins, so 50 shows weak and 75
            // shows middle. Values outside 0..100 leave the current image unchanged.
            when (signal) {
                in 0..50 -> imageView.setImageResource(R.mipmap.ic_setting_device_network_list_wifi_weak)
                in 50..75 -> imageView.setImageResource(R.mipmap.ic_setting_device_network_list_wifi_middle)
                in 75..100 -> imageView.setImageResource(R.mipmap.ic_setting_device_network_list_wifi)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<APInfo> {
            override fun createFromParcel(parcel: Parcel): APInfo {
                return APInfo(parcel)
            }

            override fun newArray(size: Int): Array<APInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    protected constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )
}
