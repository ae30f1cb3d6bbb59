/*
 * Holds one signed byte for a packed struct field and carries it through a Parcel as a single
 * byte. Both byte forms pass SIZE and an order flag, true for little order, to the base toBytes.
 */
package com.briririo.fw.basictype;

import android.os.Parcel;

/**
 * C char: a signed byte.
 */
public class FWChar extends FWBasicType {

    public static final int SIZE = 1;

    /**
     * Boxed, so it can be null; BufferConverter writes a null field as one zero byte without
     * calling the byte forms.
     */
    public Byte value;

    public FWChar(byte value) {
        this.value = value;
    }

    protected FWChar(Parcel in) {
        this.value = in.readByte();
    }

    public Byte getValue() {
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
        dest.writeByte(value);
    }

    public static final Creator<FWChar> CREATOR = new Creator<FWChar>() {
        @Override
        public FWChar createFromParcel(Parcel in) {
            return new FWChar(in);
        }

        @Override
        public FWChar[] newArray(int size) {
            return new FWChar[size];
        }
    };

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
