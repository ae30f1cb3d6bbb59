/*
 * Part of the cloud stand-in (see CloudServer): the real cloud is reached over TLS where the app
 * names the scheme itself (the websocket's wss://, the S3 uploads' https://). The stand-in's one
 * port therefore speaks both: a connection whose first byte opens a TLS handshake is served over
 * TLS with the stand-in's own certificate (for 127.0.0.1 and localhost), any other one as plain
 * HTTP. The host trusts that certificate as a phone trusts the cloud's (see trustStore).
 */
package stub.cloud

import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.io.PushbackInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.SocketTimeoutException
import java.security.KeyStore
import javax.net.ServerSocketFactory
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

object CloudTls {

    /** First byte of a TLS record carrying a handshake (ClientHello). */
    private const val TLS_HANDSHAKE = 0x16

    val certificate: HeldCertificate by lazy {
        HeldCertificate.Builder()
            .commonName("cloud stand-in")
            .addSubjectAlternativeName("127.0.0.1")
            .addSubjectAlternativeName("localhost")
            .rsa2048()
            .build()
    }

    private val sslSocketFactory: SSLSocketFactory by lazy {
        HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory()
    }

    /** A trust store (JKS, no password needed to read it) holding the stand-in's certificate, for the host to trust. */
    fun trustStore(file: File): File {
        val store = KeyStore.getInstance("JKS").apply {
            load(null, null)
            setCertificateEntry("cloud", certificate.certificate)
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { store.store(it, "cloud".toCharArray()) }
        return file
    }

    fun serverSocketFactory(): ServerSocketFactory = object : ServerSocketFactory() {
        override fun createServerSocket(): ServerSocket = TlsOrPlainServerSocket()
        override fun createServerSocket(port: Int): ServerSocket =
            TlsOrPlainServerSocket().apply { bind(InetSocketAddress(port)) }
        override fun createServerSocket(port: Int, backlog: Int): ServerSocket =
            TlsOrPlainServerSocket().apply { bind(InetSocketAddress(port), backlog) }
        override fun createServerSocket(port: Int, backlog: Int, address: InetAddress?): ServerSocket =
            TlsOrPlainServerSocket().apply { bind(InetSocketAddress(address, port), backlog) }
    }

    private class TlsOrPlainServerSocket : ServerSocket() {
        override fun accept(): Socket {
            val raw = Socket()
            implAccept(raw)
            val input = PushbackInputStream(raw.getInputStream(), 1)
            // Every client here speaks first; one that stays silent is served as plain HTTP.
            val first = try {
                raw.soTimeout = 5_000
                input.read()
            } catch (e: SocketTimeoutException) {
                -1
            } finally {
                raw.soTimeout = 0
            }
            if (first >= 0) input.unread(first)
            val plain = PlainSocket(raw, input)
            if (first != TLS_HANDSHAKE) return plain
            return (sslSocketFactory.createSocket(plain, raw.inetAddress.hostAddress, raw.port, true) as SSLSocket).apply {
                useClientMode = false
            }
        }
    }

    /** The accepted socket with the byte read to tell TLS from plain HTTP put back in front. */
    private class PlainSocket(private val raw: Socket, private val input: InputStream) : Socket() {
        override fun getInputStream(): InputStream = input
        override fun getOutputStream(): OutputStream = raw.getOutputStream()
        override fun close() = raw.close()
        override fun isClosed(): Boolean = raw.isClosed
        override fun isConnected(): Boolean = raw.isConnected
        override fun isBound(): Boolean = raw.isBound
        override fun isInputShutdown(): Boolean = raw.isInputShutdown
        override fun isOutputShutdown(): Boolean = raw.isOutputShutdown
        override fun shutdownInput() = raw.shutdownInput()
        override fun shutdownOutput() = raw.shutdownOutput()
        override fun getInetAddress(): InetAddress? = raw.inetAddress
        override fun getLocalAddress(): InetAddress = raw.localAddress
        override fun getPort(): Int = raw.port
        override fun getLocalPort(): Int = raw.localPort
        override fun getRemoteSocketAddress(): SocketAddress? = raw.remoteSocketAddress
        override fun getLocalSocketAddress(): SocketAddress? = raw.localSocketAddress
        override fun setSoTimeout(timeout: Int) { raw.soTimeout = timeout }
        override fun getSoTimeout(): Int = raw.soTimeout
        override fun setTcpNoDelay(on: Boolean) { raw.tcpNoDelay = on }
        override fun getTcpNoDelay(): Boolean = raw.tcpNoDelay
        override fun setKeepAlive(on: Boolean) { raw.keepAlive = on }
        override fun getKeepAlive(): Boolean = raw.keepAlive
        override fun toString(): String = raw.toString()
    }
}
