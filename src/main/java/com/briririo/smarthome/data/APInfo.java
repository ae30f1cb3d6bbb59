/*
 * Holds one Wi-Fi access point's ssid and four integer attributes, and lets it be passed between
 * Android components as a Parcelable. writeToParcel writes the fields in the order ssid, mode,
 * encType, signal, status, and the Parcel constructor reads them back in that same order when
 * CREATOR rebuilds an instance. A static helper picks one of three icon resources for an ImageView
 * from a signal value, and it uses no instance state.
 */
package com.briririo.smarthome.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.briririo.smarthome.bapplication.R;

/**
 * Ap 信息
 */

public class APInfo implements Parcelable {
    private String ssid;
    private int mode;
    private int encType;
    private int signal;
    private int status;

    public APInfo() {
    }

    public APInfo(String ssid, int mode, int encType, int signal, int status) {
        this.ssid = ssid;
        this.mode = mode;
        this.encType = encType;
        this.signal = signal;
        this.status = status;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getEncType() {
        return encType;
    }

    public void setEncType(int encType) {
        this.encType = encType;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The read order must match writeToParcel exactly, because a Parcel stores no field names;
     * swapping two readInt calls would silently put, say, the signal value into encType.
     */
    protected APInfo(Parcel in) {
        ssid = in.readString();
        mode = in.readInt();
        encType = in.readInt();
        signal = in.readInt();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeInt(mode);
        dest.writeInt(encType);
        dest.writeInt(signal);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or another special object that would
        // need a content flag.
        return 0;
    }

    /**
     * Parcel looks this field up by the name CREATOR, so it must stay public, static, final and
     * named exactly this for unmarshalling to work.
     */
    public static final Creator<APInfo> CREATOR = new Creator<APInfo>() {
        @Override
        public APInfo createFromParcel(Parcel in) {
            return new APInfo(in);
        }

        @Override
        public APInfo[] newArray(int size) {
            return new APInfo[size];
        }
    };


    /**
     * Tests run from strongest to weakest, and both thresholds are inclusive: -60 and above shows
     * the full icon, -80 through -61 the middle one, and anything lower the weak one. For -70 the
     * first test fails and -70 >= -80 holds, so it shows middle. The method takes signal as an
     * argument and never reads the instance's own signal field.
     */
    public static void showSignalIcon(ImageView iv_device_info_wifi_signal, int signal) {
        if (signal >= -60) {
            iv_device_info_wifi_signal.setImageResource(R.mipmap.ic_setting_device_network_list_wifi);
        } else if (signal >= -80) {
            iv_device_info_wifi_signal.setImageResource(R.mipmap.ic_setting_device_network_list_wifi_middle);
        } else {
            iv_device_info_wifi_signal.setImageResource(R.mipmap.ic_setting_device_network_list_wifi_weak);
        }
    }
}
