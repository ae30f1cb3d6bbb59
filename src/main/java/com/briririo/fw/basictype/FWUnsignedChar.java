/*
 * Holds one unsigned byte as a Short so values 0 to 255 stay positive. In a Parcel it travels as
 * an int and is narrowed back to short on reading; the byte forms pass SIZE and an order flag to
 * the base toBytes.
 */
package com.briririo.fw.basictype;

import android.os.Parcel;

/**
 * C unsigned char: 1 byte, read back as 0 to 255.
 */
public class FWUnsignedChar extends FWBasicType {

    public static final int SIZE = 1;

    public Short value;

    /**
     * Starts at 0, the same value a null field is written as.
     */
    public FWUnsignedChar() {
        this((short) 0);
    }

    public FWUnsignedChar(short value) {
        this.value = value;
    }

    protected FWUnsignedChar(Parcel in) {
        this.value = (short) in.readInt();
    }

    public Short getValue() {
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

    public static final Creator<FWUnsignedChar> CREATOR = new Creator<FWUnsignedChar>() {
        @Override
        public FWUnsignedChar createFromParcel(Parcel in) {
            return new FWUnsignedChar(in);
        }

        @Override
        public FWUnsignedChar[] newArray(int size) {
            return new FWUnsignedChar[size];
        }
    };

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
