/*
 * Carries a group-level feature pair, the current one and the latest one, across Android Parcel
 * boundaries. The Parcel constructor, writeToParcel and CREATOR form one round trip, and either
 * field may be null.
 */
package com.briririo.smarthome.data.feature

import android.os.Parcel
import android.os.Parcelable

/**
 * <group 级别特征点模型>
 * @property currentGroupFeature GroupFeature? 当前特征点
 * @property latestGroupFeature GroupFeature? 最新特征点
 */
data class GroupFeaturesModel(var currentGroupFeature: GroupFeature? = null, var latestGroupFeature: GroupFeature? = null) :
    Parcelable {
    /**
     * Reads in the same order writeToParcel writes, current then latest. Swapping the order on one
     * side would swap the two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(GroupFeature::class.java.classLoader),
        parcel.readParcelable(GroupFeature::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(currentGroupFeature, flags)
        parcel.writeParcelable(latestGroupFeature, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupFeaturesModel> {
        override fun createFromParcel(parcel: Parcel): GroupFeaturesModel {
            return GroupFeaturesModel(parcel)
        }

        override fun newArray(size: Int): Array<GroupFeaturesModel?> {
            return arrayOfNulls(size)
        }
    }

}
