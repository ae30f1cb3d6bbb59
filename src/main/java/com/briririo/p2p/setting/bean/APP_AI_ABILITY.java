/*
 * Describes one AI ability entry: type, enable, duration, a min and max value, and a reserved
 * block. It serves as a serialized record in the ability arrays of APP_AI_ABILITY_RESP and
 * APP_AI_TEST_DATA_REQ and as an Android Parcelable. The serialized layout follows fieldOrder. The
 * Parcel layout follows the write order in writeToParcel, which readFromParcel and the Parcel
 * constructor both repeat field for field.
 */
package com.briririo.p2p.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;

public class APP_AI_ABILITY implements Parcelable {
    @FWType(fieldOrder = 0)
    public FWUnsignedChar type;
    @FWType(fieldOrder = 1)
    public FWUnsignedChar enable;
    @FWType(fieldOrder = 2)
    public FWUnsignedChar duration;
    /**
     * Declared third but numbered 5, so in the fieldOrder layout the reserved block comes after
     * valueMin and valueMax.
     */
    @FWType(fieldOrder = 5,size = 7)
    public EmptyPack nReserve;

    @FWType(fieldOrder = 3)
    public FWUnsignedChar valueMin;

    @FWType(fieldOrder = 4)
    public FWUnsignedChar valueMax;


    @Override
    public String toString() {
        return "APP_AI_ABILITY{" +
                "type=" + type +
                ", enable=" + enable +
                ", duration=" + duration +
                ", valueMin=" + valueMin +
                ", valueMax=" + valueMax +
                ", nReserve=" + nReserve +
                '}';
    }

    /**
     * No-arg constructor used by deepCopy; the fields start null until they are read or assigned.
     */
    public APP_AI_ABILITY() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order, with nReserve fourth. readFromParcel and the Parcel constructor
     * must read in exactly this order, or the values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.type, flags);
        dest.writeParcelable(this.enable, flags);
        dest.writeParcelable(this.duration, flags);
        dest.writeParcelable(nReserve,flags);
        dest.writeParcelable(this.valueMin, flags);
        dest.writeParcelable(this.valueMax, flags);
    }

    /**
     * Refills an existing instance from a Parcel, in the same order as the constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.enable = source.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.duration = source.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.nReserve = source.readParcelable(EmptyPack.class.getClassLoader());
        this.valueMin = source.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.valueMax = source.readParcelable(FWUnsignedChar.class.getClassLoader());
    }

    protected APP_AI_ABILITY(Parcel in) {
        this.type = in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.enable = in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.duration = in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.nReserve = in.readParcelable(EmptyPack.class.getClassLoader());
        this.valueMin = in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.valueMax = in.readParcelable(FWUnsignedChar.class.getClassLoader());
    }

    public static final Parcelable.Creator<APP_AI_ABILITY> CREATOR = new Parcelable.Creator<APP_AI_ABILITY>() {
        @Override
        public APP_AI_ABILITY createFromParcel(Parcel source) {
            return new APP_AI_ABILITY(source);
        }

        @Override
        public APP_AI_ABILITY[] newArray(int size) {
            return new APP_AI_ABILITY[size];
        }
    };

    /**
     * Builds new FWUnsignedChar wrappers, so changing the copy leaves this instance untouched.
     * type, enable and duration are read without a null check, while a null valueMin or valueMax
     * becomes 0. nReserve is not copied and stays null in the copy.
     */
    public APP_AI_ABILITY deepCopy(){
        APP_AI_ABILITY copy = new APP_AI_ABILITY();
        copy.type = new FWUnsignedChar(this.type.value);
        copy.enable = new FWUnsignedChar(this.enable.value);
        copy.duration = new FWUnsignedChar(this.duration.value);
        copy.valueMin = new FWUnsignedChar(this.valueMin != null ? this.valueMin.value.shortValue() : 0);
        copy.valueMax = new FWUnsignedChar(this.valueMax != null ? this.valueMax.value.shortValue() : 0);
        return copy;
    }
}
