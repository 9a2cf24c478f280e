/*
 * Builds the OkHttp client and the Retrofit instance from a TLS setup, interceptors, timeout, base
 * URL and factories. ServiceClient passes the client from createOkHttpClient to createRetrofit.
 */
package app.net

import com.ellerix.kidsguard.net.StringConverterFactory
import https.HttpsConfig
import java.util.concurrent.TimeUnit
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

open class ApiFactory {
    fun createOkHttpClient(httpsConfig: HttpsConfig, interceptors: List<Interceptor>, timeout: Long): OkHttpClient {

        // All three timeouts are set to the timeout argument, in milliseconds
        val builder = OkHttpClient.Builder()
                .sslSocketFactory(httpsConfig.sslSocketFactory(), httpsConfig.trustManager())
                .hostnameVerifier(httpsConfig.hostnameVerifier())
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)

        // Interceptors are added as application interceptors in list order, which is also the
        // order OkHttp runs them in.
        builder.interceptors().addAll(interceptors)
        return builder.build()
    }

    fun createRetrofit(baseUrl: String,
                       okHttpClient: OkHttpClient,
                       converter: Converter.Factory,
                       callAdapter: CallAdapter.Factory?): Retrofit {
        val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)

        // The call adapter factory is registered only when one is given; otherwise only Retrofit's
        // built-in adapters apply.
        callAdapter?.run {
            builder.addCallAdapterFactory(callAdapter)
        }

        // Retrofit asks converter factories in the order they were added, so
        // StringConverterFactory is reached only for types the given converter declines.
        return builder
                .addConverterFactory(converter)
                .addConverterFactory(StringConverterFactory())
                .build()

    }

}
