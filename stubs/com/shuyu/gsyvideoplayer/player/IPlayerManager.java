/* Stand-in for GSYVideoPlayer's player back-end interface (not served): one media player under a GSYVideoView. */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

public interface IPlayerManager {

    /** What the back-end reports, on the main thread. */
    interface Listener {
        void onPrepared();

        void onBufferingChanged(boolean buffering);

        void onVideoSizeChanged(int width, int height);

        void onCompletion();

        void onError(String message);
    }

    /** Opens url and starts playing it as soon as it is ready; cache: read it through CacheFactory's cache. */
    void initVideoPlayer(Context context, String url, boolean cache, Listener listener);

    void setSurface(Surface surface);

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();

    boolean isPlaying();
}
