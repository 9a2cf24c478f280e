package app.net

import android.util.Log
import okhttp3.internal.toImmutableList
import https.DefaultHttpsConfig
import https.HttpsConfig
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The client and Retrofit instance are built on the first create() call, and each service class
 * is then served from the cache.
 */
class ServiceClient(builder: Builder) : ApiFactory() {

    private var baseUrl = ""
    private var httpsConfig: HttpsConfig
    private var interceptors: List<Interceptor>
    private var timeout = 0L
    private var okHttpClient: OkHttpClient? = null
    private var retrofit: Retrofit? = null
    private val serviceCache = HashMap<Class<*>, Any>()
    private var callAdapter: CallAdapter.Factory? = null
    private var converter: Converter.Factory

    init {
        baseUrl = builder.baseUrl
        httpsConfig = builder.httpsConfig
        // The logger is appended to a copy of the builder's list after the caller's interceptors, so it
        // runs last among them and sees the request as they leave it.
        builder.interceptors.toMutableList().run {
            // Sends every request to the local server when its setting is set
            add(HostOverride)
            // Logs the URL of every outgoing request
            add(Interceptor { chain ->
                val request = chain.request()
                Log.e("request", "request URL = ${request.url}")
                chain.proceed(request)
            })
            interceptors = toImmutableList()
        }
        timeout = builder.timeout
        callAdapter = builder.callAdapter
        converter = builder.converter
    }

    fun <S> create(serviceClass: Class<S>): S {
        if (serviceCache.containsKey(serviceClass)) {
            return serviceCache[serviceClass] as S
        }

        if (retrofit == null) {
            initClients()
        }

        val serviceObj = retrofit?.create(serviceClass)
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
        internal val interceptors: MutableList<Interceptor> = ArrayList()
        /**
         * No setter here, so 15000 ms is the value passed to createOkHttpClient.
         */
        internal var timeout = 15000L
        internal var converter: Converter.Factory = MoshiConverterFactory.create()
        /**
         * No setter here, so this stays null and no call adapter is registered.
         */
        internal var callAdapter: CallAdapter.Factory? = null

        fun baseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun addConverterFactory(converter: Converter.Factory): Builder {
            this.converter = converter
            return this
        }

        fun build(): ServiceClient {
            return ServiceClient(this)
        }
    }
}
