/*
 * Converts between the byte arrays exchanged with a camera and plain Java objects. Parser classes
 * read fixed offsets of a received array into small mutable holder beans, using CameraProtocol to
 * turn 4-byte runs into ints. Builder classes allocate a zero-filled array of fixed size and copy
 * their arguments to fixed offsets, so any byte not written stays 0. All parse and build methods
 * are static and keep no state between calls. Parsers check no lengths, so an array shorter than
 * the layout they read ends in ArrayIndexOutOfBoundsException.
 */
package com.briririo.cameramodule.camera;

import com.briririo.common.log.AppLog;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class IOContolRef {
    /**
     * Treats src as a zero-terminated UTF-8 field: decoding stops before the first zero byte, or
     * covers the whole array when there is none. For example, the bytes 'a', 'b', 0, 'c' give
     * "ab", and an empty array gives an empty string. Java always supports UTF-8, so the checked
     * exception does not occur in practice, but callers must still declare or catch it.
     */
    public static String decodeString(byte[] src) throws UnsupportedEncodingException {
        int i = indexOfByte(src, (byte) 0);
        if (i < 0) {
            return new String(src, 0, src.length, "utf-8");
        }
        return new String(src, 0, i, "utf-8");
    }

    /**
     * Linear scan that returns the first index holding target, or -1, which decodeString reads as
     * no terminator.
     */
    private static int indexOfByte(byte[] src, byte target) {
        for (int i = 0; i < src.length; i++) {
            if (src[i] == target)
                return i;
        }
        return -1;
    }

    public static class SdInformationParser {

        /**
         * Expects at least 9 bytes: a 4-byte total at offset 0, a 4-byte free at offset 4 and a
         * flag byte at offset 8. Byte order is whatever CameraProtocol.bytesToInt uses.
         */
        public static SdInformationResp parse(byte[] data) {
            byte[] dt = new byte[Integer.SIZE / 8];
            System.arraycopy(data,0,dt,0,dt.length);
            int total = CameraProtocol.bytesToInt(dt);
            // The same 4-byte buffer dt is refilled here; this is fine because total was already
            // turned into an int.
            System.arraycopy(data,Integer.SIZE / 8,dt,0,dt.length);
            int free = CameraProtocol.bytesToInt(dt);
            // A negative free value is clamped to 0, so callers never see a negative free size;
            // total gets no such clamp.
            if (free < 0){
                free = 0;
            }
            // Offset 2 * 4 = 8. The byte is sign-extended when it is stored as an int, so 0xFF
            // becomes -1.
            byte exitflag = data[2 * (Integer.SIZE / 8)];
            SdInformationResp sdInformationResp = new SdInformationResp();
            sdInformationResp.setTotal(total);
            sdInformationResp.setFree(free);
            sdInformationResp.setExitflag(exitflag);
            return sdInformationResp;
        }

    }

    public static class SdInformationResp {

        public static int DEFAULT_STATE = 1;
        public static int RESERVED_FLAG = 0;

        private int total; //总大小

        private int free; //剩余大小

        /**
         * Holds the flag byte from offset 8 of the SD packet as a signed value.
         */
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

        public int getExitflag() {
            return exitflag;
        }

        public void setExitflag(int exitflag) {
            this.exitflag = exitflag;
        }

        @Override
        public String toString() {

            return "APP_SD_INFORMATION_RESP{" +
                    "total=" + total +
                    ", free=" + free +
                    ", exitflag=" + exitflag +
                    '}';
        }
    }


    public static class NotificationRespParser {

        /**
         * Layout: interval as an int at offset 0, sensitivity byte at 4, event count byte at 5,
         * then 4-byte event slots from offset 16 (INT_SIZE + 12), each with enable in its first
         * byte and type in its second. Bytes 6 to 15 and the last two bytes of each slot are not
         * read.
         */
        public static APP_NOTIFICATION_RESP parse(byte[] data) {
            APP_NOTIFICATION_RESP notification = new APP_NOTIFICATION_RESP();
            int interval = CameraProtocol.readInt(data,0);
            byte sensitivity = data[4];
            // count is a signed byte, so values of 0x80 and above are negative; the loop then adds
            // no events while the negative count is still stored.
            byte count = data[5];
            notification.setCount(count);
            notification.setInterval(interval);
            notification.setSensitivity(sensitivity);
            List<APP_NOTIFICATION_RESP.NOTIFICATION_EVENT> eventInfoList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Example: the third event (i = 2) has typeindex 8, so enable is read at 16 + 8 =
                // 24 and type at 25. The array must hold at least 14 + 4 * count bytes.
                int typeindex = i*4;
                APP_NOTIFICATION_RESP.NOTIFICATION_EVENT event = new APP_NOTIFICATION_RESP.NOTIFICATION_EVENT();
                // INT_SIZE is private to IntBytePacketBuilder, but Java lets every nested class of
                // one top-level class read it.
                byte enable = data[IntBytePacketBuilder.INT_SIZE+12+typeindex];
                byte type = data[IntBytePacketBuilder.INT_SIZE+12+typeindex+1];
                event.setEnable(enable);
                event.setType(type);
                eventInfoList.add(event);
            }
            notification.setEventinfos(eventInfoList);
            return notification;
        }
    }

    public static class APP_NOTIFICATION_RESP implements Serializable {

        public static int EVENT_PROPERTY_MOTIOM = 0;
        public static int EVENT_PROPERTY_PIR = 1;
        public static int EVENT_PROPERTY_SOUND = 2;
        public static int EVENT_PROPERTY_DOOR = 3;
        public static int EVENT_PROPERTY_FULL = 4;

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
         * count, interval and sensitivity must match exactly, and the event lists must both be
         * null or be the same size. The lists are then compared by type instead of by position, so
         * order does not matter. For example, [type 1 on, type 2 off] equals [type 2 off, type 1
         * on]. [type 1 on] also equals [type 3 off], because no type is shared.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof APP_NOTIFICATION_RESP) {
                APP_NOTIFICATION_RESP info = (APP_NOTIFICATION_RESP) obj;
                if (count != info.getCount())
                    return false;
                if (interval != info.getInterval())
                    return false;
                if (sensitivity != info.getSensitivity())
                    return false;
                if (eventinfos != null) {
                    if (info.getEventinfos() == null)
                        return false;
                    if (eventinfos.size() != info.getEventinfos().size()) {
                        return false;
                    } else {
                        // only events of the same type with a different enable state make them unequal
                        for (int i = 0; i < eventinfos.size(); i++) {
                            NOTIFICATION_EVENT eventInfo = eventinfos.get(i);
                            // Every pairing across the two lists is checked, so duplicate types in
                            // either list are all compared against each other.
                            for (int j = 0; j < info.getEventinfos().size(); j++) {
                                NOTIFICATION_EVENT eventInfo2 = info.getEventinfos().get(j);
                                if (eventInfo.getType() == eventInfo2.getType()
                                        && eventInfo.getEnable() != eventInfo2.getEnable()) {
                                    return false;
                                }
                            }
                        }
                    }
                } else {
                    if (info.getEventinfos() != null)
                        return false;
                }
            } else {
                return false;
            }
            return true;
        }

        public static class NOTIFICATION_EVENT implements Serializable {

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
             * Unlike the outer equals, this compares enable and type together, so events of
             * different types are never equal.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj instanceof NOTIFICATION_EVENT) {
                    NOTIFICATION_EVENT info = (NOTIFICATION_EVENT) obj;
                    if (enable != info.enable)
                        return false;
                    if (type != info.type)
                        return false;
                } else {
                    return false;
                }
                return true;
            }

            @Override
            public String toString() {
                return "NOTIFICATION_EVENT{" +
                        "enable=" + enable +
                        ", type=" + type +
                        '}';
            }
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
    }


    /**
     * Filled by TimeScopeParser: ucount and enable come from bytes 0 and 1, and appHourScope gets
     * one entry per parsed slot.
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
         * udayscope holds the seven day bytes of one slot in packet order, each sign-extended to
         * an Integer.
         */
        public static class APP_HOUR_SCOPE implements Serializable {
            private int ustarttime;
            private int uendtime;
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
             * Day lists are compared position by position, so the same days in a different order
             * are unequal.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj instanceof APP_HOUR_SCOPE) {
                    APP_HOUR_SCOPE info = (APP_HOUR_SCOPE) obj;
                    if (ustarttime != info.getUstarttime())
                        return false;
                    if (uendtime != info.getUendtime())
                        return false;
                    if (ueffect != info.getUeffect())
                        return false;
                    if (udayscope != null) {
                        if (info.getUdayscope() == null)
                            return false;
                        if (udayscope.size() != info.getUdayscope().size()) {
                            return false;
                        } else {
                            for (int i = 0; i < udayscope.size(); i++) {
                                // Both sides are unboxed, so the comparison is by value and not by
                                // Integer identity; a null element would throw
                                // NullPointerException.
                                int day = udayscope.get(i);
                                if (day != info.getUdayscope().get(i))
                                    return false;
                            }
                        }
                    } else {
                        if (info.getUdayscope() != null)
                            return false;
                    }

                } else {
                    return false;
                }
                return true;
            }
        }


    }

    public static class ByteValueParser {
        /**
         * Returns the first byte sign-extended, so 0xFF gives -1, and an empty array throws.
         */
        public static int parse(byte[] data) {
            return data[0];
        }
    }

    public static class IntBytePacketBuilder {

        /**
         * 4 bytes; the other nested classes size their packets and offsets in multiples of it.
         */
        private final static int INT_SIZE = Integer.SIZE / 8;

        /**
         * Returns 12 bytes (INT_SIZE + 8) with drop at index 0 and zeros everywhere else.
         */
        public static byte[] build(int value,byte drop){
            byte[] data = new byte[INT_SIZE + 8];
            data[0] = drop;
            return data;
        }
    }
    public static class SingleBytePacketBuilder {

        /**
         * Same 12-byte size as IntBytePacketBuilder, with value at index 0.
         */
        public static byte[] build(byte value){
            byte[] data = new byte[IntBytePacketBuilder.INT_SIZE + 8];
            data[0] = value;
            return data;
        }
    }
    public static class StatusParser {
        /**
         * Same signed single-byte read as ByteValueParser.
         */
        public static int parse(byte[] data) {
            return data[0];
        }
    }

    public static class ChannelParser {
        /**
         * Also a signed read of byte 0; the array must not be empty.
         */
        public static int parse(byte[] data) {
            return data[0];
        }
    }


    public static class TwoValueParser {
        /**
         * Reads bytes 0 and 1 into first and second, each sign-extended, so the array needs at
         * least 2 bytes.
         */
        public static TwoValueResp parse(byte[] data) {
            byte success = data[0];
            byte unsuccess = data[1];
            TwoValueResp valueResp = new TwoValueResp();
            valueResp.setFirst(success);
            valueResp.setSecond(unsuccess);
            return valueResp;
        }
    }

    public static class TwoValueResp {
        private int first;
        private int second;

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }

    public static class StatusPairParser {

        /**
         * Same two-byte read as TwoValueParser: status from byte 0 and flag from byte 1.
         */
        public static StatusPair parse(byte[] data) {
            StatusPair statusPair = new StatusPair();
            byte status = data[0];
            byte flag = data[1];
            statusPair.setFirst(status);
            statusPair.setSecond(flag);
            return statusPair;
        }


    }

    public static class StatusPair {
        private int first;
        private int second;

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }

    public static class ThreeBytePacketBuilder {

        private final static int INT_SIZE = Integer.SIZE / 8;

        /**
         * The packet is INT_SIZE + 9 = 13 bytes, one longer than the other small builders; the
         * three values fill indices 0 to 2 and the rest stays zero.
         */
        public static byte[] build( byte first, byte second,byte third){
            byte[] data = new byte[INT_SIZE + 9];
            data[0] = first;
            data[1] = second;
            data[2] = third;
            return data;
        }
    }
    public static class TwoBytePacketBuilder {

        /**
         * 12 bytes, with value at index 0 and channel at index 1.
         */
        public static byte[] build(byte value,byte channel){
            byte[] data = new byte[IntBytePacketBuilder.INT_SIZE + 8];
            data[0] = value;
            data[1] = channel;
            return data;
        }
    }

    public static class StringPacketBuilder {

        /**
         * The packet is 24 bytes: max at index 0, the four bytes of drop from
         * CameraProtocol.intToBytes at indices 1 to 4, and the username from index 5, zero-padded.
         * getBytes uses the platform default charset. A username longer than 19 bytes makes
         * arraycopy throw IndexOutOfBoundsException, and a null username throws
         * NullPointerException.
         */
        public static byte[] build(byte max, String username,int drop) {
            byte[] bytes = new byte[IntBytePacketBuilder.INT_SIZE + 20];
            bytes[0] = (byte) max;
            System.arraycopy(CameraProtocol.intToBytes(drop),0,bytes,1,IntBytePacketBuilder.INT_SIZE);
            System.arraycopy(username.getBytes(),0,bytes,IntBytePacketBuilder.INT_SIZE + 1,username.getBytes().length);
            return bytes;
        }
    }
    public static class LoginPacketBuilder {

        /**
         * The packet is 76 bytes (INT_SIZE * 19): the username at offset 0 and the password at
         * offset 32 (INT_SIZE * 8), each zero-padded. The username must fit in 32 bytes to stay
         * out of the password field, and a password of more than 44 bytes makes arraycopy throw.
         */
        public static byte[] build(String username, String password) {
            byte[] loginBytes = new byte[IntBytePacketBuilder.INT_SIZE * 19];
            System.arraycopy(username.getBytes(),0,loginBytes,0,username.getBytes().length);
            System.arraycopy(password.getBytes(),0,loginBytes,IntBytePacketBuilder.INT_SIZE*8,password.getBytes().length);
            return loginBytes;
        }
    }

    public static class TimeScopeParser {
        /**
         * Layout: entry count at byte 0, enable at byte 1, then count entries of 20 bytes starting
         * at offset 4. Within an entry are the start int at +0, the end int at +4, seven day bytes
         * at +8 to +14, effect at +15 and one more byte at +16. Bytes 2 and 3 are not read.
         */
        public static APP_TIME_HOUR_SCOPE parse(byte[] data) {
            APP_TIME_HOUR_SCOPE scope = new APP_TIME_HOUR_SCOPE();
            // A count byte of 0x80 or above is negative, which leaves the list empty while the
            // negative ucount is still stored.
            byte count = data[0];
            byte enable = data[1];
            scope.setEnable(enable);
            scope.setUcount(count);
            List<APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE> hourScopes = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Example: the second entry (i = 1) has drop 20, so start is read at 24, end at
                // 28, the days at 32 to 38 and effect at 39. The array needs at least 1 + 20 *
                // count bytes.
                int drop = i*20;
                APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE applicationScope = new APP_TIME_HOUR_SCOPE.APP_HOUR_SCOPE();
                int start = CameraProtocol.readInt(data,IntBytePacketBuilder.INT_SIZE + drop);
                int end = CameraProtocol.readInt(data,IntBytePacketBuilder.INT_SIZE * 2 + drop);
                List<Integer> dayScopeList = new ArrayList<>();
                dayScopeList.add((int) data[IntBytePacketBuilder.INT_SIZE * 3 + drop]);
                dayScopeList.add((int) data[IntBytePacketBuilder.INT_SIZE * 3 + 1 + drop]);
                dayScopeList.add((int) data[IntBytePacketBuilder.INT_SIZE * 3 + 2 + drop]);
                dayScopeList.add((int) data[IntBytePacketBuilder.INT_SIZE * 3 + 3 + drop]);
                dayScopeList.add((int) data[IntBytePacketBuilder.INT_SIZE * 3 + 4 + drop]);
                dayScopeList.add((int) data[IntBytePacketBuilder.INT_SIZE * 3 + 5 + drop]);
                dayScopeList.add((int) data[IntBytePacketBuilder.INT_SIZE * 3 + 6 + drop]);
                byte effect = data[IntBytePacketBuilder.INT_SIZE * 3 + 7 + drop];
                byte reserved = data[IntBytePacketBuilder.INT_SIZE * 3 + 8 + drop];
                applicationScope.setUstarttime(start);
                applicationScope.setUendtime(end);
                applicationScope.setUdayscope(dayScopeList);
                applicationScope.setUeffect(effect);
                hourScopes.add(applicationScope);
            }
            scope.setAppHourScope(hourScopes);
            return scope;
        }
    }


    public static class TimeRangePacketBuilder {

        /**
         * The time zone changes only the logged calendar fields; the packet carries the raw
         * instants. A null timeZone falls back to the device default.
         */
        public static byte[] build(long startutctime, long endutctime, TimeZone timeZone) {

            if (timeZone == null) {
                timeZone = (TimeZone.getDefault());
            }

            AppLog.debug("startutctime = " + startutctime + ",endutctime = " + endutctime);
            Calendar calStart = Calendar.getInstance(timeZone);
            Calendar calEnd = Calendar.getInstance(timeZone);
            calStart.setTimeInMillis(startutctime);
            calEnd.setTimeInMillis(endutctime);
            // Calendar.MONTH is zero-based, so +1 logs months as 1 to 12.
            AppLog.info("search from " + calStart.get(Calendar.YEAR) + "/" + (calStart.get(Calendar.MONTH) + 1) + "/" + calStart.get(Calendar.DAY_OF_MONTH) + " " + calStart.get(Calendar.HOUR_OF_DAY) + ":" + calStart.get(Calendar.MINUTE) + ":" + calStart.get(Calendar.SECOND));
            AppLog.info("       to   " + calEnd.get(Calendar.YEAR) + "/" + (calEnd.get(Calendar.MONTH) + 1) + "/" + calEnd.get(Calendar.DAY_OF_MONTH) + " " + calEnd.get(Calendar.HOUR_OF_DAY) + ":" + calEnd.get(Calendar.MINUTE) + ":" + calEnd.get(Calendar.SECOND));
            // 12 bytes: start seconds at 0 to 3, end seconds at 4 to 7, and the last four bytes
            // left zero.
            byte[] timeRange = new byte[IntBytePacketBuilder.INT_SIZE * 3];

            // The inputs are milliseconds and are divided by 1000 with truncation before the int
            // cast, so 1500 ms gives 1 s. Second values above Integer.MAX_VALUE (2147483647) wrap
            // around.
            System.arraycopy(CameraProtocol.intToBytes((int) (startutctime / 1000)), 0, timeRange, 0, IntBytePacketBuilder.INT_SIZE);
            System.arraycopy(CameraProtocol.intToBytes((int) (endutctime / 1000)), 0, timeRange, IntBytePacketBuilder.INT_SIZE * 1, IntBytePacketBuilder.INT_SIZE);
            return timeRange;
        }
    }
    public static class FourShortPacketBuilder {

        /**
         * The packet is 16 bytes: the four shorts take two bytes each at offsets 0, 2, 4 and 6
         * (INT_SIZE / 2 = 2), and bytes 8 to 15 stay zero. Only the first two bytes from
         * CameraProtocol.shortToBytes are copied.
         */
        public static byte[] build(short start,short end,short value3,short value4) {
            byte[] bytes = new byte[IntBytePacketBuilder.INT_SIZE * 4];
            System.arraycopy(CameraProtocol.shortToBytes(start),0,bytes,0,IntBytePacketBuilder.INT_SIZE / 2);
            System.arraycopy(CameraProtocol.shortToBytes(end),0,bytes,IntBytePacketBuilder.INT_SIZE / 2,IntBytePacketBuilder.INT_SIZE / 2);
            System.arraycopy(CameraProtocol.shortToBytes(value3),0,bytes,IntBytePacketBuilder.INT_SIZE,IntBytePacketBuilder.INT_SIZE / 2);
            System.arraycopy(CameraProtocol.shortToBytes(value4),0,bytes,IntBytePacketBuilder.INT_SIZE + IntBytePacketBuilder.INT_SIZE / 2,IntBytePacketBuilder.INT_SIZE / 2);
            return bytes;
        }
    }

    public static class TimestampPacketBuilder {

        /**
         * 12 bytes: the low 32 bits of time at 0 to 3 through the int cast, status at index 4, and
         * the rest zero. No unit conversion is done here, unlike TimeRangePacketBuilder.
         */
        public static byte[] build(long time,byte status){
            byte[] timeBytes = new byte[IntBytePacketBuilder.INT_SIZE * 3];
            System.arraycopy(CameraProtocol.intToBytes((int) time),0,timeBytes,0,IntBytePacketBuilder.INT_SIZE);
            timeBytes[IntBytePacketBuilder.INT_SIZE] = status;
            return timeBytes;
        }
    }

    public static class ShortHeaderPacketBuilder {

        /**
         * 16 bytes: drop as a short at indices 0 and 1, value at 2, frame at 3 and channel at 12
         * (INT_SIZE * 3); every other byte is zero.
         */
        public static byte[] build(short drop,byte value,byte frame,int time,int ends,byte channel) {

            byte[] bytes = new byte[IntBytePacketBuilder.INT_SIZE * 4];
            System.arraycopy(CameraProtocol.shortToBytes(drop),0,bytes,0,IntBytePacketBuilder.INT_SIZE / 2);
            bytes[IntBytePacketBuilder.INT_SIZE / 2] = value;
            bytes[IntBytePacketBuilder.INT_SIZE / 2 + 1] = frame;
            bytes[IntBytePacketBuilder.INT_SIZE * 3] = channel;
            return bytes;
        }
    }
}
