package https

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * The TLS settings that ApiFactory hands to the OkHttp client builder.
 */
interface HttpsConfig {
    fun sslSocketFactory(): SSLSocketFactory

    fun trustManager(): X509TrustManager

    fun hostnameVerifier(): HostnameVerifier
}
