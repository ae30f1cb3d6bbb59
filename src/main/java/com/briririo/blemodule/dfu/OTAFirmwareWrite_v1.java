/*
 * Builds every request packet that OTAFUHandler_v1 sends and defines the framing constants it uses
 * to parse responses. Each builder only packs its arguments into the data field. createPacket then
 * adds the framing and checksum, so all commands share one layout.
 */
package com.briririo.blemodule.dfu;

/**
 * Packets of the bootloader host protocol that the lock's DFU service (UUID_DFU_SERVICE) speaks:
 * start of packet 0x01, command, data length (2 bytes, little endian), data, checksum (2 bytes,
 * little endian: two's complement of the byte sum of everything before it), end of packet 0x17.
 * A response has the status (0x00 = success) in place of the command.
 */
public class OTAFirmwareWrite_v1 {

    public static final int START_OF_PACKET = 0x01;
    public static final int END_OF_PACKET = 0x17;

    /**
     * Command bytes, placed at offset 1 of a request.
     */
    public static final int VERIFY_CHECKSUM = 0x31;
    public static final int GET_FLASH_SIZE = 0x32;
    public static final int SEND_DATA = 0x37;
    public static final int ENTER_BOOTLOADER = 0x38;
    public static final int PROGRAM_ROW = 0x39;
    public static final int VERIFY_ROW = 0x3A;
    public static final int EXIT_BOOTLOADER = 0x3B;

    /** Status byte of a successful response. */
    public static final int SUCCESS = 0x00;

    /** Bytes of a packet besides its data: start, command, length (2), checksum (2), end. */
    public static final int PACKET_OVERHEAD = 7;

    /**
     * What the firmware writer reports to the screen that runs the update.
     */
    public interface FirmwareWriteCallBack {
        /** A packet to write to the DFU characteristic. */
        void onOtaSendMessage(byte[] message);

        /** fileLineNos of totalLines rows of the firmware file are written. */
        void onOtaProgress(float fileLineNos, float totalLines);

        /**
         * Called after the lock acknowledges the exit from the bootloader.
         */
        void onOtaDone();

        /**
         * Called when the update stops. OTAFUHandler_v1 sends no further packet after it.
         */
        void onOtaError(String error);
    }

    public static byte[] enterBootloader() {
        return createPacket(ENTER_BOOTLOADER, new byte[0]);
    }

    public static byte[] getFlashSize(int arrayId) {
        return createPacket(GET_FLASH_SIZE, new byte[]{(byte) arrayId});
    }

    public static byte[] sendData(byte[] data) {
        return createPacket(SEND_DATA, data);
    }

    /**
     * The row number goes low byte first, so row 0x0123 gives 23 01 after the array id, followed
     * by the row's data or its last part.
     */
    public static byte[] programRow(int arrayId, int rowNumber, byte[] data) {
        byte[] payload = new byte[3 + data.length];
        payload[0] = (byte) arrayId;
        payload[1] = (byte) rowNumber;
        payload[2] = (byte) (rowNumber >> 8);
        System.arraycopy(data, 0, payload, 3, data.length);
        return createPacket(PROGRAM_ROW, payload);
    }

    public static byte[] verifyRow(int arrayId, int rowNumber) {
        return createPacket(VERIFY_ROW, new byte[]{(byte) arrayId, (byte) rowNumber, (byte) (rowNumber >> 8)});
    }

    public static byte[] verifyChecksum() {
        return createPacket(VERIFY_CHECKSUM, new byte[0]);
    }

    public static byte[] exitBootloader() {
        return createPacket(EXIT_BOOTLOADER, new byte[0]);
    }

    static byte[] createPacket(int command, byte[] data) {
        // Worked example: enterBootloader has no data, so the bytes are 01 38 00 00. Their sum,
        // 0x39, gives checksum 0xFFC7, sent as C7 FF, and the packet is 01 38 00 00 C7 FF 17.
        byte[] packet = new byte[PACKET_OVERHEAD + data.length];
        packet[0] = (byte) START_OF_PACKET;
        packet[1] = (byte) command;
        // The length goes low byte first. A program row with 3 + 128 = 131 data bytes gives 83 00.
        packet[2] = (byte) data.length;
        packet[3] = (byte) (data.length >> 8);
        System.arraycopy(data, 0, packet, 4, data.length);
        // The checksum covers the start, command, length and data, which is everything written so
        // far.
        int checksum = checksum(packet, 4 + data.length);
        packet[4 + data.length] = (byte) checksum;
        packet[5 + data.length] = (byte) (checksum >> 8);
        packet[6 + data.length] = (byte) END_OF_PACKET;
        return packet;
    }

    /**
     * Two's complement of the sum of the first length bytes, 16 bits.
     */
    static int checksum(byte[] bytes, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += bytes[i] & 0xff;
        }
        // 1 + ~sum equals -sum, and the mask keeps 16 bits, so a sum of 0x39 gives 0xFFC7 and a
        // sum of 0 gives 0.
        return (1 + ~sum) & 0xffff;
    }
}
