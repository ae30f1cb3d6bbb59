package com.briririo.api;

/**
 * audio pcm data encode to G711u Encode callback
 */
public interface AudioEncoderCallBack {
    /**
     * call back g711u encode complete audio data
     */
    void audioEncode(byte[] audioData);

    /**
     * Called with the PCM produced by g711ToPCM.
     */
    void audioDecode(byte[] bytes);

    /**
     * frame callBack
     */
    interface FrameCallBack {
        /**
         * Delivers one decoded frame of the given width and height, held in buf from offset for
         * length bytes.
         */
        void onFrame(byte[] buf, int offset, int length, int width, int height);
    }
}
