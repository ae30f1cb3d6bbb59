/*
 * Both lists and every entry are Serializable, so a whole list or a single fingerprint can go in a
 * Bundle. Either list may be null, not just empty.
 */
package com.briririo.smarthome.data

import java.io.Serializable

/**
 * 指纹列表：the normal and the special fingerprints of a fingerprint reader. A fingerprint is handed
 * between screens as a Serializable argument.
 */
data class FingerSettingItemModel(
    var normalFd: MutableList<NormalFd>? = null,
    var specialFd: MutableList<SpecialFd>? = null
) : Serializable {

    /** fbId is the fingerprint's number on the reader, as a decimal string. */
    data class NormalFd(
        var pid: String? = null,
        var fbId: String? = null,
        var nickName: String? = null
    ) : Serializable

    /**
     * Same fields as NormalFd, but kept as its own type.
     */
    data class SpecialFd(
        var pid: String? = null,
        var fbId: String? = null,
        var nickName: String? = null
    ) : Serializable
}
