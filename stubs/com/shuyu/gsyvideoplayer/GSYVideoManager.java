/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served): the one media player of
 * the app, made by PlayerFactory, and the player view it plays for. A view that starts playing takes it over;
 * the view that had it goes back to normal.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private IPlayerManager player;
    private GSYVideoView view;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void releaseAllVideos() {
        INSTANCE.releaseMediaPlayer();
    }

    /** Opens url for view, drawn on surface (when there is one yet); view gets the player's events. */
    public void prepare(GSYVideoView view, String url, boolean cache, Surface surface) {
        releaseMediaPlayer();
        this.view = view;
        player = PlayerFactory.getPlayManager();
        player.initVideoPlayer(view.getContext().getApplicationContext(), url, cache, view);
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    /** The view the player plays for, or null. */
    public GSYVideoView getPlayingView() {
        return view;
    }

    public IPlayerManager getPlayer() {
        return player;
    }

    /** Closes the player; its view goes back to normal. */
    public void releaseMediaPlayer() {
        GSYVideoView previous = view;
        if (player != null) {
            player.release();
            player = null;
        }
        view = null;
        if (previous != null) {
            previous.setStateAndUi(GSYVideoView.CURRENT_STATE_NORMAL);
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Empties the media cache of CacheFactory's cache manager, if one is set. */
    public void clearAllDefaultCache(Context context) {
        ICacheManager cacheManager = CacheFactory.getCacheManager();
        if (cacheManager != null) {
            cacheManager.clearCache(context);
        }
    }
}
