/*
 * Pins the byte layout BufferConverter gives annotated field classes, and checks that getBuffer
 * and getObject invert each other. Each test builds or hand-writes a buffer, checks it byte by
 * byte at known offsets, then reads it back. Covered: the gateway head from wrapGateWayRequest,
 * per-field big-endian order, fixed-width strings that are cut or padded, fields left null, and
 * unsigned values beyond the signed range.
 */
package com.briririo.p2p.communication;

import static com.briririo.p2p.aibox.AiBoxHelperKt.wrapGateWayRequest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.briririo.fw.annotations.FWByteOrder;
import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWInt;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedInt;
import com.briririo.fw.basictype.FWUnsignedShort;
import com.briririo.p2p.aibox.bean.MEMORY_CARD_INFO;
import com.briririo.p2p.setting.bean.APP_DOORBELL_FB_COLLECT_START;
import com.briririo.p2p.tutk.command.model.APP_DEVICE_PAIR_DEVICE_RESP;
import com.briririo.p2p.tutk.command.model.APP_GATEWAY_BOX_P2P_BUFFER_HEAD;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The packed struct layout the device commands rest on: field order, widths, byte order, string
 * padding and unsigned ranges.
 */
public class BufferConverterTest {

    /** A head sent in network byte order, apart from its signed status. */
    public static class BigEndianHead {
        @FWType(fieldOrder = 0)
        @FWByteOrder(order = FWByteOrder.BIG)
        public FWUnsignedShort cmd;
        @FWType(fieldOrder = 1)
        @FWByteOrder(order = FWByteOrder.BIG)
        public FWUnsignedInt length;
        @FWType(fieldOrder = 2)
        public FWInt status;
    }

    @Test
    public void gatewayHeadIsLittleEndianAndReadsBack() {
        byte[] payload = {1, 2, 3};
        // Wraps a 3-byte payload for the given MAC, model code and command 0xB0B4.
        byte[] out = wrapGateWayRequest(payload, "AA:BB:CC:DD:EE:FF", "010801", 0xB0B4);

        // 41-byte head of 18 MAC + 7 model + 4 length + 2 command + 10 zero bytes, then the 3
        // payload bytes.
        assertEquals(41 + 3, out.length);
        // copyOf pads the 17 MAC characters with one zero byte to the 18-byte field.
        byte[] mac = Arrays.copyOf("AA:BB:CC:DD:EE:FF".getBytes(StandardCharsets.UTF_8), 18);
        assertArrayEquals(mac, Arrays.copyOfRange(out, 0, 18));
        byte[] model = Arrays.copyOf("010801".getBytes(StandardCharsets.UTF_8), 7);
        assertArrayEquals(model, Arrays.copyOfRange(out, 18, 25));
        // Payload length 3 as a little-endian 32-bit value.
        assertArrayEquals(new byte[]{3, 0, 0, 0}, Arrays.copyOfRange(out, 25, 29));
        // 0xB0B4 written low byte first: B4, then B0.
        assertArrayEquals(new byte[]{(byte) 0xB4, (byte) 0xB0}, Arrays.copyOfRange(out, 29, 31));
        assertArrayEquals(new byte[10], Arrays.copyOfRange(out, 31, 41));
        assertArrayEquals(payload, Arrays.copyOfRange(out, 41, 44));

        // Only the 41 head bytes are read back; the payload is not part of the head.
        APP_GATEWAY_BOX_P2P_BUFFER_HEAD head =
                BufferConverter.getObject(Arrays.copyOfRange(out, 0, 41), APP_GATEWAY_BOX_P2P_BUFFER_HEAD.class);
        assertEquals("AA:BB:CC:DD:EE:FF", head.szMAC.value);
        assertEquals("010801", head.modelCode.value);
        assertEquals(3L, head.u32Length.value.longValue());
        assertEquals(0xB0B4, head.u16Cmd.value.intValue());
    }

    @Test
    public void bigEndianFieldsAndBack() {
        BigEndianHead head = new BigEndianHead();
        head.cmd = new FWUnsignedShort(0x007B);
        head.length = new FWUnsignedInt(0x01020304L);
        head.status = new FWInt(-9999);

        byte[] out = BufferConverter.getBuffer(head);

        // 0x007B gives 00 7B and 0x01020304 gives 01 02 03 04, high byte first. -9999 is
        // 0xFFFFD8F1 in two's complement, written low byte first as F1 D8 FF FF.
        assertArrayEquals(new byte[]{0x00, 0x7B, 0x01, 0x02, 0x03, 0x04, (byte) 0xF1, (byte) 0xD8, (byte) 0xFF, (byte) 0xFF}, out);
        BigEndianHead back = BufferConverter.getObject(out, BigEndianHead.class);
        assertEquals(0x007B, back.cmd.value.intValue());
        assertEquals(0x01020304L, back.length.value.longValue());
        assertEquals(-9999, back.status.value.intValue());
    }

    @Test
    public void stringsArePaddedAndCutToTheirFieldSize() {
        APP_DEVICE_PAIR_DEVICE_RESP resp = new APP_DEVICE_PAIR_DEVICE_RESP();
        // Size 0 is passed here, yet the output takes the response class's widths of 10, 64 and 18
        // bytes, as the checks below show.
        resp.model = new FWString("LONGMODELNAME123", 0);
        resp.version = new FWString("1.2.3", 0);
        resp.mac = new FWString("AA:BB:CC:DD:EE:FF", 0);

        byte[] out = BufferConverter.getBuffer(resp);

        // The 12 bytes after mac belong to fields this test never sets.
        assertEquals(10 + 64 + 18 + 12, out.length);
        // The 16-character model is cut to its 10-byte field, with no zero byte at the end.
        assertArrayEquals("LONGMODELN".getBytes(StandardCharsets.UTF_8), Arrays.copyOfRange(out, 0, 10));
        assertArrayEquals(Arrays.copyOf("1.2.3".getBytes(StandardCharsets.UTF_8), 64), Arrays.copyOfRange(out, 10, 74));
        APP_DEVICE_PAIR_DEVICE_RESP back = BufferConverter.getObject(out, APP_DEVICE_PAIR_DEVICE_RESP.class);
        assertEquals("LONGMODELN", back.model.value);
        assertEquals("1.2.3", back.version.value);
        assertEquals("AA:BB:CC:DD:EE:FF", back.mac.value);
        // With size 4, "ab" is padded with two zero bytes.
        assertArrayEquals(new byte[]{'a', 'b', 0, 0}, new FWString("ab", 4).getBytesLittleOrder());
    }

    @Test
    public void fieldsLeftUnsetKeepTheirWidth() {
        APP_DOORBELL_FB_COLLECT_START start = new APP_DOORBELL_FB_COLLECT_START();
        start.fbType = new FWChar((byte) 1);
        start.fbName = new FWString("Ann", 16);

        byte[] out = BufferConverter.getBuffer(start);

        // 1 byte of fbType, 16 bytes of fbName, then 7 bytes of fields never set, which are
        // written as zeros.
        assertEquals(24, out.length);
        assertEquals(1, out[0]);
        assertArrayEquals(new byte[7], Arrays.copyOfRange(out, 17, 24));
    }

    @Test
    public void unsignedFieldsReadTheirFullRange() {
        // type FF, flag 80, total FF FF FF FF, free 00 00 00 80, status FF; the 7 and the eight
        // zeros fill fields the test does not read but must get back unchanged.
        byte[] data = {(byte) 0xFF, (byte) 0x80,
                (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                0x00, 0x00, 0x00, (byte) 0x80,
                (byte) 0xFF, 7,
                0, 0, 0, 0, 0, 0, 0, 0};

        MEMORY_CARD_INFO info = BufferConverter.getObject(data, MEMORY_CARD_INFO.class);

        // FF read as unsigned gives 255, not -1.
        assertEquals(255, info.type.value.intValue());
        assertEquals(128, info.flag.value.intValue());
        // All-ones read as unsigned gives 2^32 - 1 rather than -1.
        assertEquals(4294967295L, info.total.value.longValue());
        // 00 00 00 80 read little endian is 0x80000000, one above Integer.MAX_VALUE.
        assertEquals(2147483648L, info.free.value.longValue());
        assertEquals(255, info.status.value.intValue());
        // Writing back reproduces every byte, including the unread ones.
        assertArrayEquals(data, BufferConverter.getBuffer(info));
    }
}
