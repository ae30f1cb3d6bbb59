/*
 * Pairs a public NALU-header method with a private native method taking the same three parameters.
 */
package com.briririo.jni;

public class VideoRawParserHelper {

    public static void parseNALUHeader(byte[] bytes, int offset, byte[] result) {
    }


    private static native void parser_nalu_header(byte[] bytes, int offset, byte[] result);
}
