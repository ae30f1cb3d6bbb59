/*
 * Describes one storage device as seven annotated fields placed by fieldOrder, and can also pass
 * between Android components as a Parcelable. The three format methods turn the raw total and free
 * counts into two-decimal strings, with used taken as total minus free. writeToParcel,
 * readFromParcel and the Parcel constructor must all handle the fields in the same order, type
 * through emptyPack, because Parcel reads are positional.
 */
package com.briririo.smarthome.compaibox.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedInt;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 *一、消息名称：存储设备信息结构体
 *字段名 类型 个数 描述
 *Type BYTE 1 存储设备的类型，取值为 ENUM_MEMORY_CARD_TYPE
 *Flag BYTE 1
 *Total DWORD 1 存储设备的总容量
 *Free DWORD 1 存储设备的可用容量
 *Status BYTE 1 存储设置的状态
 *Idx BYTE 1 存储设备在当前类型中的索引
 *EmptyPack BYTE 8 填充空间
 */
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
     * Only field given an initial value; the no-argument constructor leaves the rest null, so
     * total and free must be set before any format method runs, since each method dereferences
     * them.
     */
    @FWType(fieldOrder = 6, size = 8)
    public EmptyPack emptyPack = new EmptyPack(8);

    public MEMORY_CARD_INFO(){

    }


    /**
     * setScale(2) on a whole number only appends zeros, so HALF_EVEN never actually rounds: a
     * total of 1024 prints as Total:1024.00. No unit conversion is done.
     */
    public String getTotalFormatStr(){
        BigDecimal bd=new BigDecimal(total.value.longValue());
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);
        return "Total:"+bd.toString();
    }

    /**
     * Formats free the same way as the total: a free of 512 gives the label followed by 512.00.
     */
    public String getFreeFormatStr(){
        BigDecimal bd=new BigDecimal(free.value.longValue());
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);
        return "Avaliable："+bd.toString();
    }

    /**
     * Subtracts in long arithmetic before formatting: total 1024 and free 512 give Used:512.00. If
     * free exceeds total the result comes out negative, with no clamping.
     */
    public String getUsedFormatStr(){
        BigDecimal bd=new BigDecimal(total.value.longValue()-free.value.longValue());
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);
        return "Used:"+bd.toString();
    }


    /**
     * Prints only type, total and free; flag, status, index and padding are left out.
     */
    @Override
    public String toString() {
        return "Memory_Card_Info{" +
                "type=" + type +
                ", total=" + total +
                ", free=" + free +
                '}';
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field is written as a nested Parcelable, so each field type must itself be Parcelable;
     * the readers below depend on this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.type, flags);
        dest.writeParcelable(this.flag, flags);
        dest.writeParcelable(this.total, flags);
        dest.writeParcelable(this.free, flags);
        dest.writeParcelable(this.status, flags);
        dest.writeParcelable(this.index, flags);
        dest.writeParcelable(this.emptyPack, flags);
    }

    /**
     * Refills an existing instance from a parcel, overwriting every field, including the preset
     * padding, in the same order the constructor reads them.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.flag = source.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.total = source.readParcelable(FWUnsignedInt.class.getClassLoader());
        this.free = source.readParcelable(FWUnsignedInt.class.getClassLoader());
        this.status = source.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.index = source.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.emptyPack = source.readParcelable(EmptyPack.class.getClassLoader());
    }

    /**
     * Used by CREATOR; reads the fields in the order writeToParcel wrote them and loads each one
     * with its own class's loader.
     */
    protected MEMORY_CARD_INFO(Parcel in) {
        this.type = in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.flag = in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.total = in.readParcelable(FWUnsignedInt.class.getClassLoader());
        this.free = in.readParcelable(FWUnsignedInt.class.getClassLoader());
        this.status = in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.index = in.readParcelable(FWUnsignedChar.class.getClassLoader());
        this.emptyPack = in.readParcelable(EmptyPack.class.getClassLoader());
    }

    /**
     * Lets Android rebuild single instances and arrays of this type from a Parcel, for example
     * when one is carried in an Intent or Bundle.
     */
    public static final Parcelable.Creator<MEMORY_CARD_INFO> CREATOR = new Parcelable.Creator<MEMORY_CARD_INFO>() {
        @Override
        public MEMORY_CARD_INFO createFromParcel(Parcel source) {
            return new MEMORY_CARD_INFO(source);
        }

        @Override
        public MEMORY_CARD_INFO[] newArray(int size) {
            return new MEMORY_CARD_INFO[size];
        }
    };
}
