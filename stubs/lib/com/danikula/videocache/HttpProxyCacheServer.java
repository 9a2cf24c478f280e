package com.danikula.videocache;

import android.content.Context;

/**
 * Stand-in for danikula's AndroidVideoCache (not served): a pass-through that caches nothing;
 * its Builder keeps the size limit it is given.
 */
public class HttpProxyCacheServer {
    private final long maxCacheSize;

    HttpProxyCacheServer(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public static class Builder {
        private long maxCacheSize;

        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(maxCacheSize);
        }
    }
}
