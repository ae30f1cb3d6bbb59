/*
 * Shows a list of Gallery items as ViewPager pages. Photo items get a layout that Glide fills; any
 * other type gets a video layout with a VideoView, a preview image and a play button. The pager
 * calls instantiateItem and destroyItem to create and release pages, and setPrimaryItem records
 * the visible page. Callers fetch that page with getPrimaryItem2 and hand it to startOrPause,
 * seekToPause or seekTo. Playback changes and progress go out through VideoPlayStateListener, and
 * progress is polled by a background thread started each time playback starts. stopAllVideoView
 * and pauseAllVideoView walk the container saved by instantiateItem, so at least one page must
 * have been instantiated before either is called.
 */
package com.briririo.smarthome.compgallery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.briririo.smarthome.compgallery.R;
import com.briririo.smarthome.utils.Gallery;
import com.bumptech.glide.Glide;
import com.vlog.ViseLog;

import java.util.List;

public class BrowserPagerAdapter2 extends PagerAdapter {
    private List<Gallery> list;
    private Context context;
    /**
     * Root view of the page the pager last made primary; null until setPrimaryItem has run with a
     * View.
     */
    private View mCurrentView = null;
    private VideoPlayStateListener videoPlayStateListener;
    private ViewLoadListener viewLoadListener;
    private String mModelCode = null;
    /**
     * Pager container captured on each instantiateItem call; stopAllVideoView and
     * pauseAllVideoView walk its children, which are the pages currently attached.
     */
    private ViewGroup viewGroup;

    public BrowserPagerAdapter2(Context context, List<Gallery> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        ViseLog.i("setPrimaryItem");
        if (object instanceof View) {
            ViseLog.i("setPrimaryItem object");
            mCurrentView = (View) object;
        }
        if (viewLoadListener != null) {
            viewLoadListener.onViewLoadFinish();
        }
    }

    public View getPrimaryItem2() {
        return mCurrentView;
    }

    @Override
    public int getItemPosition(@NonNull Object object){
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
        this.viewGroup = viewGroup;
        View view;
        Gallery gallery = list.get(position);
        if (Gallery.FileType.photo == gallery.getType()) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_browser_photo, viewGroup, false);
            ImageView ivPhoto = view.findViewById(R.id.iv_photo);
            // Photos load from the Uri first, then the full-quality path, then the plain path; if
            // all three are missing or empty, the ImageView stays blank.
            if (gallery.getUri() != null) {
                Glide.with(context).load(gallery.getUri()).into(ivPhoto);
            } else if (!TextUtils.isEmpty(gallery.getFullQualityPath())) {
                Glide.with(context).load(gallery.getFullQualityPath()).into(ivPhoto);
            } else if (!TextUtils.isEmpty(gallery.getPath())) {
                Glide.with(context).load(gallery.getPath()).into(ivPhoto);
            }
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_browser_video, viewGroup, false);
            VideoView videoView = view.findViewById(R.id.vv_video);
            ImageView ivPhoto = view.findViewById(R.id.iv_photo);
            // Videos use the Uri when present and otherwise the path. Glide loads a frame of the
            // same source into iv_photo, which serves as the preview until the player is prepared.
            if (gallery.getUri() != null) {
                videoView.setVideoURI(gallery.getUri());
                Glide.with(context).load(gallery.getUri()).into(ivPhoto);
            } else {
                videoView.setVideoPath(gallery.getPath());
                Glide.with(context).load(gallery.getPath()).into(ivPhoto);
            }
            ImageView ivPlay = view.findViewById(R.id.iv_play);
            // Effectively final copy so that the lambda can pass this page's root to startOrPause.
            View finalView = view;
            ivPlay.setOnClickListener(v->{
                startOrPause(finalView);
            });
            videoView.setOnClickListener(v->{
                if (videoPlayStateListener != null) {
                    videoPlayStateListener.onTouchView();
                }
            });
            videoView.setOnPreparedListener(mp -> {
                //视频加载完成回调,隐藏预览
                ivPhoto.setVisibility(View.GONE);
                ViseLog.i("Video is Prepared");
            });
            // On completion the video rewinds to its start, the play button comes back, and the
            // listener gets progress 0 followed by a pause, so the page is ready to play again.
            videoView.setOnCompletionListener(mp->{
                ivPlay.setVisibility(View.VISIBLE);
                videoView.seekTo(0);
                if (videoPlayStateListener != null) {
                    videoPlayStateListener.onProgress(0, 0f);
                    videoPlayStateListener.onPausePlay();
                }
            });
        }
        // The tag records the adapter position this page was built for.
        view.setTag(position);
        // PagerAdapter leaves attaching the page to instantiateItem, so the page has to be added
        // here or it would never be shown.
        viewGroup.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View v = (View) object;
        VideoView videoView = v.findViewById(R.id.vv_video);
        if (videoView != null){
            videoView.suspend();
        }
        container.removeView((View) object);
    }

    /**
     * Pauses and rewinds every attached page whose video is playing, then shows its preview and
     * play button again. onPausePlay is sent once at the end, even when nothing was playing.
     */
    public void stopAllVideoView(){
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i ++){
            View view = viewGroup.getChildAt(i);
            VideoView videoView = view.findViewById(R.id.vv_video);
            if (videoView!= null && videoView.isPlaying()){
                videoView.pause();
                videoView.seekTo(0);
                ImageView play = view.findViewById(R.id.iv_play);
                ImageView photo = view.findViewById(R.id.iv_photo);
                photo.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
            }
        }
        if (videoPlayStateListener != null){
            videoPlayStateListener.onPausePlay();
        }
    }

    /**
     * Like stopAllVideoView, but keeps the playback position and leaves the preview hidden; only
     * the play button is shown again.
     */
    public void pauseAllVideoView(){
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i ++){
            View view = viewGroup.getChildAt(i);
            VideoView videoView = view.findViewById(R.id.vv_video);
            if (videoView != null&&videoView.isPlaying()){
                videoView.pause();
                ImageView imgPlay = view.findViewById(R.id.iv_play);
                imgPlay.setVisibility(View.VISIBLE);
            }
        }
        if (videoPlayStateListener != null){
            videoPlayStateListener.onPausePlay();
        }
    }

    /**
     * Expects a page root from this adapter; on a photo page there is no VideoView, so nothing
     * happens. Switching to play also starts a new progress thread, which ends on its own once the
     * video stops playing.
     */
    public void startOrPause(View view) {
        VideoView videoView = view.findViewById(R.id.vv_video);
        ImageView imgPlay = view.findViewById(R.id.iv_play);
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
                if (videoPlayStateListener != null){
                    videoPlayStateListener.onPausePlay();
                }
                imgPlay.setVisibility(View.VISIBLE);
            } else {
                videoView.setVisibility(View.VISIBLE);
                videoView.start();
                if (videoPlayStateListener != null){
                    videoPlayStateListener.onStartPlay();
                }
                startProgress(videoView);
                imgPlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pauses without touching the play button and without sending onPausePlay. seekTo ignores a
     * playing video, so pausing here is what lets a later seekTo take effect.
     */
    public void seekToPause(View view){
        VideoView videoView = view.findViewById(R.id.vv_video);
        if (videoView != null&&videoView.isPlaying()){
            videoView.pause();
        }
    }

    /**
     * position is in milliseconds, as VideoView.seekTo expects. Nothing happens while the video is
     * playing, and with isPlay false the video is only repositioned and stays paused.
     */
    public void seekTo(View view, int position, boolean isPlay){
        VideoView videoView = view.findViewById(R.id.vv_video);
        ImageView imgPlay = view.findViewById(R.id.iv_play);
        if (videoView != null&& !videoView.isPlaying()){
            videoView.setVisibility(View.VISIBLE);
            ViseLog.e(position);
            videoView.seekTo(position);
            if (isPlay){
                videoView.start();
                if (videoPlayStateListener != null){
                    videoPlayStateListener.onStartPlay();
                }
                startProgress(videoView);
                imgPlay.setVisibility(View.GONE);
            }
        }
    }

    // Polls the playback position and reports progress roughly once per second while playing
    private void startProgress(VideoView videoView){
        // The loop runs off the main thread, so onProgress is called on this worker thread; a
        // listener that updates views must post that work to the main thread itself.
        new Thread(()->{
            try {
                ViseLog.i("currentPosition:"+videoView.getCurrentPosition());
                Thread.sleep(100);
                int currentProgress = 0;
                while (videoView.isPlaying()){
                    int current = videoView.getCurrentPosition();
                    // A report is sent only when playback is more than 1000 ms past the last
                    // report, and the first report needs current above 1000. Example: with a
                    // duration of 20000, a read of 1050 reports 0.0525 and sets currentProgress to
                    // 1050, so the next report waits until current exceeds 2050.
                    if (current - currentProgress > 1000){
                        currentProgress = current;
                        float progress = (float) current / videoView.getDuration();
                        // Reading the field into a local means a concurrent
                        // setVideoPlayStateListener(null) between the null check and the call
                        // cannot cause a NullPointerException.
                        VideoPlayStateListener listener = videoPlayStateListener;
                        if (listener != null) {
                            listener.onProgress(current, progress);
                        }
                    }
                }
                ViseLog.i("startProgress cancel");
            }catch (InterruptedException e){
                ViseLog.i(e.getMessage());
            }
        }).start();
    }

    public interface VideoPlayStateListener {
        void onStartPlay();
        void onPausePlay();
        /**
         * position is the playback position in milliseconds, and per is that position divided by
         * the duration.
         */
        void onProgress(int position, float per);
        /**
         * Sent when the video surface itself is tapped, as opposed to the play button.
         */
        void onTouchView();
    }

    public void setVideoPlayStateListener(VideoPlayStateListener listener) {
        videoPlayStateListener = listener;
    }

    public interface ViewLoadListener {
        /**
         * Fired from setPrimaryItem each time the pager calls it.
         */
        void onViewLoadFinish();
    }

    public void setOnLoadViewFinished(ViewLoadListener viewLoadListener) {
        this.viewLoadListener = viewLoadListener;
    }
}
