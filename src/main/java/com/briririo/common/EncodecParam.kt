/*
 * Holds the media constants shared by encoding code: video and audio codec identifiers, frame
 * types, pixel sampling formats, frame rates, bit rates and sample rates. getEncoderFmt is the one
 * function. It translates a stream format code into the codec index used by the AV_*_CODEC
 * constants.
 */
package com.briririo.common

class EncodecParam {
    companion object {
        /*视频格式*/
        const val MEDIA_CODEC_VIDEO_H264 = 0x4e
        const val MEDIA_CODEC_VIDEO_HEVC = 0x50

        /*视频帧类型*/
        const val P_FRAME_TYPE = 0
        const val I_FRAME_TYPE = 1

        /*视频图像采样格式*/
        const val AV_PIX_YUVJ420 = 0x00
        const val AV_PIX_YUV422 = 0x01
        const val AV_PIX_YUV420 = 0x02

        /*视频格式*/
        const val AV_AAC_CODEC = 2
        const val AV_H264_CODEC = 0
        const val AV_H265_CODEC = 1
        const val AV_G711U_CODEC = 3

        /*音频格式*/
        const val AAC_VOICE_INTERCOM = 0x02
        const val G711U_VOICE_INTERCOM = 0x01

        const val AV_H264_FMT = 0x00
        const val AV_H265_FMT = 0x01
        const val AV_ACC_FMT = 0x60
        /**
         * This constant is private, so outside callers cannot name it, but passing 0x70 to
         * getEncoderFmt still maps it.
         */
        private const val AV_G711U_FMT = 0x70
        /**
         * Matches the code against the four format constants. For example, 0x01 gives
         * AV_H265_CODEC (1) and 0x60 gives AV_AAC_CODEC (2). Any code not listed returns -1, so
         * callers must handle that value.
         */
        fun getEncoderFmt(result: Int): Int {
            return when (result) {
                AV_H264_FMT -> {
                    AV_H264_CODEC
                }
                AV_H265_FMT -> {
                    AV_H265_CODEC
                }
                AV_ACC_FMT -> {
                    AV_AAC_CODEC
                }
                // The G711U format (0x70) maps to AV_G711U_CODEC (3), like the other formats
                // map to their codec constants.
                AV_G711U_FMT -> {
                    AV_G711U_CODEC
                }
                else -> {
                    -1
                }
            }
        }

        /*视频I帧间隔*/
        const val I_FRAME_INTERVAL = 3

        /*视频帧率*/
        const val TS_FRAME_RATE = 15
        const val SD_FRAME_RATE = 15
        const val HD_FRAME_RATE = 15

        /*视频码率*/
        const val TS_BIT = 8388608
        /**
         * 8388608 is 8 × 1024 × 1024, shared with TS_BIT, while HD_BIT below is 12 × 1024 × 1024
         * (12582912).
         */
        const val SD_BIT = 8388608
        const val HD_BIT = 12582912

        /*音频采样率*/
        const val SAMPLE_RATE_8 =  8000
        const val SAMPLE_RATE_16 = 16000
        const val SAMPLE_RATE_48 = 48000

        /*音频码率*/
        const val BIT_RATE_64  =  64000
        const val BIT_RATE_128 = 128000

        const val FRAME_INFO_SIZE_NEW = 64

        const val FRAME_INFO_SIZE_OLD = 16

        /*aac单样本大小*/
        const val PER_SAMPLE_SIZE = 1024
    }
}
