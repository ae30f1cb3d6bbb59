/*
 * Stand-in for GSYVideoPlayer's ExoPlayer cache (GSYVideoPlayer-exo2, not served): ExoPlayer's SimpleCache in
 * <cache dir>/exo, least recently used media dropped beyond 512 MB.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;

public class ExoPlayerCacheManager implements ICacheManager {
    private static final long MAX_BYTES = 512L * 1024 * 1024;
    private SimpleCache cache;

    @Override
    public synchronized DataSource.Factory cacheDataSourceFactory(Context context, DataSource.Factory upstream) {
        if (cache == null) {
            cache = new SimpleCache(folder(context), new LeastRecentlyUsedCacheEvictor(MAX_BYTES),
                    new ExoDatabaseProvider(context));
        }
        return new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstream);
    }

    @Override
    public synchronized void clearCache(Context context) {
        if (cache != null) {
            cache.release();
            cache = null;
        }
        SimpleCache.delete(folder(context), new ExoDatabaseProvider(context));
    }

    private static File folder(Context context) {
        return new File(context.getCacheDir(), "exo");
    }
}
