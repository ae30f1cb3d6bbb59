package com.briririo.smarthome.data

/**
 * 访客N2：the server's plaintext of the lock's ciphertext, the command the app sends to the lock.
 */
data class GuestN2Resp(var plaintext: String? = null)
