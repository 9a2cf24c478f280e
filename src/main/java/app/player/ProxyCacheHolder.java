package app.player;

import android.content.Context;

import cache.ProxyCache;

public class ProxyCacheHolder {
    public static ProxyCache proxyInstance;

    public static ProxyCache createProxy(Context context) {
        return new ProxyCache.Builder(context)
                .maxCacheSize(512 * 1024 * 1024)
                .build();
    }

    public static ProxyCache getProxy(Context context) {
        // The context is used only on the first call. Later calls return the cached instance
        // whatever context they pass.
        if (proxyInstance == null) {
            proxyInstance= createProxy(context);
        }
        return proxyInstance;
    }
}
