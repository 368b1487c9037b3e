package app.ui.common

import org.bouncycastle.util.io.pem.PemObject
import org.bouncycastle.util.io.pem.PemWriter
import java.io.StringWriter
import java.security.PublicKey

/** The key's X.509 encoding as PEM text ("PUBLIC KEY" block), as the key registration sends it. */
fun PublicKey.toPemString(): String {
    val text = StringWriter()
    PemWriter(text).use { it.writeObject(PemObject("PUBLIC KEY", encoded)) }
    return text.toString()
}

/** The call form that takes the key as an argument. */
@JvmName("publicKeyToPemString")
fun toPemString(key: PublicKey): String = key.toPemString()
