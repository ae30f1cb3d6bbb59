/*
 * Combines one Summery object with a todayItems list of ReportDataCardModel, and both parts are
 * Parcelable. The outer writeToParcel writes summary with writeParcelable, which records its class
 * name, so the reading side needs Summery's class loader to resolve that name. The list goes
 * through writeTypedList, which stores no per-element class name and relies on
 * ReportDataCardModel.CREATOR when read. Summery has its own writeToParcel and CREATOR, so it can
 * also be parcelled on its own.
 */
package com.briririo.smarthome.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描    述：电池机报表数据model
 */
public class BatteryReportSummaryModel implements Parcelable {
    /**
     * The type is spelled Summery while the field, getter and setter use summary.
     */
    private Summery summary;
    private List<ReportDataCardModel> todayItems;

    public BatteryReportSummaryModel() {
    }

    protected BatteryReportSummaryModel(Parcel in) {
        // readParcelable returns null when null was written, so a missing summary survives the
        // round trip as null.
        summary = in.readParcelable(Summery.class.getClassLoader());
        todayItems = in.createTypedArrayList(ReportDataCardModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags through to the nested object, so it writes under the same
        // flags as its parent.
        dest.writeParcelable(summary, flags);
        dest.writeTypedList(todayItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BatteryReportSummaryModel> CREATOR = new Creator<BatteryReportSummaryModel>() {
        @Override
        public BatteryReportSummaryModel createFromParcel(Parcel in) {
            return new BatteryReportSummaryModel(in);
        }

        @Override
        public BatteryReportSummaryModel[] newArray(int size) {
            return new BatteryReportSummaryModel[size];
        }
    };

    public Summery getSummary() {
        return summary;
    }

    public void setSummary(Summery summary) {
        this.summary = summary;
    }

    public List<ReportDataCardModel> getTodayItems() {
        return todayItems;
    }

    public void setTodayItems(List<ReportDataCardModel> todayItems) {
        this.todayItems = todayItems;
    }

    @Override
    public String toString() {
        return "BatteryReportSummaryModel{" +
                "summary=" + summary +
                ", todayItems=" + todayItems +
                '}';
    }


    /**
     * Declared static because, before Java 16, only a static nested class may hold a non-constant
     * static field such as CREATOR; it also needs no outer instance, so Parcel can create it
     * directly.
     */
    public static class Summery implements Parcelable {
        /**
         * powerMode has no meaning defined in this class; powerModeStr carries the readable form
         * next to it.
         */
        private int powerMode;
        private String powerModeStr;// 在线供电、低功耗供电等信息
        private int battery;// 电池电量 百分比
        private long rechargeTime;// 充电时间
        private int leftDays;// 预计剩余天数
        private int useDays;// 预计已使用天数

        public Summery() {
        }

        /**
         * Reads int, String, int, long, int, int, which mirrors writeToParcel; rechargeTime is the
         * only long, so reading it as an int would shift every field after it.
         */
        protected Summery(Parcel in) {
            powerMode = in.readInt();
            powerModeStr = in.readString();
            battery = in.readInt();
            rechargeTime = in.readLong();
            leftDays = in.readInt();
            useDays = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Changing the write order here without changing the Parcel constructor to match
            // corrupts every Summery read afterwards.
            dest.writeInt(powerMode);
            dest.writeString(powerModeStr);
            dest.writeInt(battery);
            dest.writeLong(rechargeTime);
            dest.writeInt(leftDays);
            dest.writeInt(useDays);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Summery> CREATOR = new Creator<Summery>() {
            @Override
            public Summery createFromParcel(Parcel in) {
                return new Summery(in);
            }

            @Override
            public Summery[] newArray(int size) {
                return new Summery[size];
            }
        };

        public int getPowerMode() {
            return powerMode;
        }

        public void setPowerMode(int powerMode) {
            this.powerMode = powerMode;
        }

        public String getPowerModeStr() {
            return powerModeStr;
        }

        public void setPowerModeStr(String powerModeStr) {
            this.powerModeStr = powerModeStr;
        }

        public int getBattery() {
            return battery;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public long getRechargeTime() {
            return rechargeTime;
        }

        public void setRechargeTime(long rechargeTime) {
            this.rechargeTime = rechargeTime;
        }

        public int getLeftDays() {
            return leftDays;
        }

        public void setLeftDays(int leftDays) {
            this.leftDays = leftDays;
        }

        public int getUseDays() {
            return useDays;
        }

        public void setUseDays(int useDays) {
            this.useDays = useDays;
        }

        @Override
        public String toString() {
            return "Summery{" +
                    "powerMode=" + powerMode +
                    ", powerModeStr='" + powerModeStr + '\'' +
                    ", battery=" + battery +
                    ", rechargeTime=" + rechargeTime +
                    ", leftDays=" + leftDays +
                    ", useDays=" + useDays +
                    '}';
        }
    }

}
