/*
 * Checks the AES-CBC and MD5 helpers against fixed vectors under Robolectric. Each test feeds
 * known input through one helper and compares it with a published or precomputed output, then runs
 * the matching decrypt to get the input back.
 */
package com.briririo.basic.encrypt

import com.briririo.cipher.MD5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class AesAndMd5VectorsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Parses pairs of hex digits as base 16, and toByte narrows them, so "ff" becomes 255 and then
     * -1.
     */
    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    @Test
    fun cbcNoPaddingMatchesNistSp800_38aF21() {
        val key = hex("2b7e151628aed2a6abf7158809cf4f3c")
        val iv = hex("000102030405060708090a0b0c0d0e0f")
        val plain = "6bc1bee22e409f96e93d7e117393172a"

        // One 16-byte block needs no padding. Encryption returns upper-case hex while decryption
        // returns lower-case, so the expected strings differ in case.
        assertEquals("7649ABAC8119B246CEE98E9B12E9197D", AesCbcUtil.encryptStrWithNoPadding(hex(plain), key, iv))
        assertEquals(plain, AesCbcUtil.decrptStrWithNoPadding(hex("7649abac8119b246cee98e9b12e9197d"), key, iv))
    }

    @Test
    fun textWithHexIvEncryptsToPkcs5Base64AndBack() {
        // openssl enc -aes-128-cbc -K hex("0123456789abcdef") -iv 000102030405060708090a0b0c0d0e0f -base64
        val cipherText = "UcYtSJWjnloGblhYDkuDXA=="
        // The key is used as its 16 text characters, which makes it AES-128. The IV is 32 hex
        // digits, which decode to 16 bytes.
        val key = "0123456789abcdef"
        val iv = "000102030405060708090a0b0c0d0e0f"

        assertEquals(cipherText, AesCbcUtil.encryptWithIvHexStr("hello briririo", key, iv, true))
        assertEquals("hello briririo", AesCbcUtil.decryptWithIVHexStr(cipherText, key, iv, true))
    }

    @Test
    fun keyOtherThan16BytesGivesNothing() {
        // "short-key" is 9 bytes, not 16, so the helper returns null instead of throwing.
        assertEquals(null, AesCbcUtil.encryptWithIvHexStr("hello", "short-key", "000102030405060708090a0b0c0d0e0f", true))
    }

    /** A firmware key is 32 hex digits drawn at random throughout: keys made one after another share no prefix. */
    @Test
    fun firmwareKeysAreRandomThroughout() {
        val keys = List(64) { AesCbcUtil.genFirmwareKey() }
        assertTrue(keys.toString(), keys.all { it.matches(Regex("[0-9a-f]{32}")) })
        // With 32 random bits per prefix, a clash among 64 keys has a chance of about 64·63/2 /
        // 2^32, roughly 5 in 10 million.
        assertEquals(64, keys.map { it.take(8) }.toSet().size)
    }

    @Test
    fun md5OfTextAndFileMatchRfc1321() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.getMD5(""))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getMD5("abc"))
        // A file holding the same three bytes must hash the same as the string, so the two
        // overloads agree.
        val file = folder.newFile("abc.bin").apply { writeText("abc") }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getMD5(file))
    }
}
