/*
 * Runs the update as a state machine in which each request waits for its answer. prepareFileWrite
 * parses the whole file into Row objects and sends the first packet. Each complete, successful
 * response then goes from onReceiveFormBle to onResponse, which uses mStep to pick the next
 * packet, and nextRow, writeRow and send move mRowIndex and mRowOffset forward. Only one packet is
 * ever outstanding, so the lock must answer before anything else is sent. Every error goes through
 * fail, which returns the handler to STEP_IDLE so that later notifications are ignored until
 * prepareFileWrite starts over.
 */
package com.briririo.blemodule.dfu;

import android.content.Context;

import com.vlog.ViseLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes a firmware file (.cyacd text: a header line "siliconId(4) siliconRev(1) checksumType(1)",
 * then one line a flash row ":arrayId(1) rowNumber(2) dataLength(2) data checksum(1)", hex, big
 * endian) to the lock through its bootloader: enter the bootloader, then for each row get the
 * flash size of its array, program the row (sending long rows in parts first) and verify it, then
 * verify the application checksum and exit. Each packet goes out through onOtaSendMessage and the
 * next one follows the lock's response given to onReceiveFormBle.
 */
public class OTAFUHandler_v1 {

    /** Data bytes in one packet; longer rows go out in parts with SEND_DATA first. */
    private static final int MAX_DATA_SIZE = 128;

    /**
     * Holds the request that is outstanding, so that onResponse knows how to read the next answer.
     * STEP_IDLE means no update is running and responses are dropped.
     */
    private static final int STEP_IDLE = 0;
    private static final int STEP_ENTER = 1;
    private static final int STEP_FLASH_SIZE = 2;
    private static final int STEP_SEND_DATA = 3;
    private static final int STEP_PROGRAM_ROW = 4;
    private static final int STEP_VERIFY_ROW = 5;
    private static final int STEP_VERIFY_CHECKSUM = 6;
    private static final int STEP_EXIT = 7;

    private final Context mContext;
    private final File mFile;
    private final OTAFirmwareWrite_v1.FirmwareWriteCallBack mCallBack;

    /**
     * Rows in file order, written in this order; progress counts them.
     */
    private final List<Row> mRows = new ArrayList<>();
    private byte[] mSiliconId;
    private int mSiliconRev;
    private int mStep = STEP_IDLE;
    /**
     * Index of the row being written. It equals mRows.size() once every row has been verified.
     */
    private int mRowIndex;
    /**
     * Data bytes of the current row already sent, whether in SEND_DATA parts or in the final
     * PROGRAM_ROW.
     */
    private int mRowOffset;
    /**
     * Array whose flash size was read last. -1 matches no array, so the first row always asks for
     * the flash size.
     */
    private int mArrayId = -1;
    /**
     * Lowest and highest row numbers the lock reports for mArrayId. Rows outside them are refused
     * before any of their data goes out.
     */
    private int mStartRow;
    private int mEndRow;
    /**
     * Bytes of a response received so far, because a response can arrive split over several
     * notifications.
     */
    private byte[] mResponse = new byte[0];

    public OTAFUHandler_v1(Context context, File file, OTAFirmwareWrite_v1.FirmwareWriteCallBack callBack) {
        mContext = context;
        mFile = file;
        mCallBack = callBack;
    }

    /**
     * Reads the firmware file and sends the first packet (enter bootloader).
     */
    public void prepareFileWrite() {
        // IOException covers missing or malformed lines. RuntimeException covers hex that
        // Integer.parseInt rejects and row lines too short to hold their length field, which fail
        // as index errors.
        try {
            readFile();
        } catch (IOException | RuntimeException e) {
            fail("Firmware file unreadable: " + e.getMessage());
            return;
        }
        if (mRows.isEmpty()) {
            fail("Firmware file has no rows");
            return;
        }
        // The counters are reset so that a second run on the same handler starts again from the
        // first row and asks for the flash size again.
        mRowIndex = 0;
        mRowOffset = 0;
        mArrayId = -1;
        mResponse = new byte[0];
        send(STEP_ENTER, OTAFirmwareWrite_v1.enterBootloader());
    }

    /**
     * A notification of the DFU characteristic: collects a whole response, checks it and sends the
     * next packet.
     */
    public void onReceiveFormBle(byte[] data) {
        if (mStep == STEP_IDLE || data == null) {
            return;
        }
        // The new notification is appended to what is already buffered. Nothing is parsed until
        // the 7 overhead bytes and the data length they announce have all arrived.
        byte[] joined = Arrays.copyOf(mResponse, mResponse.length + data.length);
        System.arraycopy(data, 0, joined, mResponse.length, data.length);
        mResponse = joined;
        if (mResponse.length < OTAFirmwareWrite_v1.PACKET_OVERHEAD) {
            return;
        }
        // The data length is little endian, so bytes 0x05 0x00 mean 5 and the whole response is 12
        // bytes.
        int length = (mResponse[2] & 0xff) | ((mResponse[3] & 0xff) << 8);
        if (mResponse.length < OTAFirmwareWrite_v1.PACKET_OVERHEAD + length) {
            return;
        }
        // The buffer is cleared before any check, so a malformed or failed response is never
        // joined to the next notification.
        byte[] response = mResponse;
        mResponse = new byte[0];
        if ((response[0] & 0xff) != OTAFirmwareWrite_v1.START_OF_PACKET
                || (response[OTAFirmwareWrite_v1.PACKET_OVERHEAD + length - 1] & 0xff) != OTAFirmwareWrite_v1.END_OF_PACKET) {
            fail("Malformed bootloader response");
            return;
        }
        // Any nonzero status ends the update. The step in the message shows which request the lock
        // rejected.
        int status = response[1] & 0xff;
        if (status != OTAFirmwareWrite_v1.SUCCESS) {
            fail("Bootloader error 0x" + Integer.toHexString(status) + " at step " + mStep);
            return;
        }
        // The header, checksum and end byte are left out, so onResponse sees only the data the
        // command returned.
        byte[] payload = Arrays.copyOfRange(response, 4, 4 + length);
        onResponse(payload);
    }

    private void onResponse(byte[] payload) {
        switch (mStep) {
            case STEP_ENTER:
                // silicon id (4, little endian) and silicon revision of the lock must match the file
                if (payload.length < 5 || !Arrays.equals(reverse(Arrays.copyOfRange(payload, 0, 4)), mSiliconId)
                        || (payload[4] & 0xff) != mSiliconRev) {
                    fail("Firmware file is not for this device");
                    return;
                }
                // mRowIndex is still 0 here. The first row's array id differs from -1, so the
                // first row triggers a flash size query.
                nextRow();
                break;
            case STEP_FLASH_SIZE:
                // The flash size answer holds the first and last usable row, each in two
                // little-endian bytes. For example, 00 00 FF 01 gives rows 0 to 511.
                mStartRow = (payload[0] & 0xff) | ((payload[1] & 0xff) << 8);
                mEndRow = (payload[2] & 0xff) | ((payload[3] & 0xff) << 8);
                writeRow();
                break;
            // The lock accepted one part. writeRow sends the next part, or the final PROGRAM_ROW,
            // starting from mRowOffset.
            case STEP_SEND_DATA:
                writeRow();
                break;
            case STEP_PROGRAM_ROW: {
                Row row = mRows.get(mRowIndex);
                send(STEP_VERIFY_ROW, OTAFirmwareWrite_v1.verifyRow(row.arrayId, row.rowNumber));
                break;
            }
            case STEP_VERIFY_ROW: {
                Row row = mRows.get(mRowIndex);
                // The lock's value is compared with the one Row.verifyChecksum derives from the
                // file. A mismatch stops the update before the next row.
                if (payload.length < 1 || (payload[0] & 0xff) != row.verifyChecksum()) {
                    fail("Row " + row.rowNumber + " verify failed");
                    return;
                }
                // The index advances only after a row is verified, so progress reaches
                // mRows.size() exactly when the last row checks out.
                mRowIndex++;
                mCallBack.onOtaProgress(mRowIndex, mRows.size());
                nextRow();
                break;
            }
            case STEP_VERIFY_CHECKSUM:
                // Only the first payload byte is used, and zero means the lock found the
                // application checksum wrong.
                if (payload.length < 1 || payload[0] == 0) {
                    fail("Application checksum invalid");
                    return;
                }
                send(STEP_EXIT, OTAFirmwareWrite_v1.exitBootloader());
                break;
            case STEP_EXIT:
                // The handler goes back to idle before onOtaDone, so a callback that starts
                // another update finds no step pending.
                mStep = STEP_IDLE;
                mCallBack.onOtaDone();
                break;
            default:
                break;
        }
    }

    private void nextRow() {
        // Once all rows are written, the handler verifies the application checksum instead of
        // writing another row.
        if (mRowIndex >= mRows.size()) {
            send(STEP_VERIFY_CHECKSUM, OTAFirmwareWrite_v1.verifyChecksum());
            return;
        }
        Row row = mRows.get(mRowIndex);
        mRowOffset = 0;
        // The flash size is asked for only when the array changes, so consecutive rows of one
        // array reuse mStartRow and mEndRow.
        if (row.arrayId != mArrayId) {
            mArrayId = row.arrayId;
            send(STEP_FLASH_SIZE, OTAFirmwareWrite_v1.getFlashSize(row.arrayId));
        } else {
            writeRow();
        }
    }

    private void writeRow() {
        Row row = mRows.get(mRowIndex);
        // The range is checked on every part, against the array queried last.
        if (row.rowNumber < mStartRow || row.rowNumber > mEndRow) {
            fail("Row " + row.rowNumber + " outside flash rows " + mStartRow + "-" + mEndRow);
            return;
        }
        // Worked example: 300 data bytes go out as a SEND_DATA of 128, another SEND_DATA of 128,
        // then a PROGRAM_ROW with the last 44. A row of 128 bytes or fewer goes in a single
        // PROGRAM_ROW.
        int rest = row.data.length - mRowOffset;
        if (rest > MAX_DATA_SIZE) {
            byte[] part = Arrays.copyOfRange(row.data, mRowOffset, mRowOffset + MAX_DATA_SIZE);
            mRowOffset += MAX_DATA_SIZE;
            send(STEP_SEND_DATA, OTAFirmwareWrite_v1.sendData(part));
        } else {
            byte[] part = Arrays.copyOfRange(row.data, mRowOffset, row.data.length);
            mRowOffset = row.data.length;
            send(STEP_PROGRAM_ROW, OTAFirmwareWrite_v1.programRow(row.arrayId, row.rowNumber, part));
        }
    }

    private void send(int step, byte[] packet) {
        // The step is set before the packet leaves, so a response delivered during the callback is
        // read as the answer to this packet.
        mStep = step;
        mCallBack.onOtaSendMessage(packet);
    }

    private void fail(String error) {
        ViseLog.e(error);
        // The handler goes idle before onOtaError, and any response that arrives later is dropped
        // by onReceiveFormBle.
        mStep = STEP_IDLE;
        mCallBack.onOtaError(error);
    }

    private void readFile() throws IOException {
        // The list is cleared first so that rows from an earlier read do not remain.
        mRows.clear();
        if (mFile == null) {
            throw new IOException("no file");
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(mFile))) {
            String header = reader.readLine();
            // The header needs at least 10 hex characters, which hold the 5 bytes of silicon id
            // and revision. The checksum type byte is never read.
            if (header == null || header.trim().length() < 10) {
                throw new IOException("no header");
            }
            byte[] headerBytes = hexToBytes(header.trim());
            // The silicon id is kept in file order. STEP_ENTER reverses the lock's little-endian
            // id before comparing.
            mSiliconId = Arrays.copyOfRange(headerBytes, 0, 4);
            mSiliconRev = headerBytes[4] & 0xff;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                if (!line.startsWith(":")) {
                    throw new IOException("bad row line");
                }
                byte[] bytes = hexToBytes(line.substring(1));
                // Worked example: ":0000A40080..." gives array 0, row 0x00A4 = 164 and data length
                // 0x0080 = 128, so the line must hold 5 + 128 + 1 = 134 bytes.
                int dataLength = ((bytes[3] & 0xff) << 8) | (bytes[4] & 0xff);
                if (bytes.length != 5 + dataLength + 1) {
                    throw new IOException("bad row length");
                }
                mRows.add(new Row(bytes[0] & 0xff, ((bytes[1] & 0xff) << 8) | (bytes[2] & 0xff),
                        Arrays.copyOfRange(bytes, 5, 5 + dataLength), bytes[5 + dataLength] & 0xff));
            }
        }
    }

    private static byte[] hexToBytes(String hex) {
        // Each byte takes two characters. A trailing odd character is ignored, and a non-hex pair
        // throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static byte[] reverse(byte[] bytes) {
        byte[] reversed = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            reversed[i] = bytes[bytes.length - 1 - i];
        }
        return reversed;
    }

    private static class Row {
        final int arrayId;
        final int rowNumber;
        final byte[] data;
        final int checksum;

        Row(int arrayId, int rowNumber, byte[] data, int checksum) {
            this.arrayId = arrayId;
            this.rowNumber = rowNumber;
            this.data = data;
            this.checksum = checksum;
        }

        /**
         * What the bootloader answers to verify row: the row checksum of the file plus the bytes
         * of array id, row number and data length, one byte.
         */
        int verifyChecksum() {
            // Worked example: checksum 0x10, array 0, row 0x0123 and 128 data bytes give 0x10 +
            // 0x00 + 0x23 + 0x01 + 0x80 + 0x00 = 0xB4.
            return (checksum + arrayId + (rowNumber & 0xff) + (rowNumber >> 8)
                    + (data.length & 0xff) + (data.length >> 8)) & 0xff;
        }
    }
}
