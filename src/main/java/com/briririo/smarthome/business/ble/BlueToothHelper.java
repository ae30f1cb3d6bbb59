/*
 * Builds and parses BLE protocol frames written as hex strings, two characters per byte. A frame
 * is 5b, a one-byte length, the command, a one-byte data length, the data, a two-byte checksum
 * with its bytes swapped, and 5d. buildCommand assembles a frame with lengthOf, checksum, padLeft
 * and reverseBytes. parseFrame reads one back into a BlueToothBean and checks its checksum through
 * verifyChecksum. safeSubstring lets the helpers return empty strings instead of throwing on short
 * input.
 */
package com.briririo.smarthome.business.ble;

import com.vise.log.ViseLog;
import com.vise.utils.assist.StringUtil;

import java.io.Serializable;

/**
 * 蓝牙帮助类：主要用处编写协议 和 解析协议
 *
 */
public class BlueToothHelper {
    private static final String TAG = "BlueToothHelper";

    /**
     * Holds a parsed frame. dataVaule keeps everything between 5b and the checksum (length byte,
     * command, data length and data), so offsets into it start at the length byte.
     */
    public static class BlueToothBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * 命令字
         */
        private String cmd;

        /**
         * 长度
         */
        private int length;

        /**
         * 数据
         */
        private String dataVaule;

        /**
         * 校验结果
         */
        private boolean isCheck;

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public String getDataVaule() {
            return dataVaule;
        }

        public void setDataVaule(String dataVaule) {
            this.dataVaule = dataVaule;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

    }

    /**
     * 根据命令字和数据拼装成蓝牙指令
     *
     * @param cmd         命令字 <br/>
     * @param commandCode 数据 <br/>
     */
    public static String buildCommand(String cmd, String commandCode) {
        // 长度
        String length = "";
        // Empty data still gets a data-length byte of 00. Example: cmd 01 with no data gives temp
        // 0100, length 02 and body 020100. The checksum 02+01+00 = 3 becomes 0003, swapped to
        // 0300, so the frame is 5b02010003005d.
        if (StringUtil.isEmpty(commandCode)) {
            // 如果数据为空，长度为0
            String temp = cmd + "00";
            length = lengthOf(temp);
            commandCode = length + temp;
        } else {
            String temp = cmd + lengthOf(commandCode) + commandCode;
            length = lengthOf(temp);
            commandCode = length + temp;
        }
        // 构建校验
        String checksum = reverseBytes(2, padLeft(Integer.toHexString(checksum(commandCode)), 2));
        StringBuffer sb = new StringBuffer("");
        return sb.append("5b").append(commandCode).append(checksum).append("5d").toString();
    }

    /**
     * 解析返回数据
     *
     * @param responseData <br/>
     */
    public static BlueToothBean parseFrame(final String responseData) {
        if (responseData != null && responseData.startsWith("5b")) {
            //如果数据长度不够
            if (responseData.length() < 8) {
                return null;
            }
            String cmd = safeSubstring(responseData, 4, 6);
            int length = hexToInt(safeSubstring(responseData, 2, 4));
            BlueToothBean bean = new BlueToothBean();
            bean.setCmd(cmd);
            bean.setLength(length);
            // Takes what lies between the leading 5b and the last six characters, which are the
            // two checksum bytes and the closing byte; the closing byte itself is never checked.
            // For 5b02010003005d this gives 020100 and checksum 0300.
            String dataWithXOR = safeSubstring(responseData, 2, responseData.length() - 4 - 2);
            String xor = safeSubstring(responseData, responseData.length() - 2 - 4, responseData.length() - 2);
            boolean checksum = verifyChecksum(dataWithXOR, xor);
            bean.setCheck(checksum);
            bean.setDataVaule(dataWithXOR);
            return bean;
        } else {
            return null;
        }
    }

    /**
     * 原数据转TbLocalDevice
     */
    public static TbLocalDevice parseDevice(BlueToothBean bean) {
        String data = bean.getDataVaule();
        // 当标志位为 00 的时候
        String checkFlag = data.substring(6, 8);
        if ("00".equals(checkFlag)) {
            TbLocalDevice device = new TbLocalDevice();
            device.setDevType(reverseBytes(2, data.substring(8, 12)));
            return device;
        } else {
            return null;
        }
    }

    /**
     * 获取返回数据标志code
     */
    public static String getDataCode(BlueToothBean bean) {
        return bean.getDataVaule().substring(6, 8);
    }

    public static boolean isInvalidFrame(String msg) {
        // Uses the same minimum length as parseFrame, but does not check the 5b prefix.
        return (msg == null) || ((msg != null) && (msg.length() < 8));
    }

    /**
     * 验证校验和
     */
    private static boolean verifyChecksum(String dataVaule, String check) {
        // 自定算出来的校验和
        int userCheckSum = checksum(dataVaule);
        check = reverseBytes(2, check);
        Integer integer = Integer.valueOf(check, 16);

        ViseLog.i("校验结果：" + ((userCheckSum & 0xff) == (integer & 0xff)));
        // Only the low byte is compared, although two checksum bytes are sent. With the swap
        // undone, 0300 reads as 0x0003.
        return ((userCheckSum & 0xff) == (integer & 0xff));
    }

    /**
     * hex计算校验和
     */
    public static int checksum(String hex) {
        // Sums the byte values recursively, two characters per level, so stack depth grows with
        // the byte count, and a trailing odd character adds 0. A pair that fails to parse makes
        // that level return 0, which drops it and every byte after it from the sum.
        int resInt = 0;
        if (hex.length() < 2) {
            return 0;
        }
        try {
            int radix = Integer.valueOf(hex.substring(0, 2), 16);
            resInt = radix + checksum(hex.substring(2, hex.length()));

        } catch (Exception e) {
            ViseLog.e(e.toString());
        }
        return resInt;
    }

    public static String hexToString(String responseData) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        // 2位一分组
        for (int i = 0; i < responseData.length() - 1; i = i + 2) {
            String temp = responseData.substring(i, i + 2);
            int decimal = Integer.parseInt(temp, 16);
            sb.append((char) (decimal));
            sb2.append((decimal));
        }
        return sb.toString();
    }

    public static String stringToHex(String ASCIIStr) {
        char[] chars = ASCIIStr.toCharArray();
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            // No padding is added, so a character below 0x10 yields a single digit and the output
            // cannot be split back into pairs; 'A' gives 41.
            hex.append(Integer.toHexString(chars[i]));
        }
        return hex.toString();
    }

    public static int hexToInt(String hex) {
        try {
            // Any input that cannot be parsed yields 0, including the empty string safeSubstring
            // returns for short frames.
            return Integer.valueOf(hex, 16);
        } catch (Exception e) {
            ViseLog.e(e.toString());
            return 0;
        }
    }

    public static String lengthOf(final String str) {
        String result = "00";
        if (str != null && str.length() > 0) {
            // 计算长度,单位byte
            int length = str.length() / 2;
            // Counts bytes as characters divided by two. Above 255 bytes the hex has three digits
            // and padLeft adds nothing, so the field widens and every later offset shifts.
            result = padLeft(Integer.toHexString(length), 1);
        }
        // 这里是2个字符 也就是1个byte
        return result;
    }

    /**
     * 左边填充0
     *
     * @param src  需要处理的字符串
     * @param type 字节数, 1为byte, 2为short, 4为int
     */
    public static String padLeft(final String src, int type) {
        String temp = src == null ? "" : src;
        int capacity;
        switch (type) {
            // byte
            case 1: {
                capacity = 2;
                break;
            }
            // short
            case 2: {
                capacity = 4;
                break;
            }
            // int
            case 4: {
                capacity = 8;
                break;
            }
            default:
                return "";
        }
        // 需要填充多少个0
        int padlen = capacity - temp.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < padlen; i++) {
            sb.append("0");
        }
        sb.append(temp);
        return sb.toString();
    }

    /**
     * 按字节来反转<br />
     * <p>
     * reverseBytes(2, "1234") 返回 "3412"<br />
     * reverseBytes(2, "")  返回 ""<br />
     * reverseBytes(2, null)&nbsp &nbsp返回 ""
     *
     * @param type 字节数, 支持2、3、4
     * @return 反转后的结果
     */
    public static String reverseBytes(int type, String hex) {
        if (StringUtil.isEmpty(hex)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        // 2个字节的反转, 这里以2位16进制数为单位
        if (type == 2) {
            // Missing pairs come back empty from safeSubstring, so reverseBytes(2, "12") returns
            // 12 unchanged.
            return sb.append(safeSubstring(hex, 2, 4)).append(safeSubstring(hex, 0, 2)).toString();
            // 3个字节的反转
        } else if (type == 3) {
            return sb.append(safeSubstring(hex, 4, 6)).append(safeSubstring(hex, 2, 4)).append(safeSubstring(hex, 0, 2)).toString();
            // 4个字节的反转
        } else if (type == 4) {
            return sb.append(safeSubstring(hex, 6, 8)).append(safeSubstring(hex, 4, 6)).append(safeSubstring(hex, 2, 4)).append(safeSubstring(hex, 0, 2)).toString();
        }
        return "";
    }

    private static String safeSubstring(String source, int start, int end) {
        // 保证字符串不为空
        // 保证start,end合法
        // 保证start,end在字符串内
        if (StringUtil.isEmpty(source) || start >= end || source.length() <= start || source.length() < end) {
            return "";
        }
        return source.substring(start, end);
    }

}
