@file:JvmName("CommandResponseBeanKt")

package com.briririo.p2p.tutk.command

/**
 * A negative status means failure; zero or any positive status counts as success.
 */
val CommandResponseBean.success: Boolean
    get() = status >= 0
