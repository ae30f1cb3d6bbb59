/*
 * Bundles a list of Feature entries under an identifier and title, with its own Int mode.
 * writeTypedList and createTypedArrayList(Feature.CREATOR) make each Feature write and read itself
 * in turn, so the nested entries survive a Parcel round trip.
 */
package com.briririo.smarthome.data.feature

import android.os.Parcel
import android.os.Parcelable

data class Group(
        var features: MutableList<Feature>? = null,
        var identifier: String? = null,
        var title: String? = null,
        var mode: Int = 0
) : Parcelable {
    /**
     * A features list written as null comes back as null, not as an empty list, so the two cases
     * stay distinct after a round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(Feature.CREATOR),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(features)
        parcel.writeString(identifier)
        parcel.writeString(title)
        parcel.writeInt(mode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * features is compared by list equality, which calls each Feature's equals in order. The same
     * entries in a different order therefore make two groups unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Group) return false

        if (features != other.features) return false
        if (identifier != other.identifier) return false
        if (title != other.title) return false
        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = features?.hashCode() ?: 0
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Group(features=$features, identifier=$identifier, title=$title, mode=$mode)"
    }

    companion object CREATOR : Parcelable.Creator<Group> {
        override fun createFromParcel(parcel: Parcel): Group {
            return Group(parcel)
        }

        override fun newArray(size: Int): Array<Group?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * <是否展示离线设备以及离线设备上报之后数据是否更新到设备>
 * @receiver Group
 * @return Boolean
 */
fun Group.showOffline(): Boolean {
    // Depends only on this group's mode, not on the modes of its features, and the default 0
    // yields true.
    return this.mode == 0
}
