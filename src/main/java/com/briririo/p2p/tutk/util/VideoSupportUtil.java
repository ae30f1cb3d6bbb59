/*
 * Answers questions about the device's media codecs through Android's MediaCodecList. It reports
 * whether a codec type is present, which encoders exist and whether a hardware decoder is
 * available. Short names such as h264 are turned into MIME types through codecMap. isSWCodec
 * decides from the name prefix whether a codec counts as software.
 */
package com.briririo.p2p.tutk.util;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.vlog.ViseLog;

import java.util.HashMap;
import java.util.Map;

public class VideoSupportUtil {

    /**
     * Keyed by lowercase short name, and lookups are case-sensitive, so H264 is not found.
     */
    private static Map<String, String> codecMap = new HashMap<>();

    static {
        codecMap.put("h264", "video/avc");
        codecMap.put("h265", "video/hevc");//H.265
    }

    public static String findVideoCodecName(String name) {
        if (codecMap.containsKey(name)) {
            return codecMap.get(name);
        }
        // Unknown names give an empty string rather than null.
        return "";
    }

    /**
     * @param name 编码名称，如 h264、h265
     * @return 是否支持此编码
     */
    public static boolean isSupportCodec(String name) {
        boolean findCodec = false;
        // Walks the static codec list, decoders and encoders alike, and stops at the first codec
        // that lists the mapped MIME type.
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equals(findVideoCodecName(name))) {
                    findCodec = true;
                    break;
                }
            }
            if (findCodec) {
                break;
            }
        }
        return findCodec;
    }

    public static String getSupports() {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] mediaCodecInfos = mediaCodecList.getCodecInfos();
        StringBuilder supportStr = new StringBuilder();
        for (MediaCodecInfo info : mediaCodecInfos) {
            // Only encoders are listed. Each one adds a line with its name and supported types,
            // and that line is also logged.
            if (!info.isEncoder()) {
                continue;
            }
            StringBuilder builder = new StringBuilder();
            builder.append(info.getName()).append(" types=");
            String[] types = info.getSupportedTypes();
            for (String type : types) {
                builder.append(type).append(" ");
            }
            builder.append("\n");
            supportStr.append(builder.toString());
            ViseLog.i(builder.toString());
        }
        return supportStr.toString();
    }

    /**
     * 是否支持H265硬解码
     */
    public static boolean isSupportH265HardCodec() {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] mediaCodecInfos = mediaCodecList.getCodecInfos();
        for (MediaCodecInfo info : mediaCodecInfos) {
            if (!info.isEncoder()) {
                // A decoder counts only when its name contains hevc in any case and isSWCodec
                // returns false for it, so OMX.google.hevc.decoder is skipped.
                if (info.getName().toLowerCase().contains("hevc") && !isSWCodec(info.getName())) {
                    ViseLog.i("Support hardware decode：" + info.getName());
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 是否支持硬解码
     */
    public static boolean isSupportHardCodec() {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] mediaCodecInfos = mediaCodecList.getCodecInfos();
        for (MediaCodecInfo info : mediaCodecInfos) {
            if (!info.isEncoder()) {
                // Any decoder that isSWCodec treats as hardware is enough, whatever types it
                // supports.
                if (!isSWCodec(info.getName())) {
                    ViseLog.i("Support hardware decode：" + info.getName());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For example c2.hw.avc.decoder gives false, while OMX.google.h264.decoder,
     * c2.android.avc.decoder and a name with neither prefix give true.
     */
    public static boolean isSWCodec(String name) {
        // A name without the "OMX." or "c2." prefix counts as software, as do OMX.google and c2.android codecs.
        return !(name.startsWith("OMX.") || name.startsWith("c2.")) || name.startsWith("OMX.google.")
                || name.startsWith("c2.android.");
    }

    /**
     * 根据高度获取给定名称
     * @param height 高度
     * @return 2K，1080P，720P,480P,360P
     */
    public static String getResolution(int height){
        // Bands are checked from the top with strict comparisons. 1088 gives 1080P, 720 gives
        // 720P, 401 gives 480P and 400 gives 360P.
        if (height > 1120){
            return "2K";
        }else if (height > 720){
            return "1080P";
        }else if (height > 480){
            return "720P";
        }else if (height > 400){
            return "480P";
        }else{
            return "360P";
        }
    }
}
