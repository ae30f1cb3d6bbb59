/*
 * Holds one scene record as mutable fields and makes it Parcelable so it can travel between
 * Android components. The Parcel constructor and writeToParcel work as a pair: both handle the
 * fields in the same fixed order, so adding, removing or reordering a field means changing both.
 * equals and hashCode compare all thirteen fields, id included.
 */
package com.briririo.smarthome.data.family

import android.os.Parcel
import android.os.Parcelable

/**
 * sceneTriggerType is the only parameter without a default, so every caller must pass it. The
 * other Int fields default to -1, except id, which defaults to 0. The String fields default to ""
 * but accept null, because readString may return null.
 */
data class SceneModel(
        var id: Long = 0,
        var sceneId: String? = "",
        var familyId: String? = "",
        var sceneName: String? = "",
        var sceneType: Int = -1,
        var sceneTriggerType: Int,
        var sceneRule: String? = "",
        var sceneFrom: Int = -1,
        var identifier: String? = "",
        var enable: Int = -1,
        var sceneBackground: String? = "",
        var creatorId: String? = "",
        var menderId: String? = ""
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel wrote: Long, three Strings, two Ints, String, Int,
     * String, Int, three Strings. A change to that order or to a type on one side only shifts
     * every later read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    /**
     * Labels each value with its field name so logs show which value is which; a null String field
     * prints as null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("SceneModel(")
                .append("sceneId=").append(this.sceneId).append(", ")
                .append("familyId=").append(this.familyId).append(", ")
                .append("sceneName=").append(this.sceneName).append(", ")
                .append("sceneType=").append(this.sceneType).append(", ")
                .append("sceneTriggerType=").append(this.sceneTriggerType).append(", ")
                .append("sceneRule=").append(this.sceneRule).append(", ")
                .append("sceneFrom=").append(this.sceneFrom).append(", ")
                .append("identifier=").append(this.identifier).append(", ")
                .append("enable=").append(this.enable).append(", ")
                .append("sceneBackground=").append(this.sceneBackground).append(", ")
                .append("creatorId=").append(this.creatorId).append(", ")
                .append("menderId=").append(this.menderId).append(")")
        return sb.toString()
    }

    /**
     * flags is not used here. The write order must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(sceneId)
        parcel.writeString(familyId)
        parcel.writeString(sceneName)
        parcel.writeInt(sceneType)
        parcel.writeInt(sceneTriggerType)
        parcel.writeString(sceneRule)
        parcel.writeInt(sceneFrom)
        parcel.writeString(identifier)
        parcel.writeInt(enable)
        parcel.writeString(sceneBackground)
        parcel.writeString(creatorId)
        parcel.writeString(menderId)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Stops at the first differing field. A null String and "" count as different, so a model
     * whose fields were read back as null does not equal one built with the "" defaults.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneModel) return false

        if (id != other.id) return false
        if (sceneId != other.sceneId) return false
        if (familyId != other.familyId) return false
        if (sceneName != other.sceneName) return false
        if (sceneType != other.sceneType) return false
        if (sceneTriggerType != other.sceneTriggerType) return false
        if (sceneRule != other.sceneRule) return false
        if (sceneFrom != other.sceneFrom) return false
        if (identifier != other.identifier) return false
        if (enable != other.enable) return false
        if (sceneBackground != other.sceneBackground) return false
        if (creatorId != other.creatorId) return false
        if (menderId != other.menderId) return false

        return true
    }

    /**
     * Uses the multiply-by-31 pattern and treats null Strings as 0, so equal models hash alike.
     * With id 1 the first step gives 1, and a null sceneId then gives 31*1+0 = 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (sceneId?.hashCode() ?: 0)
        result = 31 * result + (familyId?.hashCode() ?: 0)
        result = 31 * result + (sceneName?.hashCode() ?: 0)
        result = 31 * result + sceneType.hashCode()
        result = 31 * result + sceneTriggerType.hashCode()
        result = 31 * result + (sceneRule?.hashCode() ?: 0)
        result = 31 * result + sceneFrom.hashCode()
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + enable.hashCode()
        result = 31 * result + (sceneBackground?.hashCode() ?: 0)
        result = 31 * result + (creatorId?.hashCode() ?: 0)
        result = 31 * result + (menderId?.hashCode() ?: 0)
        return result
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances from a Parcel;
     * newArray hands back nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<SceneModel> {
        override fun createFromParcel(parcel: Parcel): SceneModel {
            return SceneModel(parcel)
        }

        override fun newArray(size: Int): Array<SceneModel?> {
            return arrayOfNulls(size)
        }
    }
}
