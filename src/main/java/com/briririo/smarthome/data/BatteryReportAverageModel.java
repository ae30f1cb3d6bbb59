/*
 * Wraps a list of ReportDataCardModel items in avgItems and makes it Parcelable by handing each
 * element to ReportDataCardModel.CREATOR. The getter returns the stored list reference and the
 * setter stores the given reference, so changes made through either side affect the same list.
 */
package com.briririo.smarthome.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描    述：电池机报表周/月结对象
 */

public class BatteryReportAverageModel implements Parcelable {
    private List<ReportDataCardModel> avgItems;

    public BatteryReportAverageModel() {
    }

    protected BatteryReportAverageModel(Parcel in) {
        // createTypedArrayList returns null when writeTypedList was given null, so a null avgItems
        // comes back as null; otherwise it returns a new ArrayList built element by element.
        avgItems = in.createTypedArrayList(ReportDataCardModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes no class names, so reading depends on the element type matching
        // ReportDataCardModel.CREATOR.
        dest.writeTypedList(avgItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BatteryReportAverageModel> CREATOR = new Creator<BatteryReportAverageModel>() {
        @Override
        public BatteryReportAverageModel createFromParcel(Parcel in) {
            return new BatteryReportAverageModel(in);
        }

        @Override
        public BatteryReportAverageModel[] newArray(int size) {
            return new BatteryReportAverageModel[size];
        }
    };

    public List<ReportDataCardModel> getAvgItems() {
        return avgItems;
    }

    public void setAvgItems(List<ReportDataCardModel> avgItems) {
        this.avgItems = avgItems;
    }

    @Override
    public String toString() {
        return "BatteryReportAverageModel{" +
                "avgItems=" + avgItems +
                '}';
    }
}
