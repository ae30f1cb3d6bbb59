/*
 * Padding as a FWBasicType: both byte orders give the same zero-filled array of length bytes. Its
 * Parcel form is just length, which CREATOR reads back through the protected constructor.
 */
package com.briririo.fw.basictype;

import android.os.Parcel;

/**
 * Reserved bytes of a struct: length zero bytes on the wire.
 */
public class EmptyPack extends FWBasicType {

    public int length;

    /**
     * The no-argument form pads nothing, so new EmptyPack() yields an empty array.
     */
    public EmptyPack() {
        this(0);
    }

    public EmptyPack(int length) {
        this.length = length;
    }

    protected EmptyPack(Parcel in) {
        this.length = in.readInt();
    }

    @Override
    public byte[] getBytesLittleOrder() {
        // Each call returns a fresh array, which Java fills with zeros; a negative length throws
        // NegativeArraySizeException.
        return new byte[length];
    }

    @Override
    public byte[] getBytesBigOrder() {
        return new byte[length];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(length);
    }

    public static final Creator<EmptyPack> CREATOR = new Creator<EmptyPack>() {
        @Override
        public EmptyPack createFromParcel(Parcel in) {
            return new EmptyPack(in);
        }

        @Override
        public EmptyPack[] newArray(int size) {
            return new EmptyPack[size];
        }
    };

    @Override
    public String toString() {
        return "EmptyPack(" + length + ")";
    }
}
