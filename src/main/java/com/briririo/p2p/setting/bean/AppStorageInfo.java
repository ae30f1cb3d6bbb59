/*
 * Holds one storage medium's capacity figures and flags, carries them across Android Parcels and
 * formats them for display. The Parcel constructor and readFromParcel read six values in exactly
 * the order writeToParcel writes them. status and selected are not in that stream. The format
 * methods divide a capacity by 1024 and round to two decimals with a G suffix.
 */
package com.briririo.p2p.setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.briririo.p2p.aibox.enums.ENUM_MEMORY_CARD_PARTITION_STATUS;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * 存储空间信息
 */
public class AppStorageInfo implements Parcelable {
    public AppStorageInfo() {
    }

    /// <summary>
    /// 总容量
    /// </summary>
    public int total;

    /// <summary>
    /// 剩余容量
    /// </summary>
    public int free;

    /// <summary>
    /// 已使用容量
    /// </summary>
    public int used;

    /// <summary>
    /// 存储介质类型   0：无    1：机器自带系统硬件   2：SD卡  3：USB
    /// </summary>
    public int storageType;

    /// <summary>
    /// 存储介质索引
    /// </summary>
    public int storageIndex;

    /**
     * 默认存储 1默认存储 0 非默认存储
     */
    public boolean defaultStorage;

    /**
     * Starts at the status code of MOUNT_OK in the imported partition-status enum. equals compares
     * it, but it is never parceled, so a copy rebuilt from a Parcel keeps this initial value.
     */
    public int status = ENUM_MEMORY_CARD_PARTITION_STATUS.MEMORY_CARD_PARTITION_STATUS_MOUNT_OK.status;

    public boolean selected;

    /**
     * Reads five ints, then one byte. This must match writeToParcel field for field, or every
     * later value shifts.
     */
    protected AppStorageInfo(Parcel in) {
        total = in.readInt();
        free = in.readInt();
        used = in.readInt();
        storageType = in.readInt();
        storageIndex = in.readInt();
        defaultStorage = in.readByte() != 0;
    }

    public static final Creator<AppStorageInfo> CREATOR = new Creator<AppStorageInfo>() {
        @Override
        public AppStorageInfo createFromParcel(Parcel in) {
            return new AppStorageInfo(in);
        }

        @Override
        public AppStorageInfo[] newArray(int size) {
            return new AppStorageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(free);
        dest.writeInt(used);
        dest.writeInt(storageType);
        dest.writeInt(storageIndex);
        dest.writeByte((byte) (defaultStorage ? 1 : 0));
    }

    /**
     * Refills an existing instance using the same read order as the constructor; status and
     * selected keep their current values.
     */
    public void readFromParcel(Parcel source) {
        total = source.readInt();
        free = source.readInt();
        used = source.readInt();
        storageType = source.readInt();
        storageIndex = source.readInt();
        defaultStorage = source.readByte() != 0;
    }

    // utils
    public String getTotalFormatStr() {
        // total / 1024f is a float widened to double before rounding. For example, 1000 gives
        // 0.9765625, which HALF_EVEN rounds to 0.98 and prints as 0.98G, while 2048 prints as
        // 2.00G.
        return BigDecimal.valueOf(total / 1024f).setScale(2, RoundingMode.HALF_EVEN).toString() + "G";
    }

    public String getFreeFormatStr() {
        return BigDecimal.valueOf(free / 1024f).setScale(2, RoundingMode.HALF_EVEN).toString() + "G";
    }

    public String getUsedFormatStr() {
        // Takes used space as total minus free rather than reading the used field, so 4096 total
        // and 1024 free prints 3.00G.
        return BigDecimal.valueOf((total - free) / 1024f).setScale(2, RoundingMode.HALF_EVEN).toString() + "G";
    }

    @Override
    public String toString() {
        return "AppStorageInfo{" +
                "total=" + total +
                ", free=" + free +
                ", used=" + used +
                ", storageType=" + storageType +
                ", storageIndex=" + storageIndex +
                ", defaultStorage=" + defaultStorage +
                '}';
    }

    /**
     * defaultStorage and selected take no part, so entries that differ only in those flags compare
     * equal; hashCode uses the same six fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppStorageInfo that = (AppStorageInfo) o;
        return total == that.total &&
                free == that.free &&
                used == that.used &&
                storageType == that.storageType &&
                storageIndex == that.storageIndex &&
                status == that.status;
    }

    @Override
    public int hashCode() {
        return Objects.hash(total, free, used, storageType, storageIndex, status);
    }
}
