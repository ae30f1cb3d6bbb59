/*
 * Holds one report figure with getters and setters and carries it through a Parcel. equals and
 * hashCode compare all five fields, so two cards with the same figures are equal.
 */
package com.briririo.smarthome.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One figure of a battery report card: its type (tp, e.g. "workMinutes"), its name and unit, its
 * value and how many decimals to show (scale).
 */
public class ReportDataCardModel implements Parcelable {
    private String tp;
    private String name;
    private String unit;
    private double value;
    /**
     * Boxed, so an unset scale stays null rather than meaning 0 decimals.
     */
    private Integer scale;

    public ReportDataCardModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: three strings, the double, then
     * scale.
     */
    protected ReportDataCardModel(Parcel in) {
        tp = in.readString();
        name = in.readString();
        unit = in.readString();
        value = in.readDouble();
        // readValue returns null when writeValue wrote a null scale.
        scale = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tp);
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeDouble(value);
        dest.writeValue(scale);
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

    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class check, so an instance of a subclass can equal a base
        // instance.
        if (!(o instanceof ReportDataCardModel)) return false;
        ReportDataCardModel that = (ReportDataCardModel) o;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, so cards with values
        // 0.0 and -0.0 are not equal.
        return Double.compare(that.value, value) == 0 && Objects.equals(tp, that.tp) && Objects.equals(name, that.name)
                && Objects.equals(unit, that.unit) && Objects.equals(scale, that.scale);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes value, and Double.hashCode agrees with Double.compare, so equal cards
        // always hash alike.
        return Objects.hash(tp, name, unit, value, scale);
    }

    @Override
    public String toString() {
        return "ReportDataCardModel{tp='" + tp + "', name='" + name + "', unit='" + unit + "', value=" + value + ", scale=" + scale + '}';
    }
}
