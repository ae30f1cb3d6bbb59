/*
 * Stand-in for GSYVideoPlayer's GSYVideoView (com.shuyu.gsyvideoplayer, not served): a player view's state and
 * its link to GSYVideoManager's player. The layout (getLayoutId) must hold a FrameLayout with the id
 * surface_container, where the picture is drawn, in the shape GSYVideoType says.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public abstract class GSYVideoView extends FrameLayout
        implements IPlayerManager.Listener, TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** -1 until setUp. */
    protected int mCurrentState = -1;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected VideoAllCallBack mVideoAllCallBack;
    protected TextureView mTextureView;
    protected ViewGroup mTextureViewContainer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = this::tick;
    private GSYVideoProgressListener progressListener;
    private Surface surface;
    private int videoWidth;
    private int videoHeight;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout of the view; 0 for the stand-in's own. */
    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
            mTextureViewContainer = findView("surface_container");
        } else {
            mTextureViewContainer = addDefaultViews(context);
        }
        mTextureView = new ShapedTextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        if (mTextureViewContainer != null) {
            mTextureViewContainer.addView(mTextureView, 0, new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /** Builds the stand-in's own layout (getLayoutId() is 0) and returns its surface container. */
    protected ViewGroup addDefaultViews(Context context) {
        FrameLayout container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return container;
    }

    /** A view of the layout by its id's name; null when there is none. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setStateAndUi(int state) {
        mCurrentState = state;
        handler.removeCallbacks(progressTick);
        if (state == CURRENT_STATE_PLAYING) {
            handler.post(progressTick);
        }
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        if (TextUtils.isEmpty(mOriginUrl)) {
            onError("no url");
            return;
        }
        GSYVideoManager.instance().prepare(this, mOriginUrl, mCache, surface);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    public void onVideoPause() {
        IPlayerManager player = player();
        if (player != null && (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Goes on from where it was paused; the player keeps that place, so seek changes nothing. */
    public void onVideoResume(boolean seek) {
        IPlayerManager player = player();
        if (player != null && mCurrentState == CURRENT_STATE_PAUSE) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Closes the player, back to normal. */
    public void onVideoReset() {
        if (GSYVideoManager.instance().getPlayingView() == this) {
            GSYVideoManager.instance().releaseMediaPlayer();
        } else {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    public void seekTo(long position) {
        IPlayerManager player = player();
        if (player != null) {
            player.seekTo(position);
        }
    }

    /** In ms; 0 while nothing is open. */
    public int getDuration() {
        IPlayerManager player = player();
        return player == null ? 0 : (int) player.getDuration();
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** The view the picture is drawn on. */
    public TextureView getRenderProxy() {
        return mTextureView;
    }

    /** Hands the picture now shown to listener (null when there is none). */
    public void taskShotPic(GSYVideoShotListener listener) {
        listener.getBitmap(mTextureView.getBitmap());
    }

    /** Shapes the picture again after GSYVideoType's show type changed. */
    protected void changeTextureViewShowType() {
        mTextureView.requestLayout();
    }

    /** Called while playing, about three times a second. */
    protected void onProgress(int progress, int secProgress, long position, long duration) {
    }

    private IPlayerManager player() {
        GSYVideoManager manager = GSYVideoManager.instance();
        return manager.getPlayingView() == this ? manager.getPlayer() : null;
    }

    private void tick() {
        IPlayerManager player = player();
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
        int buffered = player.getBufferedPercentage();
        onProgress(progress, buffered, position, duration);
        if (progressListener != null) {
            progressListener.onProgress(progress, buffered, position, duration);
        }
        handler.postDelayed(progressTick, 300);
    }

    // the player's events

    @Override
    public void onPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onBufferingChanged(boolean buffering) {
        if (buffering && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (!buffering && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        mTextureView.requestLayout();
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onError(String message) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this, message);
        }
    }

    // the picture's surface

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        IPlayerManager player = player();
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        IPlayerManager player = player();
        if (player != null) {
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    /** As large as its container lets it be in the shape of GSYVideoType's show type (or the video's own). */
    private final class ShapedTextureView extends TextureView {
        ShapedTextureView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            float ratio;
            switch (GSYVideoType.getShowType()) {
                case GSYVideoType.SCREEN_TYPE_16_9: ratio = 16f / 9; break;
                case GSYVideoType.SCREEN_TYPE_4_3: ratio = 4f / 3; break;
                // Every other show type falls back here to the video's own shape, so the picture
                // is letterboxed inside the container. This includes the library's full type,
                // which crops to fill, and its match-full type, which stretches to fill.
                default: ratio = videoWidth > 0 && videoHeight > 0 ? (float) videoWidth / videoHeight : 0;
            }
            if (ratio > 0 && width > 0 && height > 0) {
                if ((float) width / height > ratio) {
                    width = Math.round(height * ratio);
                } else {
                    height = Math.round(width / ratio);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
