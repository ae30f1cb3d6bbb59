/*
 * Describes a memory card as FWType-ordered fields (type, total, free, then an 8-unit reserved
 * pack) and passes it between Android components as a Parcel. Each field is written and read as a
 * nested Parcelable. The constructor, readFromParcel and writeToParcel must therefore keep the
 * same four-step order. The format methods turn the raw counts into labeled strings with two
 * decimals.
 */
package com.briririo.p2p.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedInt;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Memory_Card_Info implements Parcelable {

    /**
     * 存储卡类型
     * 0		机器自带系统硬件
     * 1		SD卡
     * 2		U盘
     */
    @FWType(fieldOrder = 0)
    public FWUnsignedChar type;

    /**
     * 存储卡总容量
     */
    @FWType(fieldOrder = 1)
    public FWUnsignedInt total;

    /**
     * 存储卡剩余容量
     */
    @FWType(fieldOrder = 2)
    public FWUnsignedInt free;

    /**
     * Created with size 8 to match the annotation, unlike the other fields, which stay null until
     * assigned.
     */
    @FWType(fieldOrder = 3, size = 8)
    public EmptyPack emptyPack = new EmptyPack(8);  //预留字段

    public Memory_Card_Info() {
    }

    /**
     * Each readParcelable uses the class loader of that field's own type; reading out of order
     * would hand a value to the wrong field.
     */
    protected Memory_Card_Info(Parcel in) {
        type = in.readParcelable(FWUnsignedChar.class.getClassLoader());
        total = in.readParcelable(FWUnsignedInt.class.getClassLoader());
        free = in.readParcelable(FWUnsignedInt.class.getClassLoader());
        emptyPack = in.readParcelable(EmptyPack.class.getClassLoader());
    }

    public static final Creator<Memory_Card_Info> CREATOR = new Creator<Memory_Card_Info>() {
        @Override
        public Memory_Card_Info createFromParcel(Parcel in) {
            return new Memory_Card_Info(in);
        }

        @Override
        public Memory_Card_Info[] newArray(int size) {
            return new Memory_Card_Info[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        dest.writeParcelable(total, flags);
        dest.writeParcelable(free, flags);
        dest.writeParcelable(emptyPack, flags);
    }

    public void readFromParcel(Parcel source) {
        type = source.readParcelable(FWUnsignedChar.class.getClassLoader());
        total = source.readParcelable(FWUnsignedInt.class.getClassLoader());
        free = source.readParcelable(FWUnsignedInt.class.getClassLoader());
        emptyPack = source.readParcelable(EmptyPack.class.getClassLoader());
    }

    // utils
    public String getTotalFormatStr() {
        // new BigDecimal(long) has scale 0, so setScale(2) only appends zeros and never rounds: a
        // total of 3000 gives Total:3000.00. A null total throws NullPointerException here.
        BigDecimal bd = new BigDecimal(total.value.longValue());
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);
        return "Total:" + bd.toString();
    }

    public String getFreeFormatStr() {
        BigDecimal bd = new BigDecimal(free.value.longValue());
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);
        return "Avaliable：" + bd.toString();
    }

    public String getUsedFormatStr() {
        // Computes used space as total minus free in long arithmetic; 3000 and 1000 give
        // Used:2000.00, and the result is negative if free exceeds total.
        BigDecimal bd = new BigDecimal(total.value.longValue() - free.value.longValue());
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);
        return "Used:" + bd.toString();
    }

    @Override
    public String toString() {
        return "Memory_Card_Info{" +
                "type=" + type +
                ", total=" + total +
                ", free=" + free +
                '}';
    }
}
