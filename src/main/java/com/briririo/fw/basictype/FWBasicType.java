/*
 * Subclasses supply their bytes in either order, and toBytes does the packing for fixed-width
 * numbers in both orders.
 */
package com.briririo.fw.basictype;

import android.os.Parcelable;

/**
 * A value of one of the device's C types. It gives its bytes in either byte order; the fixed-width
 * number types write their low bytes, so a value beyond the type's range keeps only what fits.
 */
public abstract class FWBasicType implements Parcelable {

    public abstract byte[] getBytesLittleOrder();

    public abstract byte[] getBytesBigOrder();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The low {@code width} bytes of value, least significant first when little is true.
     */
    static byte[] toBytes(long value, int width, boolean little) {
        byte[] bytes = new byte[width];
        for (int i = 0; i < width; i++) {
            // >>> shifts in zeros, and the cast keeps the low 8 bits. toBytes(0x1234, 2, true)
            // gives {0x34, 0x12}, false gives {0x12, 0x34}, and width 1 keeps only 0x34.
            byte b = (byte) (value >>> (8 * i));
            bytes[little ? i : width - 1 - i] = b;
        }
        return bytes;
    }
}
