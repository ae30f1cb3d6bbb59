/* Stand-in for GSYVideoPlayer's cache interface (not served): a disk cache that media is read through. */
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

public interface ICacheManager {

    /** Reads through the cache, filling it from upstream. */
    DataSource.Factory cacheDataSourceFactory(Context context, DataSource.Factory upstream);

    void clearCache(Context context);
}
