/*
 * Holds a 32-bit unsigned value in a Long, since an int would show values above 2147483647 as
 * negative. The Parcel carries the whole long; the byte forms pass SIZE and an order flag to the
 * base toBytes. BufferConverter masks the four bytes it reads, so 0xFFFFFFFF comes back as
 * 4294967295, never -1.
 */
package com.briririo.fw.basictype;

import android.os.Parcel;

/**
 * C unsigned int: 4 bytes, read back as 0 to 4294967295.
 */
public class FWUnsignedInt extends FWBasicType {

    public static final int SIZE = 4;

    public Long value;

    public FWUnsignedInt(long value) {
        this.value = value;
    }

    protected FWUnsignedInt(Parcel in) {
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

    public static final Creator<FWUnsignedInt> CREATOR = new Creator<FWUnsignedInt>() {
        @Override
        public FWUnsignedInt createFromParcel(Parcel in) {
            return new FWUnsignedInt(in);
        }

        @Override
        public FWUnsignedInt[] newArray(int size) {
            return new FWUnsignedInt[size];
        }
    };

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
