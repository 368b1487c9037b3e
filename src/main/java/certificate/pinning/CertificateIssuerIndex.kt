package certificate.pinning

import java.security.cert.X509Certificate

/** Finds the trusted CA certificate that issued, and signed, a given certificate. */
interface CertificateIssuerIndex {
    fun findIssuer(cert: X509Certificate): X509Certificate?
}
