/*
 * Builds the OkHttp client builder the app starts from, adding TLS 1.2 support only on Android
 * versions below 5.1. There it makes a TLSv1.2 SSLContext over the default trust store, wraps its
 * socket factory in Tls12SocketFactory so each new socket has every supported protocol enabled,
 * and lists connection specs for OkHttp to try in order.
 */
package com.velleza.android.kotlin.api.tls

import android.os.Build
import com.velleza.android.kotlin.common.logging.Logger
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * A client builder that speaks TLS 1.2. Android 4.4 and 5.0 support it but leave it switched off,
 * so there the sockets get it switched on; if that fails the plain builder is returned and the
 * failure is logged.
 */
fun enableTls12(logger: Logger): OkHttpClient.Builder {
    val builder = OkHttpClient.Builder()
    // API 22 and up needs no change, so the default builder is returned untouched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        return builder
    }
    try {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        // Throws if no X509TrustManager is present; the catch below then returns the builder
        // unchanged.
        val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, arrayOf(trustManager), null)
        val tls12 = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build()
        // The trust manager is passed with the factory so OkHttp uses the one that matches it; the
        // specs put the TLS 1.2-only spec first, then COMPATIBLE_TLS, then CLEARTEXT so plain http
        // stays allowed.
        builder.sslSocketFactory(Tls12SocketFactory(sslContext.socketFactory), trustManager)
                .connectionSpecs(listOf(tls12, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
    } catch (e: Exception) {
        logger.logWarningException(e, "Could not enable TLS 1.2")
    }
    return builder
}

/**
 * Switches on every protocol the socket supports, TLS 1.2 among them; the connection specs then
 * pick which of them are used.
 */
private class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
            enable(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket = enable(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
            enable(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket = enable(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
            enable(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Changes only SSLSocket instances; any other socket passes through as it is.
     */
    private fun enable(socket: Socket): Socket {
        if (socket is SSLSocket) {
            socket.enabledProtocols = socket.supportedProtocols
        }
        return socket
    }
}
