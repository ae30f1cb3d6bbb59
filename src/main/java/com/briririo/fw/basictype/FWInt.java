/*
 * Holds a signed 32-bit value for a packed struct field, carried through a Parcel with writeInt
 * and readInt. Both byte forms pass SIZE and an order flag, true for little order, to the base
 * toBytes.
 */
package com.briririo.fw.basictype;

import android.os.Parcel;

/**
 * C int: 4 bytes, signed.
 */
public class FWInt extends FWBasicType {

    public static final int SIZE = 4;

    /**
     * Boxed, so it can be null; BufferConverter writes a null field as four zero bytes without
     * calling the byte forms.
     */
    public Integer value;

    public FWInt(int value) {
        this.value = value;
    }

    protected FWInt(Parcel in) {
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

    public static final Creator<FWInt> CREATOR = new Creator<FWInt>() {
        @Override
        public FWInt createFromParcel(Parcel in) {
            return new FWInt(in);
        }

        @Override
        public FWInt[] newArray(int size) {
            return new FWInt[size];
        }
    };

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
