/*
 * Sits at the top of the feature tree, holding Group entries for one modelCode and modelVersion.
 * Writing it to a Parcel writes each Group, which in turn writes each Feature, so the whole tree
 * crosses in one call.
 */
package com.briririo.smarthome.data.feature

import android.os.Parcel
import android.os.Parcelable

data class GroupFeature(
        var groups: MutableList<Group>? = null,
        var modelCode: String? = null,
        var modelVersion: String? = null
) : Parcelable {

    /**
     * Reads the Group list first and then modelCode and modelVersion, the same order writeToParcel
     * uses.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(Group.CREATOR),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(groups)
        parcel.writeString(modelCode)
        parcel.writeString(modelVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupFeature) return false

        if (groups != other.groups) return false
        if (modelCode != other.modelCode) return false
        if (modelVersion != other.modelVersion) return false

        return true
    }

    /**
     * The list hash folds in each Group's hash, and each of those folds in each Feature's, so
     * changing a nested field changes this value. Keep the tree unchanged while the object is a
     * key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = groups?.hashCode() ?: 0
        result = 31 * result + (modelCode?.hashCode() ?: 0)
        result = 31 * result + (modelVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GroupFeature(groups=$groups, modelCode=$modelCode, modelVersion=$modelVersion)"
    }

    companion object CREATOR : Parcelable.Creator<GroupFeature> {
        override fun createFromParcel(parcel: Parcel): GroupFeature {
            return GroupFeature(parcel)
        }

        override fun newArray(size: Int): Array<GroupFeature?> {
            return arrayOfNulls(size)
        }
    }
}
