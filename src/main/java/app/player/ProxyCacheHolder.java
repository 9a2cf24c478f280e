/*
 * Holds one shared HttpProxyCacheServer in a public static field and builds it lazily on the first
 * getProxy call.
 */
package app.player;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class ProxyCacheHolder {
    public static HttpProxyCacheServer proxyInstance;

    public static HttpProxyCacheServer createProxy(Context context) {
        // The cache cap is 512 * 1024 * 1024 = 536,870,912 bytes, which still fits in an int.
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(512 * 1024 * 1024)
                .build();
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // Only the first call's context builds the server, and later calls ignore their context.
        if (proxyInstance == null) {
            proxyInstance= createProxy(context);
        }
        return proxyInstance;
    }
}
