/*
 * Describes one storage-card entry inside APP_MEMORY_CARD_RESP, laid out by @FWType order as type,
 * flag, total, free, status, index, then a padding block of 8. It implements Parcelable so entries
 * can move between Android components. The Parcel constructor, writeToParcel and readFromParcel
 * use the same seven-field order, so a change to one must be made in all three. The format helpers
 * render total, free, and total minus free with two decimal places.
 */
package com.briririo.p2p.aibox.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedInt;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MEMORY_CARD_INFO implements Parcelable {

    @FWType(fieldOrder = 0)
    public FWUnsignedChar type;

    @FWType(fieldOrder = 1)
    public FWUnsignedChar flag;

    @FWType(fieldOrder = 2)
    public FWUnsignedInt total;

    @FWType(fieldOrder = 3)
    public FWUnsignedInt free;

    @FWType(fieldOrder = 4)
    public FWUnsignedChar status;

    @FWType(fieldOrder = 5)
    public FWUnsignedChar index;

    /**
     * The padding is preallocated so an instance built with the no-arg constructor has it
     * non-null; reading from a Parcel replaces it.
     */
    @FWType(fieldOrder = 6, size = 8)
    public EmptyPack emptyPack = new EmptyPack(8);

    /**
     * Android rebuilds entries and arrays of entries from a Parcel through this static CREATOR.
     */
    public static final Creator<MEMORY_CARD_INFO> CREATOR = new Creator<MEMORY_CARD_INFO>() {
        @Override
        public MEMORY_CARD_INFO createFromParcel(Parcel in) {
            return new MEMORY_CARD_INFO(in);
        }

        @Override
        public MEMORY_CARD_INFO[] newArray(int size) {
            return new MEMORY_CARD_INFO[size];
        }
    };

    public String getTotalFormatStr() {
        // setScale(2) on a whole number only appends zero decimals, so no rounding takes place;
        // for example, a total of 1024 gives "Total:1024.00".
        BigDecimal fractionData = new BigDecimal(total.value.longValue());
        fractionData = fractionData.setScale(2, RoundingMode.HALF_EVEN);
        return "Total:" + fractionData.toString();
    }

    public String getFreeFormatStr() {
        BigDecimal fractionData = new BigDecimal(free.value.longValue());
        fractionData = fractionData.setScale(2, RoundingMode.HALF_EVEN);
        // This label uses a full-width colon, unlike the other two helpers.
        return "Avaliable：" + fractionData.toString();
    }

    public String getUsedFormatStr() {
        // The difference is computed in long; if free exceeds total, the result is negative, for
        // example 100 and 120 give "Used:-20.00".
        BigDecimal fractionData = new BigDecimal(total.value.longValue() - free.value.longValue());
        fractionData = fractionData.setScale(2, RoundingMode.HALF_EVEN);
        return "Used:" + fractionData.toString();
    }

    @Override
    public String toString() {
        // emptyPack is left out of the text.
        return "MEMORY_CARD_INFO{" + "type=" + type + ", flag=" + flag + ", total=" + total + ", free=" + free + ", status=" + status + ", index=" + index + '}';
    }

    public MEMORY_CARD_INFO() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, loading each with its own class's
     * loader.
     */
    protected MEMORY_CARD_INFO(Parcel in) {
        this.type = in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.flag= in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.total= in.readParcelable(FWUnsignedInt.class.getClassLoader());
        this.free= in.readParcelable(FWUnsignedInt.class.getClassLoader());
        this.status= in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.index= in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.emptyPack= in.readParcelable(EmptyPack.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.type, flags);
        dest.writeParcelable(this.flag, flags);
        dest.writeParcelable(this.total, flags);
        dest.writeParcelable(this.free, flags);
        dest.writeParcelable(this.status, flags);
        dest.writeParcelable(this.index,flags);
        dest.writeParcelable(this.emptyPack, flags);
    }

    /**
     * Refills an existing instance, using the same field order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        this.type = in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.flag= in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.total= in.readParcelable(FWUnsignedInt.class.getClassLoader());
        this.free= in.readParcelable(FWUnsignedInt.class.getClassLoader());
        this.status= in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.index= in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.emptyPack= in.readParcelable(EmptyPack.class.getClassLoader());
    }
}
