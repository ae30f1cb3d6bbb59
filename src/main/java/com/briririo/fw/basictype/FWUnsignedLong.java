/*
 * Holds a 4-byte unsigned value in a Long so its whole range stays positive, laid out the same way
 * as FWUnsignedInt. The Parcel carries the full long, while the byte forms pass SIZE and an order
 * flag to the base toBytes.
 */
package com.briririo.fw.basictype;

import android.os.Parcel;

/**
 * The device's C unsigned long: 4 bytes, as on its 32-bit side (a play-back reply carries its
 * command byte right after one, at offset 4), read back as 0 to 4294967295.
 */
public class FWUnsignedLong extends FWBasicType {

    /**
     * Kept at 4 rather than Java's 8 so that every field after it keeps the device's offsets.
     */
    public static final int SIZE = 4;

    public Long value;

    public FWUnsignedLong(long value) {
        this.value = value;
    }

    protected FWUnsignedLong(Parcel in) {
        this.value = in.readLong();
    }

    public Long getValue() {
        return value;
    }

    @Override
    public byte[] getBytesLittleOrder() {
        return toBytes(value, SIZE, true);
    }

    @Override
    public byte[] getBytesBigOrder() {
        return toBytes(value, SIZE, false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(value);
    }

    public static final Creator<FWUnsignedLong> CREATOR = new Creator<FWUnsignedLong>() {
        @Override
        public FWUnsignedLong createFromParcel(Parcel in) {
            return new FWUnsignedLong(in);
        }

        @Override
        public FWUnsignedLong[] newArray(int size) {
            return new FWUnsignedLong[size];
        }
    };

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
