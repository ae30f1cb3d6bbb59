package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

/**
 * cmdStep defaults to 0 when no argument is given.
 */
class AegisCalibrateResult(var cmdStep: Int = 0) : BaseModel(), Parcelable {
    /**
     * Reads back exactly the one int that writeToParcel writes, so the read order and the write
     * order must match; for example, cmdStep 3 is written and read back as 3.
     */
    constructor(source: Parcel) : this(
        source.readInt()
    )

    override fun toString(): String = "AegisCalibrateResult(cmdStep=$cmdStep)"

    override fun describeContents() = 0

    /**
     * Any new field must be written here in the same position that the Parcel constructor reads
     * it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cmdStep)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisCalibrateResult> =
            object : Parcelable.Creator<AegisCalibrateResult> {
                override fun createFromParcel(source: Parcel): AegisCalibrateResult =
                    AegisCalibrateResult(source)

                override fun newArray(size: Int): Array<AegisCalibrateResult?> = arrayOfNulls(size)
            }
    }
}
