package app.net

import android.util.Log
import a6.u6e5u6dfu6e0_2
import https.DefaultHttpsConfig
import https.HttpsConfig
import y6.u6e5u6dfu6df_2
import y6.u6e5u6dfu6e2_2
import y6.u6e5u6e1u6e1_2
import app.network.u6e5u6e0u6e8_2
import app.network.u6e5u6e1u6e0_2
import z6.u6e5_2

/**
 * The client and Retrofit instance are built on the first service() call, and each service class
 * is then served from the cache.
 */
class ServiceClient(builder: Builder) : ApiFactory() {

    private var baseUrl = ""
    private var httpsConfig: HttpsConfig
    private var interceptors: List<u6e5u6e0u6e8_2>
    private var timeout = 0L
    private var okHttpClient: u6e5u6e1u6e0_2? = null
    private var retrofit: u6e5u6e1u6e1_2? = null
    private val serviceCache = HashMap<Class<*>, Any>()
    private var callAdapter: u6e5u6dfu6df_2.u6e5_2? = null
    private var converter: u6e5u6dfu6e2_2.u6e5_2

    init {
        baseUrl = builder.baseUrl
        httpsConfig = builder.httpsConfig
        // The logger is appended to the builder's own list after the caller's interceptors, so it
        // runs last among them and sees the request as they leave it.
        builder.interceptors.run {
            // Logs the URL of every outgoing request
            add(u6e5u6e0u6e8_2 { chain ->
                val request = chain.`ۥ۟`()
                Log.e("request", "request URL = ${request.`ۥ۟ۦ`()}")
                chain.ۥ(request)
            })
            interceptors = u6e5u6dfu6e0_2.`ۥۢۨ`(this)
        }
        timeout = builder.timeout
        callAdapter = builder.callAdapter
        converter = builder.converter
    }

    fun <S> service(serviceClass: Class<S>): S {
        if (serviceCache.containsKey(serviceClass)) {
            return serviceCache[serviceClass] as S
        }

        if (retrofit == null) {
            initClients()
        }

        val serviceObj = retrofit?.`ۥ۟`(serviceClass)
        // A null result is not cached, so the next call tries again.
        serviceObj?.run {
            serviceCache[serviceClass] = this
        }

        return serviceObj as S
    }

    private fun initClients() {
        okHttpClient = createOkHttpClient(httpsConfig, interceptors, timeout)
        retrofit = createRetrofit(baseUrl, okHttpClient!!, converter, callAdapter)
    }

    class Builder {
        internal var baseUrl = ""
        /**
         * No setter here, so DefaultHttpsConfig is always used.
         */
        internal var httpsConfig: HttpsConfig = DefaultHttpsConfig()
        internal val interceptors: MutableList<u6e5u6e0u6e8_2> = ArrayList()
        /**
         * No setter here, so 15000 ms is the value passed to createOkHttpClient.
         */
        internal var timeout = 15000L
        internal var converter: u6e5u6dfu6e2_2.u6e5_2 = u6e5_2.`ۥ۟`()
        /**
         * No setter here, so this stays null and no call adapter is registered.
         */
        internal var callAdapter: u6e5u6dfu6df_2.u6e5_2? = null

        fun baseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun addInterceptor(interceptor: u6e5u6e0u6e8_2): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun converter(converter: u6e5u6dfu6e2_2.u6e5_2): Builder {
            this.converter = converter
            return this
        }

        fun build(): ServiceClient {
            return ServiceClient(this)
        }
    }
}
