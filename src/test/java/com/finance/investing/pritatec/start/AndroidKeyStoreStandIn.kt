// Stands in for the device's "AndroidKeyStore" (the platform's key store, which the JVM under Robolectric lacks):
// an in-memory key store under that name, empty until a key is put in, as on a device without a biometric key.
package com.finance.investing.pritatec.start

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import java.util.Date
import java.util.Enumeration

object AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore stand-in") {
    private fun readResolve(): Any = AndroidKeyStoreStandIn

    init {
        put("KeyStore.AndroidKeyStore", Spi::class.java.name)
    }

    /** Installs the provider (once per process). */
    fun install() {
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    private val store: KeyStore by lazy { KeyStore.getInstance("PKCS12").apply { load(null, null) } }

    class Spi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = store.getKey(alias, password)
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = store.getCertificateChain(alias)
        override fun engineGetCertificate(alias: String): Certificate? = store.getCertificate(alias)
        override fun engineGetCreationDate(alias: String): Date? = store.getCreationDate(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) = store.setKeyEntry(alias, key, password, chain)
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = store.setKeyEntry(alias, key, chain)
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = store.setCertificateEntry(alias, cert)
        override fun engineDeleteEntry(alias: String) = store.deleteEntry(alias)
        override fun engineAliases(): Enumeration<String> = store.aliases()
        override fun engineContainsAlias(alias: String): Boolean = store.containsAlias(alias)
        override fun engineSize(): Int = store.size()
        override fun engineIsKeyEntry(alias: String): Boolean = store.isKeyEntry(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = store.isCertificateEntry(alias)
        override fun engineGetCertificateAlias(cert: Certificate): String? = store.getCertificateAlias(cert)
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
