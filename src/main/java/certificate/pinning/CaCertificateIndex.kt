/*
 * Indexes CA certificates by subject name. `findIssuer` picks the first certificate under the
 * cert's issuer name whose public key verifies the cert's signature. Equality compares the
 * indexes.
 */
package certificate.pinning

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

public class CaCertificateIndex(vararg caCerts: X509Certificate) : CertificateIssuerIndex {
  private val certsByIssuer = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>().apply {
    for (caCert in caCerts) {
      // Certificates sharing a subject are kept in insertion order, and duplicates are dropped.
      getOrPut(caCert.subjectX500Principal) { LinkedHashSet() }.add(caCert)
    }
  }

  override fun findIssuer(cert: X509Certificate): X509Certificate? {
    val issuer = cert.issuerX500Principal
    return certsByIssuer[issuer]?.firstOrNull {
      // A failed verification throws, so that candidate is skipped and the next is tried.
      try {
        cert.verify(it.publicKey)
        true
      } catch (e: Exception) {
        false
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    return other === this || other is CaCertificateIndex && other.certsByIssuer == certsByIssuer
  }

  override fun hashCode(): Int {
    return certsByIssuer.hashCode()
  }
}
