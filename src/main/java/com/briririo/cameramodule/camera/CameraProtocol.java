/*
 * Static conversions between numbers and byte arrays, where each byte cast keeps the low eight
 * bits.
 */
package com.briririo.cameramodule.camera;

/**
 * Byte helpers of the camera command payloads; numbers are little-endian, as the device sends
 * them.
 */
public class CameraProtocol {

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static int bytesToInt(byte[] bytes) {
        return readInt(bytes, 0);
    }

    public static int readInt(byte[] data, int offset) {
        // Each byte is masked with 0xFF so a negative byte is not sign-extended over the higher
        // bits. {0x01, 0x02, 0, 0} reads as 0x0201 = 513, and offset + 3 must lie inside data.
        return (data[offset] & 0xFF)
                | (data[offset + 1] & 0xFF) << 8
                | (data[offset + 2] & 0xFF) << 16
                | (data[offset + 3] & 0xFF) << 24;
    }
}
