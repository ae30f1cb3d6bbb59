/*
 * Scans an Annex-B frame for start codes and classifies each NAL unit by the type in its first
 * header byte. Any codec id other than HEVC is read as H.264.
 */
package com.briririo.utils

import com.briririo.common.EncodecParam

/**
 * Reads Annex-B video frames (NAL units after 00 00 01 or 00 00 00 01 start codes).
 */
object RawDataUtils {

    /**
     * The parameter-set part at the head of a key frame: the VPS/SPS/PPS/SEI (and access unit
     * delimiter) NAL units before the first picture slice, with their start codes. Null when the
     * frame starts with a slice.
     */
    @JvmStatic
    fun splitHeader(codecId: Short, frame: ByteArray): ByteArray? {
        // Any codec id other than the HEVC constant is read with H.264 header rules.
        val isHevc = codecId.toInt() == EncodecParam.MEDIA_CODEC_VIDEO_HEVC
        var pos = nextStartCode(frame, 0)
        while (pos >= 0) {
            // The third byte is 1 for a 3-byte code; otherwise it is the 0 of 00 00 00 01.
            val codeLength = if (frame[pos + 2].toInt() == 1) 3 else 4
            val nalStart = pos + codeLength
            // A start code at the very end leaves no header byte, and the whole frame is returned.
            if (nalStart >= frame.size) break
            val header = frame[nalStart].toInt() and 0xFF
            // H.264 keeps the type in the low 5 bits, e.g. 0x67 gives 7 (SPS) and 0x65 gives 5
            // (slice). HEVC keeps it in bits 1 to 6, e.g. 0x40 gives 32 (VPS) and 0x26 gives 19.
            val isParameter = if (isHevc) {
                (header shr 1) and 0x3F in HEVC_HEADER_TYPES
            } else {
                header and 0x1F in H264_HEADER_TYPES
            }
            if (!isParameter) {
                // pos is the start code of the first non-parameter unit, so the head is every byte
                // before it.
                return if (pos == 0) null else frame.copyOfRange(0, pos)
            }
            pos = nextStartCode(frame, nalStart)
        }
        // Reached when no start code is found or every unit is a parameter set; a copy of the
        // whole frame is returned.
        return frame.copyOf()
    }

    // H.264: SEI 6, SPS 7, PPS 8, AUD 9
    private val H264_HEADER_TYPES = setOf(6, 7, 8, 9)

    // H.265: VPS 32, SPS 33, PPS 34, AUD 35, prefix/suffix SEI 39/40
    private val HEVC_HEADER_TYPES = setOf(32, 33, 34, 35, 39, 40)

    /**
     * Index of the next 00 00 01 or 00 00 00 01 at or after from, or -1.
     */
    private fun nextStartCode(data: ByteArray, from: Int): Int {
        var i = from
        while (i + 2 < data.size) {
            if (data[i].toInt() == 0 && data[i + 1].toInt() == 0) {
                if (data[i + 2].toInt() == 1) return i
                // Checked only when the 3-byte form does not match at i, so 00 00 00 01 is found
                // at its first zero.
                if (i + 3 < data.size && data[i + 2].toInt() == 0 && data[i + 3].toInt() == 1) return i
            }
            i++
        }
        return -1
    }
}
