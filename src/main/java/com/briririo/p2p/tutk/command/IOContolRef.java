/*
 * Encodes outgoing I/O-control request payloads and decodes incoming responses as fixed-size byte
 * arrays, with one field at each offset. Request classes fill a zero-initialised array or
 * ByteBuffer and return it from parse, parseConent or parseContent. Response classes copy bytes
 * out in antiParse, usually only after checking a minimum length, or in a static parseContent that
 * builds a holder object. List messages share one shape: a count byte and a reserved header, then
 * fixed-width entries whose own parse or antiParse is called in order. Multi-byte integers go
 * through Packet's little-endian helpers, and the byte constants are the values placed in or
 * compared with those fields.
 */
package com.briririo.p2p.tutk.command;

import com.briririo.p2p.setting.bean.APP_NOTIFICATION_RESP_NEW;
import com.briririo.utils.Packet;
import com.vlog.ViseLog;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class IOContolRef {

    /**
     * Decodes data as a NUL-terminated UTF-8 string: it uses the bytes before the first zero byte,
     * or the whole array when there is none. For {'a', 'b', 0, 'c'} the result is "ab", and an
     * array whose first byte is zero yields an empty string.
     */
    public static String getStringValue(byte[] data) throws UnsupportedEncodingException {
        int i = searchByte(data, (byte) 0x00);
        String s;
        // searchByte returns -1 when no terminator exists, so the full length is decoded and a
        // field that fills its whole buffer still reads completely.
        if (i < 0) {
            s = new String(data, 0, data.length, "utf-8");
        } else {
            // i is the terminator's index, which is also the number of bytes before it.
            s = new String(data, 0, i, "utf-8");
        }
        return s;
    }

    /**
     * Linear scan that returns the index of the first byte equal to b, or -1 when none matches,
     * including for an empty array.
     */
    private static int searchByte(byte[] bytes, byte b) {
        int len = bytes.length;
        for (int i = 0; i < len; i++) {
            if (bytes[i] == b) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 闪灯与警笛
     */
    public static final byte FLOOD_LIGHT_OFF = 0; //关灯
    public static final byte FLOOD_LIGHT_ON = 1;  //开灯
    /**
     * EXIST and ENABLE reuse the same 0 and 1 as the on/off pair, so a byte's meaning comes from
     * which field holds it, not from its value.
     */
    public static final byte FLOOD_LIGHT_UNEXIST = 0;  //不存在
    public static final byte FLOOD_LIGHT_EXIST = 1;  //存在
    public static final byte FLOOD_LIGHT_DISABLE = 0;  //禁用
    public static final byte FLOOD_LIGHT_ENABLE = 1;  //启用
    /**
     * These light states are ints, unlike the byte constants above; SET_INDICATOR_LIGHT_STATUE_REQ
     * takes an int and narrows it, so they can be passed to it without a cast.
     */
    public static final int LIGHT_STATUE_CLOSE = 0;//关闭
    public static final int LIGHT_STATUE_OPEN = 1;//开启
    /**
     * A third state after close and open; it still fits in the single status byte.
     */
    public static final int LIGHT_STATUE_OPEN_PIR = 2;

    /**
     * 探测
     */
    public static final byte COLOR_NIGHT_VISION_CLOSE = 0;//关闭
    public static final byte COLOR_NIGHT_VISION_OPEN = 1;//开启

    public static final byte AI_TEST_STOP = 0;//停止
    public static final byte AI_TEST_START = 1;//开启
    /**
     * MAX equals the number of valid states before it (0 and 1), so it works as an exclusive upper
     * bound.
     */
    public static final byte AI_TEST_MAX = 2;


    public static final byte AUTO_TRACKING_STATUS_CLOSE = 0;
    public static final byte AUTO_TRACKING_STATUS_OPEN = 1;
    /**
     * The status codes skip 2; the error value is 3.
     */
    public static final byte AUTO_TRACKING_STATUS_ERROR = 3;

    //警笛
    public static final byte SIREN_STATUS_CLOSE = 0;
    public static final byte SIREN_STATUS_OPEN = 1;
    /**
     * As with the AI test states, MAX is one past the last valid code.
     */
    public static final byte SIREN_STATUS_MAX = 2;
    public static final byte SIREN_TYPE_NORMAL = 0;
    public static final byte SIREN_TYPE_LIGHT = 1;
    public static final byte SIREN_TYPE_MAX = 2;

    //智能探测更新状态
    public static final int EVENT_DETECTION_PARAMETER_AUTO_STATUS_STOP = 0;
    public static final int EVENT_DETECTION_PARAMETER_AUTO_STATUS_START = 1;
    public static final int EVENT_DETECTION_PARAMETER_AUTO_STATUS_SUCCESS = 2;
    public static final int EVENT_DETECTION_PARAMETER_AUTO_STATUS_FAIL = 3;

    public static final byte SPOTLIGHT_OPRATION_CLOSE = 0;
    public static final byte SPOTLIGHT_OPRATION_NORNAL = 1;
    public static final byte SPOTLIGHT_OPRATION_FLASH = 2;
    /**
     * MAX is 3, one past the flash code 2.
     */
    public static final byte SPOTLIGHT_OPRATION_MAX = 3;

    /**
     * 智能探测
     */
    public static final byte SPOTLIGHT_LINKAGE_EVENT_OFF = 0;
    public static final byte SPOTLIGHT_LINKAGE_EVENT_ON = 1;

    /**
     * 智能探测
     */
    public static int EVENT_PROPERTY_MOTIOM = 0;//移动侦测
    /**
     * Event type codes 0 to 13; APP_NOTIFICATION_RESP declares the same names with the same
     * values.
     */
    public static int EVENT_PROPERTY_PIR = 1; //PIR侦测
    public static int EVENT_PROPERTY_SOUND = 2; //声音侦测
    public static int EVENT_PROPERTY_DOOR = 3; //门磁侦测
    public static int EVENT_PROPERTY_FULL = 4; //全功能侦测
    public static int EVENT_PROPERTY_AI_PACKAGE = 5; //包裹侦测
    public static int EVENT_PROPERTY_AI_BODY = 6; //人形侦测
    public static int EVENT_PROPERTY_AI_FACE = 7; //人脸侦测
    public static int EVENT_PROPERTY_STAY = 8; //逗留侦测
    public static int EVENT_PROPERTY_AI_CAR = 9; //汽车侦测
    public static int EVENT_PROPERTY_AI_ANIMAL = 10; //宠物侦测
    public static int EVENT_PROPERTY_THEFT = 11;//防盗
    /**
     * Codes 12 and 13 continue the same numbering after the theft code 11.
     */
    public static int EVENT_PROPERTY_SPOTLIGHT_MANUAL = 12;
    public static int EVENT_PROPERTY_SIREN_MANUAL = 13;

    /**
     * 门锁配件
     */
    public static byte ACCESSORIES_NOTIFICATION_OPEN = 0x1;
    /**
     * Accessory switches use 1 for open and 0 for close; they are bytes, so they can be passed
     * straight to a byte status parameter such as those of the accessory requests.
     */
    public static byte ACCESSORIES_NOTIFICATION_CLOSE = 0x0;
    public static byte ACCESSORIES_ALARM_OPEN = 0x1;
    public static byte ACCESSORIES_ALARM_CLOSE = 0x0;


    /**
     * AV_IOCTRL_SET_APP_STOPVOICE_REQ
     */
    public static class APP_STOP_VOICE_OPERATION {

        /**
         * Builds a fresh 12-byte payload with type at offset 0 and enable at offset 1; offsets 2
         * to 11 stay zero from array allocation.
         */
        public static byte[] parse(byte type, byte enable) {
            byte[] stopvoive = new byte[12];
            stopvoive[0] = type;
            stopvoive[1] = enable;
            return stopvoive;
        }
    }

    /**
     * AV_IOCTRL_GET_APP_STOPVOICE_REQ
     */
    public static class APP_GET_VOICE_OPERATION {

        /**
         * Same 12-byte layout as APP_STOP_VOICE_OPERATION, with a value instead of an enable flag
         * at offset 1.
         */
        public static byte[] parse(byte type, byte value) {
            byte[] getStopvoive = new byte[12];
            getStopvoive[0] = type;
            getStopvoive[1] = value;
            return getStopvoive;
        }
    }

    /**
     * AV_IOCTRL_EVENT_DETECTION_REQ
     */
    public static class APP_EVENT_DETECTION_REQ {
        /**
         * Every payload of this message is 12 bytes, and only offset 0 carries data.
         */
        private static final int DATA_LENGTH = 12;
        private byte type;

        public APP_EVENT_DETECTION_REQ(byte type) {
            this.type = type;
        }

        /**
         * ByteBuffer.allocate zero-fills, put writes type at position 0, and array() returns the
         * whole 12-byte backing array, not only the written byte.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(type);
            return data.array();
        }
    }

    /**
     * AV_IOCTRL_GET_INDICATOR_LIGHT_STATUE_RSP
     */
    public static class GET_INDICATOR_LIGHT_STATUE_RSP {
        private static final int DATA_LENGTH = 12;
        private byte lightStatue;

        /**
         * Parsing happens at construction; a payload shorter than 12 bytes leaves lightStatue at
         * 0, the same value a received 0 gives.
         */
        public GET_INDICATOR_LIGHT_STATUE_RSP(byte[] data) {
            antiParse(data);
        }

        /**
         * Public, so calling it again with a new payload overwrites lightStatue in place; a short
         * payload on a later call keeps the previous value.
         */
        public void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            // Only offset 0 is read; offsets 1 to 11 are accepted but ignored.
            lightStatue = data[index++];
        }

        public byte getLightStatue() {
            return lightStatue;
        }
    }

    /**
     * AV_IOCTRL_SET_INDICATOR_LIGHT_STATUE_REQ
     */
    public static class SET_INDICATOR_LIGHT_STATUE_REQ {
        private static final int DATA_LENGTH = 12;
        private byte lightStatue;

        /**
         * Takes an int so int constants such as LIGHT_STATUE_OPEN can be passed; the cast keeps
         * the low 8 bits, so 257 would be sent as 1.
         */
        public SET_INDICATOR_LIGHT_STATUE_REQ(int lightStatue) {
            this.lightStatue = (byte) lightStatue;
        }

        /**
         * Writes the status at offset 0 of a zero-filled 12-byte buffer.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(lightStatue);
            return data.array();
        }
    }

    /**
     * AV_IOCTRL_GET_AI_TEST_PARAMETER_RSP	//人形检测参数
     */
    public static class GET_AI_TEST_PARAMETER_RESPONSE {
        /**
         * 204 bytes = a 12-byte header (count plus 11 reserved bytes) + 16 entries of 12 bytes, so
         * the payload has room for at most 16 abilities.
         */
        private static final int DATA_LENGTH = 204;
        private byte count;
        private byte[] nReserve = new byte[11];
        /**
         * Stays null when the payload was too short, because the list is created only after the
         * length check.
         */
        private ArrayList<APP_AI_ABILITY> abilities;


        public GET_AI_TEST_PARAMETER_RESPONSE(byte[] data) {
            antiParse(data);
        }

        /**
         * Reads count from offset 0, jumps past the 11 reserved bytes to offset 12, then slices
         * count consecutive 12-byte entries and decodes each one. With count 2 the entries are
         * bytes 12 to 23 and 24 to 35.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            // count is a signed byte, so 0, or any value of 128 and above (read as negative), runs
            // no iterations and leaves the list empty.
            count = data[index++];
            //reserve
            abilities = new ArrayList<>();
            // Set explicitly instead of continuing from index++ above, because the reserved gap is
            // skipped rather than read.
            index = 12;
            for (int i = 1; i <= count; i++) {
                // copyOfRange returns a new 12-byte array each time; bytes past the end of data
                // come back as zero, and a start beyond the end throws
                // ArrayIndexOutOfBoundsException.
                byte[] abilityData = Arrays.copyOfRange(data, index, index + APP_AI_ABILITY.DATA_LENGTH);
                APP_AI_ABILITY ability = new APP_AI_ABILITY(abilityData);
                abilities.add(ability);
                index += APP_AI_ABILITY.DATA_LENGTH;
            }

        }

        public byte getCount() {
            return count;
        }

        /**
         * Returns the list itself, so a change a caller makes through setEnable on an entry is
         * seen by everyone holding this response.
         */
        public ArrayList<APP_AI_ABILITY> getAbilities() {
            return abilities;
        }
    }

    /**
     * AV_IOCTRL_SET_AI_TEST_PARAMETER_REQ	//人形检测参数
     */

    public static class SET_AI_TEST_PARAMETER_REQUEST {
        /**
         * Same 204-byte layout as GET_AI_TEST_PARAMETER_RESPONSE, so a list read from the device
         * can be edited and sent back.
         */
        private static final int DATA_LENGTH = 204;
        private byte count;
        /**
         * Nothing writes into this array, so the 11 reserved header bytes are always sent as
         * zeros.
         */
        private byte[] nReserve = new byte[11];
        private ArrayList<APP_AI_ABILITY> abilities;

        /**
         * count is captured once from abilities.size() and narrowed to a byte. The list object is
         * stored rather than copied, and parse() iterates it as it is at that later time.
         */
        public SET_AI_TEST_PARAMETER_REQUEST(ArrayList<APP_AI_ABILITY> abilities) {
            this.abilities = abilities;
            this.count = (byte) abilities.size();
        }

        /**
         * Writes count, the reserved zeros, then each ability's 12-byte encoding, so ability n
         * starts at offset 12 + 12n. A list of more than 16 abilities overruns the 204-byte
         * buffer, and put then throws BufferOverflowException.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(count); // [1]
            data.put(nReserve); // [11]
            for (APP_AI_ABILITY item : abilities) {
                // APP_AI_ABILITY.parse is private but reachable here because both classes are
                // nested in IOContolRef.
                data.put(item.parse());
            }
            return data.array();
        }


    }

    /**
     * One 12-byte ability record: type, enable and duration at offsets 0 to 2, then nine reserved
     * bytes. It is built only from received bytes, and setEnable lets a caller change one record
     * before the list is encoded again.
     */
    public static class APP_AI_ABILITY {
        private static final int DATA_LENGTH = 12;
        public static final byte STATUS_CLOSE = 0;
        public static final byte STATUS_OPEN = 1;
        private byte type;
        private byte enable;//是否开启

        public byte getType() {
            return type;
        }

        public void setEnable(byte enable) {
            this.enable = enable;
        }

        /**
         * Read from offset 2 and written back unchanged by parse(), so an edited record keeps the
         * device's duration; no accessor exposes it.
         */
        private byte duration;

        public APP_AI_ABILITY(byte[] data) {
            antiParse(data);
        }

        /**
         * Emits exactly 12 bytes so that entries stay aligned in the enclosing request; offsets 3
         * to 11 are always zero, whatever the received record held there.
         */
        private byte[] parse() {
            ByteBuffer bb = ByteBuffer.allocate(DATA_LENGTH);
            bb.put(type);
            bb.put(enable);
            bb.put(duration);
            return bb.array();
        }

        /**
         * A slice shorter than 12 bytes leaves type, enable and duration all at 0.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            type = data[index++];
            enable = data[index++];
            duration = data[index++];
            //reserve
        }

        public byte getEnable() {
            return enable;
        }
    }

    /**
     * AV_IOCTRL_GET_AI_TEST_STATUS_RSP	//人形检测状态
     */
    public static class GET_AI_TEST_STATUS_RESPONSE {
        private static final int DATA_LENGTH = 12;
        private byte status;

        public GET_AI_TEST_STATUS_RESPONSE(byte[] data) {
            antiParse(data);
        }

        /**
         * A payload shorter than 12 bytes is ignored and getStatus then returns 0; otherwise only
         * offset 0 is read.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            status = data[index++];
        }

        public byte getStatus() {
            return status;
        }
    }

    /**
     * AV_IOCTRL_SET_AI_TEST_STATUS_REQ	//设置状态
     */
    public static class SET_AI_TEST_STATUS_REQUEST {
        private static final int DATA_LENGTH = 12;
        private byte status;

        /**
         * The status byte is written unchecked at offset 0 of the 12-byte request.
         */
        public SET_AI_TEST_STATUS_REQUEST(byte status) {
            this.status = status;
        }

        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(status);
            return data.array();
        }
    }
    /**
     * 设备当前整机健康评估
     */
    public static class GET_DEVICE_HEALTH_ASSESSMENT_RESPONSE {
        private static final int DATA_LENGTH = 12;
        private byte signal;
        private byte power;
        private byte humanoidRecognition;
        private byte faceRecognition;
        private byte autoTracking;

        public GET_DEVICE_HEALTH_ASSESSMENT_RESPONSE(byte[] data) {
            antiParse(data);
        }

        /**
         * Five status bytes sit at offsets 0 to 4 in the order signal, power, humanoid, face and
         * tracking; on a payload shorter than 12 bytes all five getters return 0.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            signal = data[index++];
            power = data[index++];
            humanoidRecognition = data[index++];
            faceRecognition = data[index++];
            autoTracking = data[index++];
        }

        public byte getSignal() {
            return signal;
        }

        public byte getPower() {
            return power;
        }

        public byte getHumanoidRecognition() {
            return humanoidRecognition;
        }

        public byte getFaceRecognition() {
            return faceRecognition;
        }

        public byte getAutoTracking() {
            return autoTracking;
        }
    }

    public static class GET_DEVICE_HEALTH_ASSESSMENT_REQUEST {
        private static final int DATA_LENGTH = 12;
        private byte status;

        /**
         * The single byte goes at offset 0 of a 12-byte request.
         */
        public GET_DEVICE_HEALTH_ASSESSMENT_REQUEST(byte status) {
            this.status = status;
        }

        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(status);
            return data.array();
        }
    }

    /**
     * 彩色探测 红外 开关
     */
    public static class GET_COLOR_NIGHT_VISION_RESPONSE {
        private static final int DATA_LENGTH = 12;
        private byte enable;

        public GET_COLOR_NIGHT_VISION_RESPONSE(byte[] data) {
            antiParse(data);
        }

        /**
         * A payload under 12 bytes leaves enable at 0, which reads the same as
         * COLOR_NIGHT_VISION_CLOSE.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            enable = data[index++];
        }

        public byte getEnable() {
            return enable;
        }
    }

    public static class SET_COLOR_NIGHT_VISION_REQUEST {
        private static final int DATA_LENGTH = 12;
        private byte enable;

        /**
         * Takes a byte so the COLOR_NIGHT_VISION constants pass without a cast; the value is
         * written unchecked at offset 0.
         */
        public SET_COLOR_NIGHT_VISION_REQUEST(byte enable) {
            this.enable = enable;
        }

        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(enable);
            return data.array();
        }
    }

    /**
     * 智能探测 自动追踪 开关
     */
    public static class GET_EVENT_DETECTION_AUTO_TRACKING_SWITCH_RESPONSE {
        /**
         * This switch uses a 16-byte payload, not 12 like the other single-byte messages, so a
         * reply shorter than 16 bytes is ignored and getStatus returns 0.
         */
        private static final int DATA_LENGTH = 16;
        private byte status;

        public GET_EVENT_DETECTION_AUTO_TRACKING_SWITCH_RESPONSE(byte[] data) {
            antiParse(data);
        }

        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            status = data[index++];
        }

        public byte getStatus() {
            return status;
        }
    }

    public static class SET_EVENT_DETECTION_AUTO_TRACKING_SWITCH_REQUEST {
        /**
         * Matches the 16-byte response length; the status goes at offset 0 and offsets 1 to 15 are
         * zero.
         */
        private static final int DATA_LENGTH = 16;
        private byte status;

        public SET_EVENT_DETECTION_AUTO_TRACKING_SWITCH_REQUEST(byte status) {
            this.status = status;
        }

        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(status);
            return data.array();
        }
    }


    /**
     * 智能探测 自动追踪
     */
    public static class GET_EVENT_DETECTION_AUTO_TRACKING_RESPONSE {
        /**
         * 136 bytes = an 8-byte header (count plus 7 reserved bytes) + 16 entries of 8 bytes, so
         * at most 16 tracking entries fit.
         */
        private static final int DATA_LENGTH = 136;
        private byte count;
        private byte[] reserve = new byte[7];
        private ArrayList<AUTO_TRACKING_INFO> eventInfoArray;


        public GET_EVENT_DETECTION_AUTO_TRACKING_RESPONSE(byte[] data) {
            antiParse(data);
        }

        /**
         * Reads count at offset 0, skips to offset 8, then decodes count 8-byte entries; with
         * count 3 they occupy bytes 8 to 15, 16 to 23 and 24 to 31.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            count = data[index++];
            //reserve
            eventInfoArray = new ArrayList<>();
            // Reset to 8 because reserved bytes 1 to 7 are skipped rather than read.
            index = 8;
            for (int i = 1; i <= count; i++) {
                byte[] abilityData = Arrays.copyOfRange(data, index, index + AUTO_TRACKING_INFO.DATA_LENGTH);
                AUTO_TRACKING_INFO event = new AUTO_TRACKING_INFO(abilityData);
                eventInfoArray.add(event);
                index += AUTO_TRACKING_INFO.DATA_LENGTH;
            }

        }

        /**
         * Returns the byte widened to int with sign extension, so a count byte of 0x90 reports
         * -112.
         */
        public int getCount() {
            return count;
        }

        /**
         * Null when the payload was shorter than 136 bytes, because the list is created only after
         * the length check.
         */
        public ArrayList<AUTO_TRACKING_INFO> getEventInfoArray() {
            return eventInfoArray;
        }
    }

    public static class SET_EVENT_DETECTION_AUTO_TRACKING_REQUEST {
        private static final int DATA_LENGTH = 136;
        private byte count;
        private byte[] reserve = new byte[7];
        private List<AUTO_TRACKING_INFO> eventInfoArray;

        /**
         * count is taken from the caller and written as given; parse() writes every list entry
         * regardless of count.
         */
        public SET_EVENT_DETECTION_AUTO_TRACKING_REQUEST(byte count, List<AUTO_TRACKING_INFO> eventInfoArray) {
            this.count = count;
            this.eventInfoArray = eventInfoArray;
        }

        /**
         * Writes count, seven zero bytes, then each 8-byte entry from offset 8. The list must be
         * non-null, and more than 16 entries overrun the 136-byte buffer and throw
         * BufferOverflowException.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(count); // [1]
            data.put(reserve); // [7]
            for (AUTO_TRACKING_INFO item : eventInfoArray) {
                data.put(item.parse());
            }
            return data.array();
        }
    }

    /**
     * One 8-byte tracking entry with status at offset 0 and type at offset 1; the remaining six
     * bytes are zero when encoded.
     */
    public static class AUTO_TRACKING_INFO {
        private static final int DATA_LENGTH = 8;
        private byte status;
        private byte type;
        private byte[] reserve = new byte[6];

        public AUTO_TRACKING_INFO(byte[] data) {
            antiParse(data);
        }

        /**
         * Allocating the full 8 bytes keeps the next entry aligned, even though only two bytes are
         * written.
         */
        public byte[] parse() {
            ByteBuffer bb = ByteBuffer.allocate(DATA_LENGTH);
            bb.put(status);
            bb.put(type);


            return bb.array();
        }

        /**
         * Public, so it can be run again; a slice under 8 bytes leaves status and type as they
         * were, which is 0 on a new instance.
         */
        public void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            status = data[index++];
            type = data[index++];
        }

        /**
         * Lets a caller change one parsed entry before passing the list to
         * SET_EVENT_DETECTION_AUTO_TRACKING_REQUEST; type has no setter, so it keeps the value the
         * device sent.
         */
        public void setStatus(byte status) {
            this.status = status;
        }

        public byte getStatus() {
            return status;
        }

        public byte getType() {
            return type;
        }
    }

    /**
     * 智能探测 声光告警
     */
    //AV_IOCTRL_SIREN_LINKAGE_EVENT_RESPONSE	    //获取回复声光告警信息	DATA_LENGTH:140
    public static class SIREN_LINKAGE_EVENT_RESPONSE {
        /**
         * 140 bytes = a 12-byte header (enable, count and 10 reserved bytes) + 16 entries of 8
         * bytes.
         */
        private static final int DATA_LENGTH = 140;
        private byte enable;
        private byte count;
        private byte[] reserve = new byte[10];
        private ArrayList<EVENT_SIREN_INFO> eventInfoArray;


        public SIREN_LINKAGE_EVENT_RESPONSE(byte[] data) {
            antiParse(data);
        }

        /**
         * Reads enable at offset 0 and count at offset 1, jumps over the reserved bytes to offset
         * 12, then decodes count 8-byte entries; with count 2 they are bytes 12 to 19 and 20 to
         * 27.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            enable = data[index++];
            count = data[index++];
            //reserve
            eventInfoArray = new ArrayList<>();
            index = 12;
            for (int i = 1; i <= count; i++) {
                byte[] eventData = Arrays.copyOfRange(data, index, index + EVENT_SIREN_INFO.DATA_LENGTH);
                EVENT_SIREN_INFO info = new EVENT_SIREN_INFO(eventData);
                eventInfoArray.add(info);
                index += EVENT_SIREN_INFO.DATA_LENGTH;
            }

        }

        public byte getEnable() {
            return enable;
        }

        public byte getCount() {
            return count;
        }

        /**
         * Null if the payload was shorter than 140 bytes, because the list is created only after
         * the length check.
         */
        public ArrayList<EVENT_SIREN_INFO> getEventInfoArray() {
            return eventInfoArray;
        }
    }


    //AV_IOCTRL_SIREN_LINKAGE_EVENT_REQUEST		//设置声光告警信息	DATA_LENGTH:140
    public static class SIREN_LINKAGE_EVENT_REQUEST {
        private static final int DATA_LENGTH = 140;
        private byte enable;
        /**
         * Declared before count, but parse() writes enable, count, then these reserved bytes, so
         * the order on the wire is set by parse() and not by field order.
         */
        private byte[] reserve = new byte[10];
        private byte count;
        private ArrayList<EVENT_SIREN_INFO> eventInfoArray;

        /**
         * count is written as passed and is not derived from the list size.
         */
        public SIREN_LINKAGE_EVENT_REQUEST(byte enable, byte count, ArrayList<EVENT_SIREN_INFO> eventInfoArray) {
            this.enable = enable;
            this.count = count;
            this.eventInfoArray = eventInfoArray;
        }

        /**
         * Layout mirrors SIREN_LINKAGE_EVENT_RESPONSE, with entries from offset 12 at 8 bytes
         * each; more than 16 entries overrun the buffer and throw BufferOverflowException.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(enable); // [1]
            data.put(count); // [1]
            data.put(reserve); // [10]
            // A null list sends only the header, with the entry area all zero.
            if (eventInfoArray != null) {
                for (EVENT_SIREN_INFO item : eventInfoArray) {
                    data.put(item.parse());
                }
            }

            return data.array();
        }
    }

    /**
     * One 8-byte siren entry with status at offset 0 and type at offset 1. The two-byte
     * constructor builds an entry to send, and the array constructor decodes a received one.
     */
    public static class EVENT_SIREN_INFO {
        private static final int DATA_LENGTH = 8;
        private byte status;
        private byte type;

        public EVENT_SIREN_INFO(byte status, byte type) {
            this.status = status;
            this.type = type;
        }

        public EVENT_SIREN_INFO(byte[] data) {
            antiParse(data);
        }

        /**
         * Always 8 bytes, so consecutive entries stay at 8-byte steps inside the request.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(status); // [1]
            data.put(type); // [1]
            return data.array();
        }

        /**
         * A slice under 8 bytes leaves both fields at 0.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            status = data[index++];
            type = data[index++];
        }

        public byte getStatus() {
            return status;
        }

        /**
         * Lets a caller switch one received entry before the list is sent again; type stays as
         * received.
         */
        public void setStatus(byte status) {
            this.status = status;
        }

        public byte getType() {
            return type;
        }

    }

    //AV_IOCTRL_GET_SIREN_INFO_RESPONSE	    //获取回复声光告警信息	DATA_LENGTH:12
    public static class GET_SIREN_INFO_RESPONSE {
        /**
         * A 12-byte payload with type, duration and volume at offsets 0 to 2.
         */
        private static final int DATA_LENGTH = 12;
        private byte type;
        private byte duration;
        private byte volume;

        public GET_SIREN_INFO_RESPONSE(byte[] data) {
            antiParse(data);
        }

        /**
         * All three fields stay 0 when the payload is shorter than 12 bytes.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            type = data[index++];
            duration = data[index++];
            volume = data[index++];


        }

        public byte getType() {
            return type;
        }
    }

    //AV_IOCTRL_SET_SIREN_INFO_REQUEST		//设置声光告警信息	DATA_LENGTH:12
    public static class SET_SIREN_INFO_REQUEST {
        private static final int DATA_LENGTH = 12;
        private byte type;
        private byte duration;
        private byte volume;

        /**
         * duration and volume arrive as ints and are narrowed to bytes, keeping only the low 8
         * bits: 300 is sent as 44, and 200 is sent as the byte that Java reads back as -56.
         */
        public SET_SIREN_INFO_REQUEST(byte type, int duration, int volume) {
            this.type = type;
            this.duration = (byte) duration;
            this.volume = (byte) volume;
        }

        /**
         * Writes type, duration and volume at offsets 0 to 2, the same positions
         * GET_SIREN_INFO_RESPONSE reads.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(type); // [1]
            data.put(duration); // [1]
            data.put(volume); // [1]
            return data.array();
        }
    }


    /**
     * 智能探测 摄像机定位灯
     */
    //AV_IOCTRL_SPOTLIGHT_LINKAGE_EVENT_RESPONSE	    //获取回复摄像机定位灯信息	DATA_LENGTH:140
    public static class SPOTLIGHT_LINKAGE_EVENT_RESPONSE {
        /**
         * Same 140-byte layout as the siren linkage response: enable, count, 10 reserved bytes,
         * then up to 16 entries of 8 bytes.
         */
        private static final int DATA_LENGTH = 140;
        private byte enable;
        private byte count;
        private byte[] reserve = new byte[10];
        private ArrayList<SPOTLIGHT_EVENT_INFO> eventInfoArray;


        public SPOTLIGHT_LINKAGE_EVENT_RESPONSE(byte[] data) {
            antiParse(data);
        }

        /**
         * Entries are decoded from offset 12 onward in 8-byte steps; count 0, or a count byte of
         * 128 or more (negative), gives an empty list.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            enable = data[index++];
            count = data[index++];
            //reserve
            eventInfoArray = new ArrayList<>();
            index = 12;
            for (int i = 1; i <= count; i++) {
                byte[] eventData = Arrays.copyOfRange(data, index, index + SPOTLIGHT_EVENT_INFO.DATA_LENGTH);
                SPOTLIGHT_EVENT_INFO info = new SPOTLIGHT_EVENT_INFO(eventData);
                eventInfoArray.add(info);
                index += SPOTLIGHT_EVENT_INFO.DATA_LENGTH;
            }

        }

        public byte getEnable() {
            return enable;
        }

        public byte getCount() {
            return count;
        }

        public ArrayList<SPOTLIGHT_EVENT_INFO> getEventInfoArray() {
            return eventInfoArray;
        }
    }


    //AV_IOCTRL_SPOTLIGHT_LINKAGE_EVENT_REQUEST		//设置摄像机定位灯信息	DATA_LENGTH:140
    public static class SPOTLIGHT_LINKAGE_EVENT_REQUEST {
        private static final int DATA_LENGTH = 140;
        private byte enable;
        private byte[] reserve = new byte[10];
        private byte count;
        private ArrayList<SPOTLIGHT_EVENT_INFO> eventInfoArray;

        /**
         * Stores the list reference; parse() writes whatever the list holds at that time, and a
         * null list is accepted.
         */
        public SPOTLIGHT_LINKAGE_EVENT_REQUEST(byte enable, byte count, ArrayList<SPOTLIGHT_EVENT_INFO> eventInfoArray) {
            this.enable = enable;
            this.count = count;
            this.eventInfoArray = eventInfoArray;
        }

        /**
         * enable and count go to offsets 0 and 1, ten zero bytes follow, and entries start at
         * offset 12.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(enable); // [1]
            data.put(count); // [1]
            data.put(reserve); // [10]
            if (eventInfoArray != null) {
                for (SPOTLIGHT_EVENT_INFO item : eventInfoArray) {
                    data.put(item.parse());
                }
            }

            return data.array();
        }
    }

    /**
     * One 8-byte spotlight entry with enable at offset 0 and type at offset 1; the byte
     * constructor builds one to send, and the array constructor decodes a received one.
     */
    public static class SPOTLIGHT_EVENT_INFO {
        private static final int DATA_LENGTH = 8;
        private byte enable;
        private byte type;

        public SPOTLIGHT_EVENT_INFO(byte enable, byte type) {
            this.enable = enable;
            this.type = type;
        }

        public SPOTLIGHT_EVENT_INFO(byte[] data) {
            antiParse(data);
        }

        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(enable); // [1]
            data.put(type); // [1]
            return data.array();
        }

        /**
         * A slice under 8 bytes leaves enable and type at 0.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            enable = data[index++];
            type = data[index++];
        }
        public byte getType() {
            return type;
        }
        public byte getEnable() {
            return enable;
        }
        /**
         * Lets a caller toggle a received entry before it is encoded again; type is kept as
         * received.
         */
        public void setEnable(byte enable){
            this.enable = enable;
        }
    }

    //AV_IOCTRL_GET_SPOTLIGHT_INFO_RESPONSE	    //获取回复摄像机定位灯信息	DATA_LENGTH:12
    public static class SPOTLIGHT_INFO_RESPONSE {
        private static final int DATA_LENGTH = 12;
        private byte luminance;
        private byte duration;

        public SPOTLIGHT_INFO_RESPONSE(byte[] data) {
            antiParse(data);
        }

        /**
         * Reads luminance from offset 0 and duration from offset 1, but only from a payload of at
         * least 12 bytes.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            luminance = data[index++];
            duration = data[index++];


        }


    }

    //AV_IOCTRL_SET_SPOTLIGHT_INFO_REQUEST		//设置摄像机定位灯信息	DATA_LENGTH:12
    public static class SPOTLIGHT_INFO_REQUEST {
        private static final int DATA_LENGTH = 12;
        private byte luminance;
        private byte duration;


        /**
         * Both ints are narrowed to bytes that keep their low 8 bits, so a luminance of 256 would
         * be sent as 0.
         */
        public SPOTLIGHT_INFO_REQUEST(int luminance, int duration) {
            this.luminance = (byte) luminance;
            this.duration = (byte) duration;
        }

        /**
         * Offsets match SPOTLIGHT_INFO_RESPONSE: luminance at 0 and duration at 1.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(luminance); // [1]
            data.put(duration); // [1]
            return data.array();
        }
    }

    //AV_IOCTRL_SPOTLIGHT_OPRATION_RESPONSE	    //摄像机定位灯操作回复
    public static class SPOTLIGHT_OPRATION_RESPONSE {
        private static final int DATA_LENGTH = 12;
        private byte status;
        private byte luminance;

        public SPOTLIGHT_OPRATION_RESPONSE(byte[] data) {
            antiParse(data);
        }

        /**
         * status at offset 0 and luminance at offset 1; both stay 0 when the payload is shorter
         * than 12 bytes.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            status = data[index++];
            luminance = data[index++];

        }


        public byte getStatus() {
            return status;
        }


        public byte getLuminance() {
            return luminance;
        }
    }

    //AV_IOCTRL_SPOTLIGHT_OPRATION_REQUEST	    //设置摄像机定位灯操作
    public static class SPOTLIGHT_OPRATION_REQUEST {
        private static final int DATA_LENGTH = 12;
        private byte status;
        private byte luminance;

        /**
         * status is a byte so the SPOTLIGHT_OPRATION constants pass directly; luminance is
         * narrowed from int to its low 8 bits.
         */
        public SPOTLIGHT_OPRATION_REQUEST(byte status, int luminance) {
            this.status = status;
            this.luminance = (byte) luminance;
        }

        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(status); // [1]
            data.put(luminance); // [1]
            return data.array();
        }
    }


    /**
     * AV_IOCTRL_SET_DOORBELL_PIR_LED_SENSITIVITY_REQ
     */
    public static class DOORBELL_PIR_LED_SET_SENSITIVITY_REQUEST {
        /**
         * A 16-byte payload whose first nine bytes are a fixed prefix, followed by the type and
         * value bytes.
         */
        private static final int DATA_LENGTH = 16;
        private int type;
        private int value;

        public DOORBELL_PIR_LED_SET_SENSITIVITY_REQUEST(int type, int value) {
            this.type = type;
            this.value = value;
        }

        /**
         * Writes the fixed nine-byte prefix at offsets 0 to 8, then type at offset 9 and value at
         * offset 10, each cut to its low byte; offsets 11 to 15 stay zero.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(new byte[]{1, 0, 0, 0, 0, 0, 0, 0, 1}); // [9]
            data.put((byte) type); // [1]
            data.put((byte) value); // [1]
            return data.array();
        }
    }

    /**
     * AV_IOCTRL_SET_DOORBELL_PIR_LED_REQ
     */
    public static class DOORBELL_PIR_LED_SET_REQUEST {
        private static final int DATA_LENGTH = 12;
        private int isOpen;

        public DOORBELL_PIR_LED_SET_REQUEST(int isOpen) {
            this.isOpen = isOpen;
        }

        /**
         * The int flag is cut to its low byte at offset 0 of 12 bytes, so 1 and 257 encode the
         * same.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put((byte) isOpen);
            return data.array();
        }
    }

    /**
     * AV_IOCTRL_SET_DOORBELL_PIR_DATA_REQ
     */
    public static class DOORBELL_PIR_DATA_SET_REQUEST {
        /**
         * This request is 24 bytes long, although only offset 0 carries data.
         */
        private static final int DATA_LENGTH = 24;
        private int enable;

        public DOORBELL_PIR_DATA_SET_REQUEST(int enable) {
            this.enable = enable;
        }

        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put((byte) enable);
            return data.array();
        }
    }

    /**
     * AV_IOCTRL_SET_DOORBELL_PIR_DATA_RSP
     */
    public static class DOORBELL_PIR_DATA_RESPONSE {
        private static final int DATA_LENGTH = 12;
        private int exist;
        private int enable;
        private int isOn;

        public DOORBELL_PIR_DATA_RESPONSE(byte[] data) {
            antiParse(data);
        }

        /**
         * Each byte is widened to int with sign extension, so 0xFF reads as -1; below 12 bytes all
         * three fields stay 0.
         */
        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }
            int index = 0;
            exist = data[index++];
            enable = data[index++];
            isOn = data[index++];
        }

        public int getExist() {
            return exist;
        }

        public int getEnable() {
            return enable;
        }

        public int getIsOn() {
            return isOn;
        }
    }


    /**
     * AV_IOCTRL_ACCESSORIES_SET_ALARM_REQ
     */
    public static class ACCESSORIES_SET_ALARM_REQUEST {
        private static final int DATA_LENGTH = 20;
        private String deviceID;
        private byte status;

        public ACCESSORIES_SET_ALARM_REQUEST(String deviceID, byte status) {
            this.deviceID = deviceID;
            this.status = status;
        }

        /**
         * deviceID is encoded with the platform default charset through getBytes(), and status
         * follows right after it, so the status offset equals the ID's byte length. A 16-character
         * ASCII ID, the form SCAN_ACCESSORIES_RESPONSE produces, puts status at offset 16. An ID
         * of more than 19 bytes leaves no room, and put then throws BufferOverflowException.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(deviceID.getBytes());
            data.put(status); // [1]
            return data.array();
        }


    }

    /**
     * AV_IOCTRL_ACCESSORIES_SET_NOTIFICATION_REQ
     */
    public static class ACCESSORIES_SET_NOTIFICATION_REQUEST {
        private static final int DATA_LENGTH = 20;
        private String deviceID;
        private byte status;

        public ACCESSORIES_SET_NOTIFICATION_REQUEST(String deviceID, byte status) {
            this.deviceID = deviceID;
            this.status = status;
        }

        /**
         * Same layout as ACCESSORIES_SET_ALARM_REQUEST: the ID bytes from offset 0, then status
         * immediately after them, within 20 bytes.
         */
        public byte[] parse() {
            ByteBuffer data = ByteBuffer.allocate(DATA_LENGTH);
            data.put(deviceID.getBytes());
            data.put(status); // [1]
            return data.array();
        }
    }

    /**
     * AV_IOCTRL_ACCESSORIES_INFO_RESPONSE	//附件信息
     */
    public static class ACCESSORIES_INFO_RESPONSE {
        private byte battery;
        private byte status;
        private byte notification;
        private byte alert;

        public ACCESSORIES_INFO_RESPONSE(byte[] data) {
            antiParse(data);
        }

        /**
         * There is no length check: offsets 0 to 15 are skipped and four bytes are read from
         * offsets 16 to 19, so a payload shorter than 20 bytes throws
         * ArrayIndexOutOfBoundsException from the constructor.
         */
        private void antiParse(byte[] data) {
            int index = 16;
            battery = data[index++];
            status = data[index++];
            notification = data[index++];
            alert = data[index++];
        }


        public byte getBattery() {
            return battery;
        }

        public byte getStatus() {
            return status;
        }

        public byte getNotification() {
            return notification;
        }

        public byte getAlert() {
            return alert;
        }
    }

    /**
     * AV_IOCTRL_SCAN_ACCESSORIES_RESPONSE	//扫描配件
     */
    public static class SCAN_ACCESSORIES_RESPONSE {
        private static final int DATA_LENGTH = 12;
        /**
         * Starts empty so the hex digits can be appended; it stays empty, and code stays null,
         * when the payload is shorter than 12 bytes.
         */
        private String deviceID = "";
        private byte industry;
        private byte category;
        private byte product;
        private String code;


        public SCAN_ACCESSORIES_RESPONSE(byte[] data) {
            antiParse(data);
        }

        private void antiParse(byte[] data) {
            if (data.length < DATA_LENGTH) {
                return;
            }

            int index = 0;
            byte[] ID = new byte[8];
            // The first 8 bytes form the ID, and index moves to 8 so the next three fields are
            // read after it.
            System.arraycopy(data, 0, ID, 0, ID.length);
            index += ID.length;
            // Each byte becomes two uppercase hex digits, so the 8-byte ID always yields a
            // 16-character string; for example, bytes 0x0A and 0xFF append "0AFF".
            for (int i = 0; i < ID.length; i++) {
                String hex = Integer.toHexString(ID[i] & 0xFF);    //ID是byte类型，占1个字节（8位），[ (byte)-110 ]==>[ ox92 ]==>[146]
                if (hex.length() == 1) {   //若为0~15时，需在其左边补0,使其占2位，再显示
                    hex = '0' + hex;
                }
                deviceID += hex.toUpperCase();   //添加到deviceID并转大写显示
            }
            // industry, category and product are the bytes at offsets 8, 9 and 10.
            industry = data[index++];
            category = data[index++];
            product = data[index++];

            // Formats the three bytes as two-digit decimals joined together: industry 1, category
            // 2 and product 15 give "010215". The bytes are signed, so a value of 128 or more
            // prints as a negative number, and Locale.US keeps the digits ASCII.
            code = String.format(Locale.US, "%02d%02d%02d", industry, category, product);

        }


        public String getDeviceID() {
            return deviceID;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * PlayBackRecordDownLoad
     */
    public static class PlayBackRecordDownLoad {

        /**
         * Returns 24 bytes: the start time in offsets 0 to 3 and the end time in 4 to 7, each a
         * little-endian 32-bit int, and flag at offset 8, with offsets 9 to 23 zero. The cast
         * keeps only the low 32 bits of stattime.
         */
        public static byte[] paraseContent(long stattime, int endtime, byte flag) {
            byte[] data = new byte[24];
            //开始时间
            System.arraycopy(Packet.intToByteArray_Little((int) stattime), 0, data, 0, 4);
            //结束时间
            System.arraycopy(Packet.intToByteArray_Little(endtime), 0, data, 4, 4);

            data[8] = flag;
            return data;

        }
    }

    /**
     * 语音回复
     */
    public static class MsgVoiceReplyAdd {
        public static final byte DOORBELL_VOICE_REPLY_TYPE_MORMAL = 1;
        public static final byte DOORBELL_VOICE_REPLY_TYPE_REFUSED = 2;

        /**
         * @param command 命令
         */
        public static byte[] parseConent(byte command, String content, int replyTime, byte replyId) {
            // Builds 39 bytes: command at 0, a zero mark byte at 1, replyTime as a little-endian
            // int in 2 to 5, replyId at 6, and the UTF-8 content from offset 7, which leaves room
            // for 32 content bytes.
            byte[] data = new byte[39];
            data[0] = command;
            data[1] = 0;//mark
            System.arraycopy(Packet.intToByteArray_Little(replyTime), 0, data, 2, 4);
            data[6] = replyId;

            // Content shorter than 32 bytes is zero-padded, exactly 32 bytes fills the area with
            // no trailing zero, and more than 32 makes arraycopy throw IndexOutOfBoundsException.
            // An encoding failure is logged, and the payload is returned with the content area
            // still zero.
            try {
                System.arraycopy(content.getBytes("utf-8"), 0, data, 7, content.getBytes("utf-8").length);
            } catch (UnsupportedEncodingException e) {
                ViseLog.e(e.getMessage());
            }
            return data;
        }
    }

    public static class APP_AUDIO_FRAME_HEADER {

        /**
         * Returns a 16-byte header, or 64 bytes when isWimoAudio is true. In both sizes wp goes
         * little-endian into offsets 0 and 1, the coder and sample rate into 2 and 3, and resverd2
         * into offset 12, with every other byte zero.
         */
        public static byte[] parseConent(boolean isWimoAudio, short wp, byte waudiocoder, byte samplerate, int time_offset, int ntimetick, byte resverd2) {
            byte[] data = new byte[16];
            // The 16-byte array is replaced rather than resized, so the larger header also starts
            // all zero.
            if (isWimoAudio) {
                data = new byte[64];
            }
            System.arraycopy(Packet.shortToByteArray_Little(wp), 0, data, 0, 2);
            data[2] = waudiocoder;
            data[3] = samplerate;
            data[12] = resverd2;
            return data;
        }
    }

    /**
     * Holder for a recording schedule, filled by SMsgAVIoctrlGetVideoScheduleResp: ucount and
     * enable from the header, plus one APP_HOUR_SCOPE per time range.
     */
    public static class APP_TIME_HOUR_SCOPE implements Serializable {
        private int ucount;
        private int enable;

        private List<APP_HOUR_SCOPE> appHourScope;

        public int getUcount() {
            return ucount;
        }

        public void setUcount(int ucount) {
            this.ucount = ucount;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public List<APP_HOUR_SCOPE> getAppHourScope() {
            return appHourScope;
        }

        public void setAppHourScope(List<APP_HOUR_SCOPE> appHourScope) {
            this.appHourScope = appHourScope;
        }

        @Override
        public String toString() {
            return "APP_TIME_HOUR_SCOPE{" +
                    "ucount=" + ucount +
                    ", enable=" + enable +
                    ", appHourScope=" + appHourScope +
                    '}';
        }

        /**
         * One time range with a start, an end, a seven-entry day list and an effect value.
         */
        public static class APP_HOUR_SCOPE implements Serializable {
            /**
             * uendtime /stop_time
             * ustarttime /start_time
             * ueffect
             * udayscope[7]
             */

            private int uendtime;
            private int ustarttime;
            private List<Integer> udayscope;
            private int ueffect;

            public int getUstarttime() {
                return ustarttime;
            }

            public void setUstarttime(int ustarttime) {
                this.ustarttime = ustarttime;
            }

            public int getUendtime() {
                return uendtime;
            }

            public void setUendtime(int uendtime) {
                this.uendtime = uendtime;
            }

            public List<Integer> getUdayscope() {
                return udayscope;
            }

            public void setUdayscope(List<Integer> udayscope) {
                this.udayscope = udayscope;
            }

            public int getUeffect() {
                return ueffect;
            }

            public void setUeffect(int ueffect) {
                this.ueffect = ueffect;
            }

            @Override
            public String toString() {
                return "APP_HOUR_SCOPE{" +
                        "ustarttime=" + ustarttime +
                        ", uendtime=" + uendtime +
                        ", udayscope=" + udayscope +
                        ", ueffect=" + ueffect +
                        '}';
            }

            /**
             * Two ranges are equal when start, end and effect match and their day lists have the
             * same length and the same int values in the same order. Two null lists count as
             * equal, one null list as unequal, and any argument that is not an APP_HOUR_SCOPE
             * gives false.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj instanceof APP_HOUR_SCOPE) {
                    APP_HOUR_SCOPE f = (APP_HOUR_SCOPE) obj;
                    if (ustarttime != f.getUstarttime()) {
                        return false;
                    }
                    if (uendtime != f.getUendtime()) {
                        return false;
                    }

                    if (ueffect != f.getUeffect()) {
                        return false;
                    }

                    if (udayscope != null) {
                        if (f.getUdayscope() == null) {
                            return false;
                        }
                        if (udayscope.size() != f.getUdayscope().size()) {
                            return false;
                        }

                        for (int i = 0; i < udayscope.size(); i++) {

                            // intValue() compares numbers; comparing the Integer objects with !=
                            // would test identity and can differ for equal values outside the
                            // small cached range.
                            if (udayscope.get(i).intValue() != f.getUdayscope().get(i).intValue()) {

                                return false;

                            }


                        }

                    } else {
                        if (f.getUdayscope() == null) {
                            return true;
                        }
                        return false;

                    }


                    return true;
                }


                return false;
            }
        }

    }

    /**
     * Holder for notification settings, filled by SMsgAVIoctrlGetNotificationResp: interval,
     * sensitivity, the event count and one NOTIFICATION_EVENT per event.
     */
    public static class APP_NOTIFICATION_RESP implements Serializable {

        /**
         * int32_t interval
         * uint8_t sensitivity
         * uint8_t count
         * NOTIFICATION_EVENT[]
         */
        public static int EVENT_PROPERTY_MOTIOM = 0;//移动侦测
        public static int EVENT_PROPERTY_PIR = 1; //PIR侦测
        public static int EVENT_PROPERTY_SOUND = 2; //声音侦测
        public static int EVENT_PROPERTY_DOOR = 3; //门磁侦测
        public static int EVENT_PROPERTY_FULL = 4; //全功能侦测
        public static int EVENT_PROPERTY_AI_PACKAGE = 5; //包裹侦测
        public static int EVENT_PROPERTY_AI_BODY = 6; //人形侦测
        public static int EVENT_PROPERTY_AI_FACE = 7; //人脸侦测
        public static int EVENT_PROPERTY_STAY = 8; //逗留侦测
        public static int EVENT_PROPERTY_AI_CAR = 9; //汽车侦测
        public static int EVENT_PROPERTY_AI_ANIMAL = 10; //宠物侦测
        public static int EVENT_PROPERTY_THEFT = 11;
        public static int EVENT_PROPERTY_SPOTLIGHT_MANUAL = 12;
        public static int EVENT_PROPERTY_SIREN_MANUAL = 13;

        private int interval;
        private int sensitivity;
        private int count;
        private List<NOTIFICATION_EVENT> eventinfos;


        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public int getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(int sensitivity) {
            this.sensitivity = sensitivity;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<NOTIFICATION_EVENT> getEventinfos() {
            return eventinfos;
        }

        public void setEventinfos(List<NOTIFICATION_EVENT> eventinfos) {
            this.eventinfos = eventinfos;
        }

        /**
         * Requires equal count, interval and sensitivity and event lists of equal size. It then
         * checks each of its own events against every event of the other list with the same type,
         * and any such pair with different enable values gives false. Order is ignored, an event
         * whose type the other list lacks causes no mismatch, and when both lists are null the
         * objects are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof APP_NOTIFICATION_RESP) {
                APP_NOTIFICATION_RESP d = (APP_NOTIFICATION_RESP) obj;
                if (count != d.getCount()) {
                    return false;
                }
                if (interval != d.getInterval()) {
                    return false;
                }
                if (sensitivity != d.getSensitivity()) {
                    return false;
                }
                if (eventinfos != null) {
                    if (d.getEventinfos() == null) {
                        return false;
                    }
                    if (eventinfos.size() != d.getEventinfos().size()) {
                        return false;
                    }
                    for (int i = 0; i < eventinfos.size(); i++) {
                        NOTIFICATION_EVENT event = eventinfos.get(i);
                        boolean eventExist = true;
                        // The inner scan visits the whole other list, so duplicate types there
                        // must all share the same enable value.
                        for (int j = 0; j < d.getEventinfos().size(); j++) {
                            NOTIFICATION_EVENT other = d.getEventinfos().get(j);
                            if (event.getType() == other.getType()) {
                                if (event.getEnable() != other.getEnable()) {
                                    eventExist = false;
                                    break;
                                }
                            }
                        }
                        if (!eventExist) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    if (d.getEventinfos() == null) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }

        @Override
        public String toString() {
            return "APP_NOTIFICATION_RESP{" +
                    "interval=" + interval +
                    ", sensitivity=" + sensitivity +
                    ", count=" + count +
                    ", eventinfos=" + eventinfos +
                    '}';
        }

        public static class NOTIFICATION_EVENT implements Serializable {
            /**
             * uenable
             * type
             */
            private int enable;
            private int type;

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Two events are equal only when both enable and type match; the list comparison in
             * APP_NOTIFICATION_RESP.equals compares through the getters and does not call this
             * method.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj instanceof NOTIFICATION_EVENT) {
                    NOTIFICATION_EVENT event = (NOTIFICATION_EVENT) obj;
                    if (enable == event.enable) {
                        if (type == event.type) {
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public String toString() {
                return "NOTIFICATION_EVENT{" +
                        "enable=" + enable +
                        ", type=" + type +
                        '}';
            }
        }

    }

    /**
     * Holder filled by SMsgAVIoctrlGetSDINFormationResp with total, free and the flag byte from
     * offset 8.
     */
    public static class APP_SD_INFORMATION_RESP {
        /**
         * uint32_t total
         * uint32_t free
         * uint8_t   exitflag
         */
        public static int SD_INFORMATION_NOT_EXIST = 0;
        public static int SD_INFORMATION_EXIST = 1;
        private int total;
        private int free;
        private int exitflag;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getFree() {
            return free;
        }

        public void setFree(int free) {
            this.free = free;
        }

        @Override
        public String toString() {
            return "APP_SD_INFORMATION_RESP{" +
                    "total=" + total +
                    ", free=" + free +
                    ", exitflag=" + exitflag +
                    '}';
        }

        public int getExitflag() {
            return exitflag;
        }

        public void setExitflag(int exitflag) {
            this.exitflag = exitflag;
        }
    }

    public static class APP_TIMEZONE_INFORMATION {
        public final static int MODE_AUTO = 0;
        public final static int MODE_MANUAL = 1;

        /**
         * Filled from byte 0 of the time zone response as a signed value.
         */
        private int timeZoneId;
        private int mode;

        public int getTimeZoneId() {
            return timeZoneId;
        }

        public void setTimeZoneId(int timeZoneId) {
            this.timeZoneId = timeZoneId;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }

    public static class SD_RECORD {

        /**
         * SD_RECORD_ENABLE and SD_RECORD_EVENT are both 1 but describe different fields: the first
         * pair applies to enable, and the recording-mode constants apply to mode.
         */
        public static final int SD_RECORD_DISENABLE = 0;
        public static final int SD_RECORD_ENABLE = 1;
        /**
         * 事件录像
         */
        public static final int SD_RECORD_EVENT = 1;
        /**
         * 全天录像
         */
        public static final int SD_RECORD_ALL = 2;

        private int enable;
        private int mode;


        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }

    public static class IMAGE_ROTATE_MODE {


        public final static int IMAGE_ROTATE_ORIGINAL = 0;
        //镜像
        public final static int IMAGE_ROTATE_FLIPHORIZONTAL = 1;
        //翻转
        public final static int IMAGE_ROTATE_FLIPVERTICAL = 2;
        //镜像并翻转
        public final static int IMAGE_ROTATE_ROTAT = 3;


    }

    /**
     * 平台类型：海思芯片与图像sensor组合
     */
    public static class BRIRIRIO_PLATFORM_TYPE {
        /**
         * SMsgAVIoctrlGetDeviceInfo.parseContent does not check byte 320 against these codes; it
         * stores the byte as it arrives.
         */
        public final static int HISI3516C_V300_OV2710 = 0;
        public final static int HISI3516C_V300_IMX323 = 1;
        public final static int HISI3516C_V300_IMX290 = 2;
        public final static int HISI3516D_IMX290 = 3;
        public final static int HISI3516C_V300_IMX307 = 4;

    }

    /**
     * command	u8	命令类型
     */
public static class SMsgAVIoctrlAddAccessory{

	/**
	 * Returns 13 bytes with the command at offset 0 and the rest zero.
	 */
	public static byte[] parseConent(byte  command){

		byte[] date = new byte[13];
		date[0]= command;
		return  date;

	}

	}

    /**
     * (0-31)		ssid		//wifi名字
     * (32-63)		password	//wifi密码
     */
public static class SMsgAVIoctrlSetWifiInfo{

    /**
     * Returns 76 bytes with the SSID from offset 0 and the password from offset 32, both encoded
     * with the platform default charset and zero-padded, and offsets 64 to 75 zero. Each field has
     * 32 bytes in this layout, a 32-byte value leaves no trailing zero before the next field, and
     * a password longer than 44 bytes makes arraycopy throw IndexOutOfBoundsException.
     */
    public static byte[] parseConent(String ssid,String password){
        byte[] date = new byte[76];


        System.arraycopy(ssid.getBytes(),0,date,0,ssid.getBytes().length);
        System.arraycopy(password.getBytes(),0,date,32,password.getBytes().length);

        return date;
    }
}

    /**
     * typdef struct{
     *     (0-63) uint8_t  manufacturer[64]; //制造商
     *     (64-127) uint8_t  model[64];          //型号
     *     (128-191) uint8_t firmware_version[64]; //固件版本号
     *     (192-255) uint8_t  serial_num[64];       //系列号
     *     (256-319)  uint8_t   hardware_id[64];     //硬件号
     *    (320)   uint8_t platform_type;            //平台类型
     *
     * }
     */

    public static class SMsgAVIoctrlGetDeviceInfo {
        /**
         * Plain holder for the five strings and the platform byte decoded by parseContent.
         */
        public static class DevInfo {
            private String manufacturer;
            private String model;
            private String firmwareVersion;

            private String serialNumber;
            private String hardwareld;
            private int platformType;

            public String getManufacturer() {
                return manufacturer;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getFirmwareVersion() {
                return firmwareVersion;
            }

            public void setFirmwareVersion(String firmwareVersion) {
                this.firmwareVersion = firmwareVersion;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getHardwareld() {
                return hardwareld;
            }

            public void setHardwareld(String hardwareld) {
                this.hardwareld = hardwareld;
            }

            public int getPlatformType() {
                return platformType;
            }

            public void setPlatformType(int platformType) {
                this.platformType = platformType;
            }
        }

        /**
         * Returns null for payloads under 321 bytes, which is the size of five 64-byte string
         * fields plus the platform byte at offset 320.
         */
        public static DevInfo parseContent(byte[] data) {
            if (data.length < 321) {
                return null;
            }
            DevInfo devInfo = new DevInfo();
            try {
                // One 64-byte buffer is reused for all five fields; each arraycopy overwrites all
                // 64 bytes, so no bytes from the previous field remain.
                byte[] value = new byte[64];
                int index = 0;
                System.arraycopy(data, index, value, 0, value.length);
                index += value.length;
                // Each field ends at its first zero byte, or uses all 64 bytes when it has none.
                String manufacturer = getStringValue(value);
                System.arraycopy(data, index, value, 0, value.length);
                index += value.length;
                String model = getStringValue(value);
                System.arraycopy(data, index, value, 0, value.length);
                index += value.length;
                String firmwareVersion = getStringValue(value);

                System.arraycopy(data, index, value, 0, value.length);
                index += value.length;
                String serialNumber = getStringValue(value);

                System.arraycopy(data, index, value, 0, value.length);
                index += value.length;
                String hardwareld = getStringValue(value);
                // Read at a fixed position: 5 × 64 = 320, so it directly follows the hardware
                // field. The signed byte is widened when stored, so 0xFF would become -1.
                byte platformType = data[320];
                // The setters run only after every field has decoded, so if decoding throws, the
                // returned DevInfo has all fields unset rather than a partial mix.
                devInfo.setManufacturer(manufacturer);
                devInfo.setModel(model);
                devInfo.setFirmwareVersion(firmwareVersion);
                devInfo.setSerialNumber(serialNumber);
                devInfo.setHardwareld(hardwareld);
                devInfo.setPlatformType(platformType);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return devInfo;
        }
    }

    // count 在 [0]，事件从 [8] 开始，每个事件 8 字节
    public static class SMsgAVIoctrlGetNotificationRespNew {
        /**
         * There is no length check, so data must hold 8 + 8 × count bytes. Each entry is read as
         * enable, type, sensitivity, siren enable and siren duration from its first five offsets,
         * and its last three bytes are unread; for i = 2 the entry spans 24 to 31 and the five
         * fields are bytes 24 to 28.
         */
        public static APP_NOTIFICATION_RESP_NEW parseContent(byte[] data) {
            APP_NOTIFICATION_RESP_NEW appnotificationresp = new APP_NOTIFICATION_RESP_NEW();
            // count is a signed byte, so 0, or a byte of 128 and above, yields no events.
            byte count = data[0];
            appnotificationresp.setCount(count);
            List<APP_NOTIFICATION_RESP_NEW.NOTIFICATION_EVENT_NEW> eventinfos = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                APP_NOTIFICATION_RESP_NEW.NOTIFICATION_EVENT_NEW notification_event = new APP_NOTIFICATION_RESP_NEW.NOTIFICATION_EVENT_NEW();
                int index = 8 + i * 8;
                byte enable = data[index++];
                byte type = data[index++];
                byte sensitivity = data[index++];
                byte siren_enable = data[index++];
                byte siren_duration = data[index++];
                notification_event.setEventEnable(enable);
                notification_event.setEventType(type);
                notification_event.setSensitivity(sensitivity);
                notification_event.setSirenEnable(siren_enable);
                notification_event.setSirenDuration(siren_duration);
                eventinfos.add(notification_event);
            }
            appnotificationresp.setEventinfos(eventinfos);

            return appnotificationresp;

        }

    }

    public static class SMsgAVIoctrlGetNotificationResp {
        /**
         * Reads interval as a little-endian int from offsets 0 to 3, sensitivity from 4 and count
         * from 5, and skips offsets 6 to 15. Each event contributes enable and type from its first
         * two bytes, so data must hold 16 + 4 × count bytes; for i = 3 these are bytes 28 and 29.
         */
        public static APP_NOTIFICATION_RESP parseContent(byte[] data) {
            APP_NOTIFICATION_RESP appnotificationresp = new APP_NOTIFICATION_RESP();
            int interval = Packet.byteArrayToInt_Little(data, 0);
            byte sensitivity = data[4];
            byte count = data[5];
            appnotificationresp.setCount(count);
            appnotificationresp.setInterval(interval);
            appnotificationresp.setSensitivity(sensitivity);
            List<APP_NOTIFICATION_RESP.NOTIFICATION_EVENT> eventinfos = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                APP_NOTIFICATION_RESP.NOTIFICATION_EVENT notification_event = new APP_NOTIFICATION_RESP.NOTIFICATION_EVENT();
                // 事件从 [16] 开始，每个事件 4 字节
                int index = 8 + 8 + i * 4;
                byte enable = data[index++];
                byte type = data[index++];
                notification_event.setEnable(enable);
                notification_event.setType(type);
                eventinfos.add(notification_event);
            }
            appnotificationresp.setEventinfos(eventinfos);
            return appnotificationresp;
        }
    }

    public static class SMsgAVIoctrlGetNightVisionResp {
        /**
         * Returns the first byte widened with sign extension, so 0xFF gives -1; an empty array
         * throws ArrayIndexOutOfBoundsException.
         */
        public static int parseContent(byte[] data) {
            return data[0];
        }
    }

    public static class SMsgAVIoctrlGetVideoEncFmtResp {
        /**
         * The value is byte 0 read as a signed int, as in the night vision reader.
         */
        public static int parseContent(byte[] data) {
            return data[0];
        }
    }

    public static class SMsgAVIoctrlSetVideoEncFmtReq {
        public int channel;
        public byte[] fmt;

        /**
         * Places the single format byte at offset 0 of a 12-byte request.
         */
        public static byte[] parseContent(byte H265) {
            byte[] data = new byte[12];
            data[0] = H265;
            return data;
        }
    }

    public static class SMsgAVIoctrlGetStreamCtrlResp {
        /**
         * Returns byte 0 unchanged as a byte, unlike the int-returning readers above.
         */
        public static byte parseContent(byte[] data) {

            return data[0];
        }
    }

    public static class SMsgAVIoctrlAudioCtrlReq {
        // [0] channel 通道号
        // [1] talk_input 1 表示使能 0 表示关闭
        // [2] record_input 1 表示使能 0 表示关闭
        public static byte[] parseContent(byte channel, byte talk, byte record) {
            // Offsets 3 to 12 of the 13 bytes stay zero.
            byte[] data = new byte[13];
            data[0] = channel;
            data[1] = talk;
            data[2] = record;
            return data;

        }
    }

    public static class SMsgAVIoctrlSetStreamCtrlReq {
        /**
         * The quality byte goes at offset 0 of 12 bytes, and the rest stay zero.
         */
        public static byte[] parseContent(byte quality) {
            byte[] data = new byte[12];
            data[0] = quality;
            return data;


        }
    }


    public static class APP_PTZ_REQ {
        /**
         * action 云台动作
         * param 云台参数
         */
        public static byte[] parseConent(byte action, byte param) {
            // Returns 12 bytes with action at 0 and param at 1; the rest stay zero.
            byte[] date = new byte[12];
            date[0] = action;
            date[1] = param;
            return date;

        }
    }

    public static class APP_SET_IMAGE_EFFECT {
        /**
         * @param brightness 亮度
         * @param contrast   对比度
         * @param hue        色相
         * @param saturation 饱和度
         * @return 每项为 uint16_t 小端
         */
        public static byte[] parseConent(short brightness, short contrast, short hue, short saturation) {

            // Offsets 8 to 15 stay zero. Java short is signed, so an unsigned value above 32767 is
            // passed as its wrapped short: (short) 40000 is -25536 and encodes the same two bytes.
            byte[] date = new byte[16];
            System.arraycopy(Packet.shortToByteArray_Little(brightness), 0, date, 0, 2);
            System.arraycopy(Packet.shortToByteArray_Little(contrast), 0, date, 2, 2);
            System.arraycopy(Packet.shortToByteArray_Little(hue), 0, date, 4, 2);
            System.arraycopy(Packet.shortToByteArray_Little(saturation), 0, date, 6, 2);

            return date;
        }

    }

    public static class APP_PLAYBACK_CONTROL {
        // [0-3] utc 回放开始时间（秒）, [4] command, [5] param, [6-9] incea
        public static byte[] parseConent(long utctime, byte command, byte param, int incea) {

            // incea sits unaligned at offsets 6 to 9, offsets 10 and 11 stay zero, and the cast
            // keeps only the low 32 bits of utctime.
            byte[] date = new byte[12];
            System.arraycopy(Packet.intToByteArray_Little((int) utctime), 0, date, 0, 4);
            date[4] = command;
            date[5] = param;
            System.arraycopy(Packet.intToByteArray_Little(incea), 0, date, 6, 4);
            return date;
        }

        // [0-3] utc, [4] command, [5] param, [6-7] reserved, [8-11] incea, [12-15] length
        public static byte[] parseContent2(long utctime, byte command, byte param, int incea, int length) {

            // A 16-byte variant in which the two zeroed bytes move incea to offsets 8 to 11 and
            // leave room for length in 12 to 15.
            byte[] date = new byte[16];
            System.arraycopy(Packet.intToByteArray_Little((int) utctime), 0, date, 0, 4);
            date[4] = command;
            date[5] = param;
            // The array is already zero; these writes only make the reserved bytes explicit.
            date[6] = 0;
            date[7] = 0;
            System.arraycopy(Packet.intToByteArray_Little(incea), 0, date, 8, 4);
            System.arraycopy(Packet.intToByteArray_Little(length), 0, date, 12, 4);
            return date;
        }
    }

    public static class SMsgAVIoctrlListEventReq {
        byte startutctime[] = new byte[4];
        byte endutctime[] = new byte[4];
        byte reversed[] = new byte[4];

        /**
         * Takes start and end in milliseconds and writes them as whole seconds, little-endian,
         * into offsets 0 to 3 and 4 to 7 of 12 bytes, with offsets 8 to 11 zero. Division
         * truncates, so 90500 ms becomes 90.
         */
        public static byte[] parseConent(long startutctime, long endutctime, TimeZone timeZone) {
            // The time zone shapes only the logged calendar fields, never the bytes sent; null
            // falls back to the default zone.
            if (timeZone == null) {
                timeZone = TimeZone.getDefault();
            }

            ViseLog.e("startutctime = " + startutctime + ",endutctime = " + endutctime);
            Calendar calendarStart = Calendar.getInstance(timeZone);
            Calendar calendarEnd = Calendar.getInstance(timeZone);
            calendarStart.setTimeInMillis(startutctime);
            calendarEnd.setTimeInMillis(endutctime);

            ViseLog.i("search from " + calendarStart.get(Calendar.YEAR) + "/" + (calendarStart.get(Calendar.MONTH) + 1) + "/" + calendarStart.get(Calendar.DAY_OF_MONTH) + " " + calendarStart.get(Calendar.HOUR_OF_DAY) + ":" + calendarStart.get(Calendar.MINUTE) + ":" + calendarStart.get(Calendar.SECOND));
            ViseLog.i("       to   " + calendarEnd.get(Calendar.YEAR) + "/" + (calendarEnd.get(Calendar.MONTH) + 1) + "/" + calendarEnd.get(Calendar.DAY_OF_MONTH) + " " + calendarEnd.get(Calendar.HOUR_OF_DAY) + ":" + calendarEnd.get(Calendar.MINUTE) + ":" + calendarEnd.get(Calendar.SECOND));


            byte[] date = new byte[12];
            // 开始与结束 UTC 时间（秒）
            System.arraycopy(Packet.intToByteArray_Little((int) (startutctime / 1000)), 0, date, 0, 4);
            System.arraycopy(Packet.intToByteArray_Little((int) (endutctime / 1000)), 0, date, 4, 4);

            return date;

        }
    }

    public static class SMsgAVIoctrlGetSDINFormationResp {
        /**
         * 	uint32_t	total
         * 	uint32_t	free
         * 	uint8_t  flag
         */

        //存储卡信息
        public static APP_SD_INFORMATION_RESP parseContent(byte[] data) {

            // total comes from offsets 0 to 3 and free from 4 to 7, each copied out first and read
            // with Packet's little-endian reader; data must hold at least 9 bytes for the flag at
            // offset 8.
            byte[] bTotal = new byte[4];
            System.arraycopy(data, 0, bTotal, 0, 4);
            int total = Packet.byteArrayToInt_Little(bTotal);


            byte[] bFree = new byte[4];
            System.arraycopy(data, 4, bFree, 0, 4);
            int free = Packet.byteArrayToInt_Little(bFree);
            // A free value with its top bit set reads as a negative int and is reported as 0;
            // total has no such clamp.
            if (free < 0) {
                free = 0;
            }
            byte flag = data[8];


            APP_SD_INFORMATION_RESP information = new APP_SD_INFORMATION_RESP();
            information.setTotal(total);
            information.setFree(free);
            information.setExitflag(flag);
            return information;
        }
    }

    public static class SMsgAVIoctrlGetVideoScheduleResp {

        /**
         * The header has ucount at offset 0 and a byte stored as enable at offset 1, and offsets 2
         * and 3 are unread. Range i starts at 4 + 20i and holds start and end as little-endian
         * ints, seven day bytes, a type byte stored as ueffect, and one more byte that is read but
         * not stored, 17 of its 20 bytes in all. For i = 1 that is start 24 to 27, end 28 to 31,
         * days 32 to 38 and type 39.
         */
        public static APP_TIME_HOUR_SCOPE parseContent(byte[] data) {

            APP_TIME_HOUR_SCOPE app_time_hour_scope = new APP_TIME_HOUR_SCOPE();



            int index = 0;

            // ucount is a signed byte, so 0, or a byte of 128 and above, gives an empty list.
            byte ucount = data[index++];
            byte ueffect = data[index++];
            app_time_hour_scope.setEnable(ueffect);
            app_time_hour_scope.setUcount(ucount);
            List<APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE> listhour = new ArrayList<>();
            for (int i = 0; i < ucount; i++) {
                APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE app_hour_scope = new APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE();
                // Recomputed from i on each pass, so the stride stays 20 even though only 17 bytes
                // are consumed.
                index = 4 + 20 * i;

                int ustarttime = Packet.byteArrayToInt_Little(data, index);

                index+=4;
                int uendtime = Packet.byteArrayToInt_Little(data, index);
                index+=4;
                List<Integer> udayscope = new ArrayList<>();
                // The days are sign-extended bytes, so 0xFF would be stored as -1.
                udayscope.add((int) data[index++]);
                udayscope.add((int) data[index++]);
                udayscope.add((int) data[index++]);
                udayscope.add((int) data[index++]);
                udayscope.add((int) data[index++]);
                udayscope.add((int) data[index++]);
                udayscope.add((int) data[index++]);
                byte utype = data[index++];
                byte ref1 = data[index++];
                app_hour_scope.setUstarttime(ustarttime);
                app_hour_scope.setUendtime(uendtime);
                app_hour_scope.setUdayscope(udayscope);
                app_hour_scope.setUeffect(utype);

                listhour.add(app_hour_scope);
            }
            app_time_hour_scope.setAppHourScope(listhour);
            return app_time_hour_scope;
        }

    }

    public static class SMsgAVIoctrlGetSDRecordResp {


        public static SD_RECORD parseContent(byte[] data) {


            // enable comes from offset 0 and mode from offset 1, both kept as signed values.
            byte enable = data[0];
            byte mode = data[1];
            SD_RECORD sd_record = new SD_RECORD();
            sd_record.setEnable(enable);
            sd_record.setMode(mode);

            return sd_record;

        }
    }

    public static class SMsgAVIoctrlGetImageRotateResp {

        public static int parseContent(byte[] data) {


            return data[0];
        }
    }

    public static class SMsgAVIoctrlGetTimeZoneResp {

        public static APP_TIMEZONE_INFORMATION parseContent(byte[] data) {

            APP_TIMEZONE_INFORMATION app_timezone_information = new APP_TIMEZONE_INFORMATION();
            // Both bytes are read as signed values, so a zone byte of 0xF8 yields -8; the array
            // must hold at least two bytes.
            int timezoneid = data[0];
            byte mode = data[1];
            app_timezone_information.setTimeZoneId(timezoneid);
            app_timezone_information.setMode(mode);
            return app_timezone_information;
        }
    }
}
