/*
 * Keeps one ExoPlayer SimpleCache for the whole process, in the app's cache directory, capped at
 * 512 MB with least-recently-used eviction; initialize must run before getCache, which throws
 * until then.
 */
package app.util3

import android.content.Context
import app.bean.AppLogger
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object VideoCacheManager {
    private var simpleCache: SimpleCache? = null

    fun initialize(context: Context) {
        // Once a cache exists, later calls do nothing, so the first caller's context picks the
        // cache directory.
        if (simpleCache == null) {
            //缓存目录：放在 cacheDir
            val cacheDir = File(context.cacheDir, "exo_video_cache")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            //缓存大小 512MB
            val MAX_CACHE_SIZE = 512 * 1024 * 1024L

            //使用 LeastRecentlyUsedCacheEvictor 清理策略
            simpleCache = SimpleCache(
                cacheDir,
                LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE)
            )
            AppLogger.log("VideoCacheManager", "cache = $simpleCache")
        }
    }

    fun getCache(): SimpleCache {
        // Throws IllegalStateException rather than returning null when initialize has not run.
        return simpleCache ?: throw IllegalStateException("Cache not initialized!")
    }
}
