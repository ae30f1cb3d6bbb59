/*
 * Reads the width and height in pixels from an H.264 sequence parameter set that follows a
 * four-byte start code. getSizeFromSps checks the start code and the NAL header.
 * h264_decode_seq_parameter_set then walks the SPS fields in stream order, using bit readers for
 * fixed-width and Exp-Golomb values. All readers share the static cursor nStartBit: each parse
 * resets it and each read advances it, so fields must be read strictly in stream order.
 */
package com.briririo.p2p.tutk.util;

import com.vlog.ViseLog;

public class H264SpsParser {

    private static final String TAG = H264SpsParser.class.getName();

    //nal_unit_header
    private static final int NAL_HEADER = 4;
    /**
     * Bit offset from the start of the buffer, taking the most significant bit of each byte first.
     */
    private static int nStartBit;


    /**
     * Decodes an unsigned Exp-Golomb value: it counts the leading zero bits, skips the terminating
     * 1, then reads that many bits. For the bits 00101 there are 2 zeros and the suffix 01 is 1,
     * so the result is (1<<2)-1+1 = 4.
     */
    private static int readUe(byte[] pBuff, int nLen) {
        int nZeroNum = 0;
        // Stops at the first 1 bit, or at the end of nLen bytes or of the buffer, whichever comes
        // first.
        while (nStartBit < nLen * 8 && nStartBit / 8 < pBuff.length) {
            if ((pBuff[nStartBit / 8] & (0x80 >> (nStartBit % 8))) != 0) {
                break;
            }
            nZeroNum++;
            nStartBit++;
        }
        nStartBit++;
        //计算结果
        int dwRet = 0;
        for (int i = 0; i < nZeroNum; i++) {
            dwRet <<= 1;
            dwRet += readBit(pBuff);
        }
        return (1 << nZeroNum) - 1 + dwRet;
    }

    /**
     * Past the end of the buffer it returns 0 but still advances the cursor.
     */
    private static int readBit(byte[] pBuff) {
        int index = nStartBit / 8;
        int bit = 0;
        if (index < pBuff.length && (pBuff[index] & (0x80 >> (nStartBit % 8))) != 0) {
            bit = 1;
        }
        nStartBit++;
        return bit;
    }

    private static int readSe(byte[] pBuff, int nLen) {
        int UeVal = readUe(pBuff, nLen);
        double k = UeVal;
        // Maps the unsigned code to a signed value: odd codes become positive and even codes
        // negative, so 3 gives 2 and 4 gives -2.
        int nValue = (int) Math.ceil(k / 2);
        if (UeVal % 2 == 0) {
            nValue = -nValue;
        }
        return nValue;
    }

    private static int readBits(int n, byte[] pBuff) {
        int r = 0;
        int i;
        for (i = 0; i < n; i++) {
            r <<= 1;
            r += readBit(pBuff);
        }
        return r;
    }
    /**
     * h264 sps解析
     */
    private static boolean h264_decode_seq_parameter_set(byte[] pBuff, int nLen, int[] nSize) {

        // Skips the 32 bits of the 00 00 00 01 start code. The next three reads take
        // forbidden_zero_bit, nal_ref_idc and nal_unit_type.
        nStartBit = 32;
        readBits(1, pBuff);
        readBits(2, pBuff);
        int nal_unit_type = readBits(5, pBuff);
        // Type 7 is a sequence parameter set; any other type returns false without writing nSize.
        if (nal_unit_type == 7) {
            int profileIdc = readBits(8, pBuff);
            readBits(1, pBuff);//(constraint_set0_flag)
            readBits(1, pBuff);//(constraint_set1_flag)
            readBits(1, pBuff);//(constraint_set2_flag)
            readBits(1, pBuff);//(constraint_set3_flag)
            readBits(4, pBuff);//（reserved_zero_4bits all equal to 0）
            readBits(8, pBuff);//(level_idc)
            readUe(pBuff, nLen);//(seq_parameter_set_id)
            // Only these profiles carry the chroma format, bit depth and scaling matrix fields.
            // For any other profile the parser goes straight to log2_max_frame_num_minus4.
            if (profileIdc == 100 || profileIdc == 110
                    || profileIdc == 122 || profileIdc == 144) {

                int chromaFormatIdc = readUe(pBuff, nLen);

                // Chroma format 3 carries one extra flag bit that must be consumed.
                if (chromaFormatIdc == 3) {
                    readBits(1, pBuff);
                }

                //(bit_depth_luma_minus8)
                readUe(pBuff, nLen);

                //(bit_depth_chroma_minus8)
                readUe(pBuff, nLen);

                //(qpprime_y_zero_transform_bypass_flag)
                readBits(1, pBuff);

                //(seq_scaling_matrix_present_flag)
                int seqScalingMatrixPresentFlag = readBits(1, pBuff);

                int[] seqScalingListPresentFlag = new int[8];
                if (seqScalingMatrixPresentFlag != 0) {
                    for (int i = 0; i < 8; i++) {
                        seqScalingListPresentFlag[i] = readBits(1, pBuff);
                    }
                }
            }

            readUe(pBuff, nLen);//(log2_max_frame_num_minus4)

            int picOrderCntType = readUe(pBuff, nLen);

            // Type 0 carries one extra field and type 1 carries a flag, two offsets and a list.
            // Any other type carries none of these.
            if (picOrderCntType == 0) {
                readUe(pBuff, nLen);//(log2_max_pic_order_cnt_lsb_minus4)

            } else if (picOrderCntType == 1) {
                readBits(1, pBuff);
                readSe(pBuff, nLen);//(offset_for_non_ref_pic)
                readSe(pBuff, nLen);//(offset_for_top_to_bottom_field)

                int numRefFramesInPicOrderCntCycle = readUe(pBuff, nLen);
                //num_ref_frames_in_pic_order_cnt_cycle 取值范围为 0..255
                if (numRefFramesInPicOrderCntCycle < 0 || numRefFramesInPicOrderCntCycle > 255) {
                    return false;
                }

                int[] offsetForRefFrame = new int[numRefFramesInPicOrderCntCycle];
                for (int i = 0; i < numRefFramesInPicOrderCntCycle; i++) {
                    offsetForRefFrame[i] = readSe(pBuff, nLen);
                }
            }

            readUe(pBuff, nLen);//(num_ref_frames)
            readBits(1, pBuff);//(gaps_in_frame_num_value_allowed_flag)

            int width = readUe(pBuff, nLen);
            int height = readUe(pBuff, nLen);
            //由宏块数换算出视频分辨率
            nSize[0] = (width + 1) * 16;
            nSize[1] = (height + 1) * 16;
        } else {
            return false;
        }
        return true;
    }

    public static int[] getSizeFromSps(byte[] frame) {
        if (frame == null) {
            return null;
        }
        int[] sps = null;
        // The frame must be longer than four bytes so that frame[4] can be read.
        if (frame.length - H264SpsParser.NAL_HEADER <= 0) {
            return null;
        }
        //检测起始码 0x00000001 及 sps 的 NAL 头 0x67
        boolean isSps = frame[0] == 0x00
                && frame[1] == 0x00
                && frame[2] == 0x00
                && frame[3] == 0x01
                && (frame[4] == 0x67);
        //是sps帧，则解析width与height
        if (isSps) {
            sps = new int[2];
            // If parsing returns false at the range check, nSize is never written and sps is
            // returned as {0, 0}.
            h264_decode_seq_parameter_set(frame, frame.length, sps);
            ViseLog.d("Sps=(" + sps[0] + ", " + sps[1] + ")");
        }
        // Null for a null, too short or non-SPS frame, including one that starts with a three-byte
        // start code.
        return sps;
    }

    /**
     * Formats a byte as two lowercase hex digits with the sign masked off: 0x0A gives 0a and
     * (byte) -1 gives ff.
     */
    public static String byteToHexString(byte b1) {
        StringBuilder sb = new StringBuilder("");
        String s = Integer.toHexString(b1 & 0xFF);
        if (s.length() < 2) {
            sb.append(0);
        }
        sb.append(s);
        return sb.toString();
    }
}
