/*
 * Pairs a statTime value with a list of ReportDataCardModel items in dayItems and carries both
 * through a Parcel. writeToParcel writes the long and then the typed list, and the Parcel
 * constructor reads them back in that order through ReportDataCardModel.CREATOR.
 */
package com.briririo.smarthome.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描    述：电池机报表详情页 数据结构
 */
public class BatteryReportEveryDayModel implements Parcelable {
    private long statTime;
    private List<ReportDataCardModel> dayItems;

    public BatteryReportEveryDayModel() {
    }

    protected BatteryReportEveryDayModel(Parcel in) {
        // statTime has to be read before the list; reversing the two reads would interpret the
        // list's length header as part of the long, and every later read would be misaligned.
        statTime = in.readLong();
        dayItems = in.createTypedArrayList(ReportDataCardModel.CREATOR);
    }

    public long getStatTime() {
        return statTime;
    }

    public void setStatTime(long statTime) {
        this.statTime = statTime;
    }

    public List<ReportDataCardModel> getDayItems() {
        return dayItems;
    }

    public void setDayItems(List<ReportDataCardModel> dayItems) {
        this.dayItems = dayItems;
    }

    @Override
    public String toString() {
        return "BatteryReportEveryDayModel{" +
                "statTime=" + statTime +
                ", dayItems=" + dayItems +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(statTime);
        // A null dayItems is written as a null marker and comes back as null, not as an empty
        // list.
        dest.writeTypedList(dayItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BatteryReportEveryDayModel> CREATOR = new Creator<BatteryReportEveryDayModel>() {
        @Override
        public BatteryReportEveryDayModel createFromParcel(Parcel in) {
            return new BatteryReportEveryDayModel(in);
        }

        @Override
        public BatteryReportEveryDayModel[] newArray(int size) {
            return new BatteryReportEveryDayModel[size];
        }
    };
}
