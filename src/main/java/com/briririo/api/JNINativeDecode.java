package com.briririo.api;

import android.view.Surface;

/**
 * call native encode
 * use g711 to PCM
 */
public class JNINativeDecode {
    /**
     * start Render
     */
    public native static long startVideoDecode(int width, int height, String extra, boolean isHardWare);

    public native static void pauseVideoDecode(long decoderId);

    public native static void stopVideoDecode(long decoderId);

    public native static void setNativeDisplaySurface(Surface surface, long decoderId);

    /**
     * Feeds len bytes of buffer to the decoder named by decoderId.
     */
    public native static void writeVideoBuffer(byte[] buffer, int len, int type, int iFrameNum, long decoderId);

    /**
     * Delivers its result through callBack.audioDecode rather than a return value.
     */
    public native static void g711ToPCM(byte[] g711aBuffer, int length, AudioEncoderCallBack callBack);
    /**
     * use pcm data to encode g711U
     *
     * @param pcmBuffer pcm buffer
     * @param length    buffer length
     */
    public native static void pcmToG711u(byte[] pcmBuffer, int length, AudioEncoderCallBack callBack);

}
