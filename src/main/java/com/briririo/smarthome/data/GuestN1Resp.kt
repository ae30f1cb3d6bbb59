package com.briririo.smarthome.data

/**
 * 访客N1：the server's ciphertext of the plaintext the app posted, handed on to the lock.
 */
data class GuestN1Resp(var ciphertext: String? = null)
