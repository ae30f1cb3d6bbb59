/*
 * Stand-in for GSYVideoPlayer's GSYBaseActivityDetail (com.shuyu.gsyvideoplayer, not served): an activity with
 * one player, set up from getGSYVideoOptionBuilder() by initVideoBuilderMode(), paused and resumed with the
 * activity and closed with it. The stand-in does not turn the player with the device, so
 * getDetailOrientationRotateAuto() is not asked.
 */
package com.shuyu.gsyvideoplayer;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends AppCompatActivity {

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** The player's full-screen button was clicked. */
    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
        ImageView fullscreen = getGSYVideoPlayer().getFullscreenButton();
        if (fullscreen != null) {
            fullscreen.setOnClickListener(v -> clickForFullScreen());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGSYVideoPlayer().onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
