/*
 * Builds the client's TLS from the platform defaults: one X509 trust manager from the default
 * trust store, a TLS socket factory that trusts through that manager, and the default host name
 * verifier.
 */
package https

import java.security.KeyStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The platform's own trust store and host name check, so certificates are verified as usual.
 */
class DefaultHttpsConfig : HttpsConfig {

    private val trustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // A null KeyStore makes the factory load the platform's default trust store.
            init(null as KeyStore?)
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    /**
     * Each call builds a new SSLContext, though all of them share the one trust manager.
     */
    override fun sslSocketFactory(): SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory

    override fun trustManager(): X509TrustManager = trustManager

    override fun hostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
}
