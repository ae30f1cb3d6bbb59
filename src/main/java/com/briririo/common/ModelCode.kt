/*
 * Holds device model identifiers as string constants, grouped into nested objects per product
 * family, so callers write something like ModelCode.X1.X1_B instead of a raw string. SERIES holds
 * series-level codes that end in letters, and the other objects hold per-model codes made only of
 * digits. Some constants share one value: the HUB deprecated aliases match the Home Station codes,
 * and EX_BATTERY, EX.EVER_VIEW and LOWP.EVER_VIEW all equal "011101". An equality check therefore
 * matches either name.
 */
package com.briririo.common

/**
 * 设备型号编号汇总
 */
object ModelCode {

    /**
     * 设备主系列码
     */
    object SERIES {
        /**
         * Each series code is a four-digit stem followed by two letters. The camera series share
         * the stem 0103, which the numeric X1, XC, CC and CCS model codes also start with.
         */
        const val MODEL_CAMERA_SERIES_X1 = "0103X1"
        const val MODEL_CAMERA_SERIES_XC = "0103XC"
        const val MODEL_CAMERA_SERIES_CC = "0103CC"
        const val MODEL_SERIES_BATTERY_EX = "0109EX"
        /**
         * SERIES.EX ("0108EX") is a different constant from the nested object ModelCode.EX, so
         * references need the full qualifier.
         */
        const val EX = "0108EX"
    }

    /**
     * X1 设备型号
     */
    object X1 {
        /**
         * The X1 model codes fall between 010320 and 010397 and are not contiguous, so a range
         * check would also cover XC, CC and CCS codes.
         */
        const val X1 = "010320"
        const val X1_B = "010329"
        const val X1_C = "010328"
        const val X1_S = "010327"
        const val X1_G = "010326"
        const val X1_GS = "010334"


        const val X1_GD = "010392"
        const val X1_IZone = "010395"

    }

    /**
     * XC 设备型号
     */
    object XC {
        const val XC_B = "010333"
        const val XC_C = "010332"
        const val XC_S = "010331"
        const val XC_G = "010330"

    }

    /**
     * CCS 设备型号
     */
    object CCS {
        /**
         * CCS-B
         */
        const val CCS_B = "010324"
    }

    /**
     * CC 设备型号
     */
    object CC {
        /**
         * CC
         */
        const val CC = "010310"

        /**
         * CC-CD
         */
        const val CC_CD = "010325"
    }

    /**
     * 配件
     */
    object ACCESSORY {

        // 门磁
        const val DOOR_DETECT = "010401"

        // 人体红外传感器
        const val PIR = "010408"

        // 声音传感器
        const val DOOR_BELL = "010402"

        // 新门磁
        const val DETECT_NEW = "0160401"

        // 新声音传感器
        const val BELL_NEW = "0160402"

    }

    /**
     * 门铃
     */
    object RING {
        /**
         * The wired and battery doorbells use different stems, 0105 and 0109.
         */
        const val DOOR_BELL = "010501"
        const val DOOR_BELL_BATTERY = "010901"
    }

    /**
     * aegis 智能门锁
     */
    object SMARTLOCK {
        const val AEGIS = "010601"
        const val AEGIS_II = "010602"
    }

    /**
     * 键盘
     */
    object KEY {
        const val KEYPAD = "010409"
    }

    /**
     * gateway 网关
     */
    object HUB {
        const val GATEWAY = "010701"

        /**
         * This value equals the deprecated AI_BOX below, so comparing a model against either
         * constant gives the same result.
         */
        const val HOME_STATION_PRO = "011001"

        /**
         * This value equals the deprecated MINI_BOX below.
         */
        const val HOME_STATION = "011002"

        /**
         * 已废弃，改用 HOME_STATION_PRO
         */
        @Deprecated("See HOME_STATION_PRO")
        const val AI_BOX = "011001"

        /**
         * 已废弃，改用 HOME_STATION
         */
        @Deprecated("See HOME_STATION")
        const val MINI_BOX = "011002"
    }

    /**
     * EX 设备型号
     */
    object EX {
        const val EX = "010801"
        const val EX_PRO = "010802"
        const val EX_LR = "010891"// 学习反馈设备
        /**
         * EX_BATTERY, EX.EVER_VIEW and LOWP.EVER_VIEW all hold "011101". Only the LOWP one is not
         * deprecated.
         */
        @Deprecated("See EVER_VIEW")
        const val EX_BATTERY = "011101"//EVER VIEW.
        const val EX_BATTERY_PRO = "011102"//EVER_VIEW_PRO

        @Deprecated("See ModelCode.LOWP.EVER_VIEW")
        const val EVER_VIEW = "011101"
    }

    /**
     * 低功耗设备
     */
    object LOWP {
        /**
         * This is the non-deprecated home of "011101", the value the deprecated EX constants point
         * to.
         */
        const val EVER_VIEW = "011101"
    }


}
