/*
 * Holds a 2-byte unsigned value in an Integer so 0 to 65535 stays positive; a Java short would
 * show 40000 as -25536. The Parcel carries it as an int, and the byte forms pass SIZE and an order
 * flag to the base toBytes. BufferConverter masks the read short with 0xFFFF.
 */
package com.briririo.fw.basictype;

import android.os.Parcel;

/**
 * C unsigned short: 2 bytes, read back as 0 to 65535.
 */
public class FWUnsignedShort extends FWBasicType {

    public static final int SIZE = 2;

    public Integer value;

    public FWUnsignedShort(int value) {
        this.value = value;
    }

    protected FWUnsignedShort(Parcel in) {
        this.value = in.readInt();
    }

    public Integer getValue() {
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
        dest.writeInt(value);
    }

    public static final Creator<FWUnsignedShort> CREATOR = new Creator<FWUnsignedShort>() {
        @Override
        public FWUnsignedShort createFromParcel(Parcel in) {
            return new FWUnsignedShort(in);
        }

        @Override
        public FWUnsignedShort[] newArray(int size) {
            return new FWUnsignedShort[size];
        }
    };

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
