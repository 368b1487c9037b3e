// Stands in for the device's "AndroidKeyStore" (the platform's key store, which the JVM under Robolectric lacks):
// an in-memory key store under that name, empty until a key is put in, as on a device without a biometric key. Its
// EC key pair generator makes a software pair for a KeyGenParameterSpec and keeps it under the spec's alias with a
// self-signed certificate of the public key, as the device's key store keeps the pairs it makes.
package com.finance.investing.pritatec.start

import android.security.keystore.KeyGenParameterSpec
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap

object AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore stand-in") {
    private fun readResolve(): Any = AndroidKeyStoreStandIn

    init {
        put("KeyStore.AndroidKeyStore", Spi::class.java.name)
        put("KeyPairGenerator.EC", EcPairs::class.java.name)
    }

    /**
     * Installs the provider: this one, which the key store's and generator's classes (those of the calling Robolectric
     * sandbox, whose Android classes the specs are) belong to.
     */
    fun install() {
        if (Security.getProvider(name) !== this) {
            Security.removeProvider(name)
            Security.addProvider(this)
        }
    }

    private class Entry(val key: Key?, val chain: Array<Certificate>?, val created: Date = Date())

    private val storedEntries = ConcurrentHashMap<String, Entry>()

    /** Empties the key store, as a fresh install's. */
    fun empty() = storedEntries.clear()

    class Spi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = storedEntries[alias]?.key
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = storedEntries[alias]?.chain
        override fun engineGetCertificate(alias: String): Certificate? = storedEntries[alias]?.chain?.firstOrNull()
        override fun engineGetCreationDate(alias: String): Date? = storedEntries[alias]?.created
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { storedEntries[alias] = Entry(key, chain) }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException("protected key bytes")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) { storedEntries[alias] = Entry(null, arrayOf(cert)) }
        override fun engineDeleteEntry(alias: String) { storedEntries.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(storedEntries.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = storedEntries.containsKey(alias)
        override fun engineSize(): Int = storedEntries.size
        override fun engineIsKeyEntry(alias: String): Boolean = storedEntries[alias]?.key != null
        override fun engineIsCertificateEntry(alias: String): Boolean = storedEntries[alias]?.let { it.key == null } == true
        override fun engineGetCertificateAlias(cert: Certificate): String? = storedEntries.entries.firstOrNull { it.value.chain?.firstOrNull() == cert }?.key
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** The EC pair generator: a software pair on the spec's curve, kept under the spec's alias. */
    class EcPairs : KeyPairGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec

        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun generateKeyPair(): KeyPair {
            val pair = KeyPairGenerator.getInstance("EC").apply { spec.algorithmParameterSpec?.let { initialize(it) } }.generateKeyPair()
            storedEntries[spec.keystoreAlias] = Entry(pair.private, arrayOf(selfSigned(pair, spec.keystoreAlias)))
            return pair
        }

        private fun selfSigned(pair: KeyPair, alias: String): Certificate {
            val name = X500Name("CN=$alias")
            val algorithm = AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256)
            val tbs = V3TBSCertificateGenerator().apply {
                setSerialNumber(ASN1Integer(System.nanoTime()))
                setIssuer(name)
                setSubject(name)
                setStartDate(Time(Date()))
                setEndDate(Time(Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000)))
                setSignature(algorithm)
                setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.public.encoded))
            }.generateTBSCertificate()
            val signed = Signature.getInstance("SHA256withECDSA").run { initSign(pair.private); update(tbs.encoded); sign() }
            val der = DERSequence(arrayOf<ASN1Encodable>(tbs, algorithm, DERBitString(signed))).encoded
            return CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream())
        }
    }
}
