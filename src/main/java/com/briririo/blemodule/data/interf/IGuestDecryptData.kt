/*
 * Callback that receives an encrypted string to decrypt, which may be null.
 */
package com.briririo.blemodule.data.interf

interface IGuestDecryptData {
    fun decrypt(n2EncryptString: String?)
}
