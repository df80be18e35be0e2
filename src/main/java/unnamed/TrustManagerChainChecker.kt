package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Trust manager chain checker for a specific trust manager instance.
 */
class TrustManagerChainChecker(
        private val trustManager: X509TrustManager,
        private val extensions: X509TrustManagerExtensions

) : DeviceVersionChecks() {

    /**
     * Equal only when both wrap the same trust manager instance. hashCode uses the identity hash
     * to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is TrustManagerChainChecker && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }

    /**
     * @param host The hostname of the server that sent the chain
     * @param list The cert chain
     * @return List of certs that the TrustManager trusted
     * @throws SSLPeerUnverifiedException if the chain is not trusted
     */
    override fun findRegistrations(host: String, list: List<X509Certificate>): List<X509Certificate> {
        val certificates = list.toTypedArray()
        return try {
            // The chain is checked with auth type "RSA", and the returned list is passed back as
            // the trusted certs.
            extensions.checkServerTrusted(certificates, "RSA", host)
        } catch (e: CertificateException) {
            // Rethrown as the documented exception type, keeping the original as its cause.
            throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
        }
    }
}
