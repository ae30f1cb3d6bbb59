package com.briririo.p2p.setting.enums;

/**
 * Codes 0 to 3; AppStorageInfo uses MOUNT_OK as its default status.
 */
public enum ENUM_MEMORY_CARD_PARTITION_STATUS {
    /// <summary>
    /// 0		挂载成功
    /// </summary>
    MEMORY_CARD_PARTITION_STATUS_MOUNT_OK(0),

    /// <summary>
    /// 1		挂载失败
    /// </summary>
    MEMORY_CARD_PARTITION_STATUS_MOUNT_FAILED(1),

    /// <summary>
    /// 2		格式化错误
    /// </summary>
    MEMORY_CARD_PARTITION_STATUS_FMT_ERROR(2),

    /// <summary>
    /// 3		异常情况
    /// </summary>
    MEMORY_CARD_PARTITION_STATUS_ERROR(3),

    ;

    ENUM_MEMORY_CARD_PARTITION_STATUS(int v) {
        this.status = v;
    }

    public int status;
}
