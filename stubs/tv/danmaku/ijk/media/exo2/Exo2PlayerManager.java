/*
 * Stand-in for GSYVideoPlayer's ExoPlayer back-end (GSYVideoPlayer-exo2, not served): plays through ExoPlayer
 * 2.14 (served). Any url ExoPlayer's default sources take (http(s), HLS, files, content://, rawresource://).
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoSize;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    private SimpleExoPlayer player;

    @Override
    public void initVideoPlayer(Context context, String url, boolean cache, Listener listener) {
        DataSource.Factory dataSource = new DefaultDataSourceFactory(context);
        ICacheManager cacheManager = CacheFactory.getCacheManager();
        if (cache && cacheManager != null) {
            dataSource = cacheManager.cacheDataSourceFactory(context, dataSource);
        }
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            private boolean prepared;

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !prepared) {
                    prepared = true;
                    listener.onPrepared();
                } else if (prepared && (state == Player.STATE_BUFFERING || state == Player.STATE_READY)) {
                    listener.onBufferingChanged(state == Player.STATE_BUFFERING);
                } else if (state == Player.STATE_ENDED) {
                    listener.onCompletion();
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize size) {
                listener.onVideoSizeChanged(size.width, size.height);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                listener.onError(error.getMessage());
            }
        });
        player.setMediaSource(new DefaultMediaSourceFactory(dataSource).createMediaSource(MediaItem.fromUri(Uri.parse(url))));
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    public void setSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    @Override
    public void start() {
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }
}
