package com.briririo.smarthome.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One figure of a battery camera's report (a card, or a point of the charts): what is counted
 * (tp, e.g. "workMinutes", "recordMinutes", "liveMinutes", "eventCount"), its name and unit as
 * shown, its value and the decimals to show it with (scale).
 */
public class ReportDataCardModel implements Parcelable {
    private String tp;
    private String name;
    private String unit;
    private double value;
    private int scale;

    public ReportDataCardModel() {
    }

    /**
     * Read order must match writeToParcel.
     */
    protected ReportDataCardModel(Parcel in) {
        tp = in.readString();
        name = in.readString();
        unit = in.readString();
        value = in.readDouble();
        scale = in.readInt();
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tp);
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeDouble(value);
        dest.writeInt(scale);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportDataCardModel> CREATOR = new Creator<ReportDataCardModel>() {
        @Override
        public ReportDataCardModel createFromParcel(Parcel in) {
            return new ReportDataCardModel(in);
        }

        @Override
        public ReportDataCardModel[] newArray(int size) {
            return new ReportDataCardModel[size];
        }
    };
}
