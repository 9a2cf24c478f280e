/*
 * Builds ExoPlayer data source factories that play media through the cache returned by
 * VideoCacheManager.getCache(), fetching misses from an upstream source and writing them back into
 * the cache. The two builders share the same cache-write settings (5 MB fragments, 20 KB buffer),
 * the ignore-on-error flag and a logging listener. They differ only in the upstream: one uses a
 * bare HTTP source, the other wraps that HTTP source in DefaultDataSource. Each call returns a new
 * factory.
 */
package app.util3

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import app.bean.AppLogger
import com.ellerix.main.App

object CacheDataSourceFactory {
    fun createHttpCacheFactory(): DataSource.Factory {
        val upstreamDataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)

        // With FLAG_IGNORE_CACHE_ON_ERROR, a cache read failure makes the rest of that request
        // bypass the cache and read from upstream instead of failing playback.
        return CacheDataSource.Factory()
            .setCache(VideoCacheManager.getCache())
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .setCacheWriteDataSinkFactory(
                CacheDataSink.Factory()
                    .setCache(VideoCacheManager.getCache())
                    .setFragmentSize(5 * 1024 * 1024) // 5MB
                    .setBufferSize(20 * 1024)
            )
            .setEventListener(object : CacheDataSource.EventListener {
                // The reason is one of CacheDataSource's CACHE_IGNORED_REASON constants, logged as
                // a raw int.
                override fun onCacheIgnored(reason: Int) {
                    AppLogger.d("Cache", "Cache ignored, reason: $reason")
                }

                // Only the bytes served from the cache are logged; cacheSizeBytes is not used.
                override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
                    AppLogger.d("Cache", "Read $cachedBytesRead bytes from cache")
                }
            })
    }

    fun createDefaultCacheFactory(): DataSource.Factory {
        // DefaultDataSource needs a Context to resolve asset and content URIs, so the application
        // instance is used.
        val context = App.getInstance()
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)

        // http and https URIs go to httpDataSourceFactory, while file, asset and content URIs are
        // read locally, so this factory also caches non-network media.
        val upstreamDataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)

        return CacheDataSource.Factory()
            .setCache(VideoCacheManager.getCache())
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .setCacheWriteDataSinkFactory(
                CacheDataSink.Factory()
                    .setCache(VideoCacheManager.getCache())
                    .setFragmentSize(5 * 1024 * 1024) // 5MB
                    .setBufferSize(20 * 1024)
            )
            .setEventListener(object : CacheDataSource.EventListener {
                override fun onCacheIgnored(reason: Int) {
                    AppLogger.d("Cache", "Cache ignored, reason: $reason")
                }

                override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
                    AppLogger.d("Cache", "Read $cachedBytesRead bytes from cache")
                }
            })
    }
}
