/*
 * Supplies OkHttp's TLS pieces built from the platform defaults. Trust managers come from the
 * default TrustManagerFactory, the socket factory comes from an SSLContext initialized with them,
 * and the hostname verifier is the default one. Each getter builds new objects on every read.
 */
package com.telravel.app.data.source.remote.network

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

object SSLSocketClient {

    @get:JvmName("getSSLSocketFactory")
    val sslSocketFactory: SSLSocketFactory
        get() {
            try {
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustManager, SecureRandom())
                return sslContext.socketFactory
            } catch (e: Exception) {
                // Initialization failures surface as unchecked exceptions, so building the HTTP
                // client fails with them.
                throw RuntimeException(e)
            }
        }

    // Trust managers backed by the system's default trust store
    val trustManager: Array<TrustManager>
        get() {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            return factory.trustManagers
        }

    val hostnameVerifier: HostnameVerifier
        get() = HttpsURLConnection.getDefaultHostnameVerifier()
}
