/*
 * Carries per-event notification settings for one pid between Android components by writing them
 * to and reading them from a Parcel. The secondary constructor and writeToParcel must walk the
 * fields in exactly the same order. CREATOR sends every incoming Parcel through that constructor,
 * and toString prints the same fields for logging.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Every Int field defaults to -1 except notification, which starts at 0, and pid starts null.
 */
class EventNotificationModel(
    var antiTheft: Int = -1,
    var body: Int = -1,
    var face: Int = -1,
    var motion: Int = -1,
    var notification: Int = 0,
    var parcel: Int = -1,
    var animal: Int = -1,
    var pid: String? = null,
    var sound: Int = -1,
    var stay: Int = -1,
    var vehicle: Int = -1,
    var unlock: Int = -1,
    var lock: Int = -1,
    var doorOpen: Int = -1,
    var doorClose: Int = -1,
    var doorOpenLongTime: Int = -1,
    var unlockLongTime: Int = -1
) : Parcelable {
    /**
     * Reads values by position in declaration order, and pid is the only string, in eighth place;
     * adding a field here but not in writeToParcel at the same place shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(antiTheft)
        parcel.writeInt(body)
        parcel.writeInt(face)
        parcel.writeInt(motion)
        parcel.writeInt(notification)
        // this.parcel names the property, because the parameter parcel shadows it inside this
        // method.
        parcel.writeInt(this.parcel)
        parcel.writeInt(animal)
        parcel.writeString(pid)
        parcel.writeInt(sound)
        parcel.writeInt(stay)
        parcel.writeInt(vehicle)
        parcel.writeInt(unlock)
        parcel.writeInt(lock)
        parcel.writeInt(doorOpen)
        parcel.writeInt(doorClose)
        parcel.writeInt(doorOpenLongTime)
        parcel.writeInt(unlockLongTime)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "EventNotificationModel(" +
                "antiTheft=$antiTheft, " +
                "body=$body, " +
                "face=$face, " +
                "motion=$motion, " +
                "notification=$notification, " +
                "parcel=${this.parcel}, " +
                "animal=$animal, " +
                "pid=$pid, " +
                "sound=$sound, " +
                "stay=$stay, " +
                "vehicle=$vehicle, " +
                "unlock=$unlock, " +
                "lock=$lock, " +
                "doorOpen=$doorOpen, " +
                "doorClose=$doorClose, " +
                "doorOpenLongTime=$doorOpenLongTime, " +
                "unlockLongTime=$unlockLongTime" +
                ")"
    }

    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field that Android's
     * Parcel looks up to rebuild instances; newArray returns an array whose entries are all null.
     */
    companion object CREATOR : Parcelable.Creator<EventNotificationModel> {
        override fun createFromParcel(parcel: Parcel): EventNotificationModel {
            return EventNotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<EventNotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
