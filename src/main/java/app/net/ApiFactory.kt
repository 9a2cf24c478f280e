package app.net

import com.ellerix.kidsguard.net.StringConverterFactory
import https.HttpsConfig
import java.util.concurrent.TimeUnit
import y6.u6e5u6dfu6df_2
import y6.u6e5u6dfu6e2_2
import y6.u6e5u6e1u6e1_2
import app.network.u6e5u6e0u6e8_2
import app.network.u6e5u6e1u6e0_2

open class ApiFactory {
    fun createOkHttpClient(httpsConfig: HttpsConfig, interceptors: List<u6e5u6e0u6e8_2>, timeout: Long): u6e5u6e1u6e0_2 {

        // All three timeouts are set to 0; the timeout argument is not applied
        val builder = u6e5u6e1u6e0_2.u6e5_2()
                .`ۥۤ`(httpsConfig.sslSocketFactory(), httpsConfig.trustManager())
                .`ۥۢۡ`(httpsConfig.hostnameVerifier())
                .`ۥ۟۠`(0L, TimeUnit.MILLISECONDS)
                .`ۥۢۤ`(0L, TimeUnit.MILLISECONDS)
                .`ۥۤ۟`(0L, TimeUnit.MILLISECONDS)

        // Caller interceptors are appended in list order, after the TLS, hostname and timeout
        // settings.
        builder.`ۥۢۢ`().addAll(interceptors)
        return builder.`ۥ۟`()
    }

    fun createRetrofit(baseUrl: String,
                       okHttpClient: u6e5u6e1u6e0_2,
                       converter: u6e5u6dfu6e2_2.u6e5_2,
                       callAdapter: u6e5u6dfu6df_2.u6e5_2?): u6e5u6e1u6e1_2 {
        val builder = u6e5u6e1u6e1_2.u6e5u6df_2()
                .`ۥ۟۟`(baseUrl)
                .`ۥۣ۟`(okHttpClient)

        // Optional: with a null callAdapter no adapter is registered.
        callAdapter?.run {
            builder.ۥ(callAdapter)
        }

        // The supplied converter is registered ahead of StringConverterFactory, so it is offered
        // each type first.
        return builder
                .`ۥ۟`(converter)
                .`ۥ۟`(StringConverterFactory())
                .`ۥ۟ۡ`()

    }

}
