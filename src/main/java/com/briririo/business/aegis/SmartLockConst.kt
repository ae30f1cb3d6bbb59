package com.briririo.business.aegis

/**
 * Door values overlap: DOOR_OPENED and DOOR_UNLOCKED are both 0, and DOOR_CLOSED, DOOR_LOCKED and
 * DOOR_CALIBRATE_SUCCESS are all 1, so a bare value means something only next to the field it came
 * from.
 */
object SmartLockConst {

    /**
     * Value 2 lies outside the 0/1 door states, so it cannot be mistaken for open or closed.
     */
    @JvmField
    val DOOR_LOCK_UNKNOWN = 2

    @JvmField
    val DOOR_CLOSED = 1

    @JvmField
    val DOOR_OPENED = 0

    @JvmField
    val DOOR_UNLOCKED = 0

    @JvmField
    val DOOR_CALIBRATE_SUCCESS = 1

    @JvmField
    val DOOR_LOCKED = 1

    object ERROR_CODE {

        /**
         * Codes are grouped by range: 21xxx for device state, 22xxx for network and responses,
         * 23xxx for Aegis data and remote unlock results.
         */
        @JvmField
        val ERROR_CODE_DEVICE_HAS_BEEN_RESET = 21001

        @JvmField
        val ERROR_CODE_DEVICE_NOT_CALIBRATE = 21002


        @JvmField
        val DATA_CODE_NETWORK_ERROR = 22001

        @JvmField
        val DATA_CODE_GET_AEGIS_KEYS_RESPONSE = 22002

        /**
         * 更新成功
         */
        @JvmField
        val DATA_CODE_UPDATE_AEGIS_REMOTE_RESPONSE = 22003


        /**
         * Aegis Key Save Failed
         */
        @JvmField
        val DATA_CODE_DATA_ERROR = 23001

        /**
         * Get Aegis Key Failed
         */
        @JvmField
        val DATA_CODE_DATA_ERROR_GET_AEGIS_KEY = 23002


        /**
         * Aegis Data Invalid Or Aegis Key Not Init
         */
        @JvmField
        val DATA_CODE_DATA_ERROR_KEY_NOT_INIT = 23003

        /**
         * Aegis Remote UnLock Before Failed
         */
        @JvmField
        val DATA_CODE_DATA_ERROR_REMOTE_UNLOCK_BEFORE_FAILED = 23004


        /**
         * Aegis Remote UnLock Failed
         */
        @JvmField
        val DATA_CODE_DATA_ERROR_REMOTE_UNLOCK_FAILED = 23005

        /**
         * Aegis Remote UnLock Success
         */
        @JvmField
        val DATA_CODE_DATA_ERROR_REMOTE_UNLOCK_SUCCESS = 23006

        /**
         * Aegis Remote UnLock query result failed
         */
        @JvmField
        val DATA_CODE_DATA_ERROR_QUERY_REMOTE_RESULT_FAILED = 23007

        /**
         * These two are Strings rather than Ints, so they only match string-typed codes; comparing
         * them with an Int never matches.
         */
        @JvmField
        val REMOTE_UNLOCK_ERROR_CODE_558 = "558"

        @JvmField
        val REMOTE_UNLOCK_ERROR_CODE_551 = "551"


    }
}
