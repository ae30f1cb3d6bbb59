/* Stand-in for GSYVideoPlayer's GSYVideoType (not served): the picture's shape, for every player. */
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    /** The video's own aspect ratio. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_TYPE_4_3 = 2;

    private static int showType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
