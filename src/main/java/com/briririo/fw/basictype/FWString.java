/*
 * Holds text for a fixed-width char array field together with that width. getBytes encodes the
 * text as UTF-8 into a zero-filled array of the asked width, and getStringValue turns such a
 * buffer back into text. The byte forms use the stored length and ignore order; the Parcel form
 * writes text, then length, and the Parcel constructor reads them in that order.
 */
package com.briririo.fw.basictype;

import android.os.Parcel;

import java.nio.charset.StandardCharsets;

/**
 * C char[length]: the UTF-8 bytes of the text, cut to length bytes or filled up with zero bytes.
 */
public class FWString extends FWBasicType {

    public String value;
    public int length;

    public FWString(String value, int length) {
        this.value = value;
        this.length = length;
    }

    protected FWString(Parcel in) {
        this.value = in.readString();
        this.length = in.readInt();
    }

    public String getValue() {
        return value;
    }

    /**
     * The text of a C string buffer: its bytes up to the first zero byte, or all of them.
     */
    public static String getStringValue(byte[] data) {
        // Empty data, or a zero in the first byte, gives an empty string.
        int end = 0;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, 0, end, StandardCharsets.UTF_8);
    }

    /**
     * The text as length bytes.
     */
    public byte[] getBytes(int length) {
        // Example: "hi" with length 4 gives two text bytes then two zero bytes; "hello" with
        // length 3 keeps only the first three bytes, with no closing zero. A null value gives all
        // zeros.
        byte[] bytes = new byte[length];
        if (value != null) {
            byte[] text = value.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(text, 0, bytes, 0, Math.min(text.length, length));
        }
        return bytes;
    }

    @Override
    public byte[] getBytesLittleOrder() {
        return getBytes(length);
    }

    @Override
    public byte[] getBytesBigOrder() {
        return getBytes(length);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeInt(length);
    }

    public static final Creator<FWString> CREATOR = new Creator<FWString>() {
        @Override
        public FWString createFromParcel(Parcel in) {
            return new FWString(in);
        }

        @Override
        public FWString[] newArray(int size) {
            return new FWString[size];
        }
    };

    @Override
    public String toString() {
        return value;
    }
}
