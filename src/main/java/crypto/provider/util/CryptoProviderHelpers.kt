/*
 * Thin wrappers that either pass their arguments to Bouncy Castle digest, provider, elliptic-curve
 * and XMSS^MT classes, or build strings with StringBuilder, so callers can do each step in one
 * call. The functions share no state. The ones that take a ConfigurableProvider call one method on
 * it first and then return a string or builder made from other arguments, so the registration has
 * already happened when the caller uses the returned value.
 */
package crypto.provider.util

import java.security.spec.KeySpec
import java.util.HashMap

import androidx.databinding.ObservableBoolean

import io.reactivex.rxjava3.subjects.PublishSubject

import okio.Path

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.digests.MD4Digest
import org.bouncycastle.crypto.digests.MD5Digest
import org.bouncycastle.crypto.digests.RIPEMD160Digest
import org.bouncycastle.crypto.digests.RIPEMD320Digest
import org.bouncycastle.jcajce.provider.asymmetric.EC
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.math.ec.ECFieldElement
import org.bouncycastle.pqc.crypto.xmss.DefaultXMSSMTOid
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters
import org.bouncycastle.pqc.jcajce.provider.sphincsplus.SPHINCSPlusKeyFactorySpi

/**
 * Sums the first three arguments, with Int overflow wrapping, and passes that sum and i3 to
 * RIPEMD320Digest.m, then adds i4 to the result; for example, arguments 1, 2 and 3 give 6 as the
 * first argument.
 */
fun ripemd320Round(i: Int, i1: Int, i2: Int, i3: Int, i4: Int): Int {
    return RIPEMD320Digest.m(i + i1 + i2, i3) + i4
}

/**
 * Adds i to the Double's hash code and multiplies by i1, wrapping on Int overflow; hashObject does
 * the same for an ObservableBoolean.
 */
fun hashDouble(d: Double, i: Int, i1: Int): Int {
    return (d.hashCode() + i) * i1
}

/**
 * Unlike md5Round, this adds nothing to the result of MD4Digest.p.
 */
fun md4Round(i: Int, i1: Int, i2: Int, i3: Int): Int {
    return MD4Digest.p(i + i1 + i2, i3)
}

fun md5Round(i: Int, i1: Int, i2: Int, i3: Int, i4: Int): Int {
    return MD5Digest.p(i + i1 + i2, i3) + i4
}

fun hashObject(value: ObservableBoolean, i: Int, i1: Int): Int {
    return (value.hashCode() + i) * i1
}

fun appendExceptionString(exception: Exception, builder: StringBuilder): String {
    builder.append(exception.toString())
    return builder.toString()
}

/**
 * Registers key against prefix + suffix, then returns prefix + value, so both strings share the
 * prefix but only the first one is registered.
 */
fun registerAlias(prefix: String, suffix: String, key: String, value: String, provider: ConfigurableProvider): String {
    provider.f(key, prefix + suffix)
    return prefix + value
}

fun oidLabel(prefix: String, suffix: String, identifier: ASN1ObjectIdentifier): String {
    return StringBuilder(prefix).append(identifier).append(suffix).toString()
}

fun oidString(prefix: String, identifier: ASN1ObjectIdentifier): String {
    return StringBuilder(prefix).append(identifier).toString()
}

fun appendKeySpecClass(spec: KeySpec, builder: StringBuilder, s: String): String {
    builder.append(spec.javaClass)
    builder.append(s)
    return builder.toString()
}

fun appendDescriptor(path: Path, s: String): String {
    return StringBuilder(s).append(path).toString()
}

fun appendParamsClassName(parameters: CipherParameters, s: String): String {
    return s + parameters.javaClass.name
}

/**
 * Makes the same registration as registerAlias, but returns a new builder seeded with value alone,
 * without the prefix.
 */
fun registerAliasBuilder(prefix: String, suffix: String, key: String, value: String, provider: ConfigurableProvider): StringBuilder {
    provider.f(key, prefix + suffix)
    return StringBuilder(value)
}

/**
 * Appends the identifier to the caller's builder, so that builder is changed in place, then
 * registers its text against key and returns a fresh builder holding value.
 */
fun registerOidAlias(builder: StringBuilder, identifier: ASN1ObjectIdentifier, provider: ConfigurableProvider, key: String, value: String): StringBuilder {
    builder.append(identifier)
    provider.f(builder.toString(), key)
    return StringBuilder(value)
}

fun registerNamed(provider: ConfigurableProvider, key: String, value: String, extra: String): StringBuilder {
    provider.f(key, value)
    return StringBuilder(extra)
}

/**
 * Registers two name pairs with the shared EC.generalEcAttributes map and returns that same map
 * object.
 */
fun registerEcAttributes(s: String, s1: String, s2: String, s3: String, provider: ConfigurableProvider): Map<*, *> {
    provider.c(s, s1, EC.generalEcAttributes)
    provider.c(s2, s3, EC.generalEcAttributes)
    return EC.generalEcAttributes
}

/**
 * Each call returns a new, separate PublishSubject.
 */
fun createInstance(s: String): PublishSubject<Any> {
    val subject = PublishSubject.create<Any>()
    return subject
}

fun combineEcElements(element: ECFieldElement, element1: ECFieldElement, element2: ECFieldElement): ECFieldElement {
    return element.o().a(element1).a(element2)
}

/**
 * Stores a new XMSSMTParameters built from i, i1 and identifier under the nullable key integer; a
 * repeated key replaces the earlier value.
 */
fun putXmssmtParameters(i: Int, i1: Int, identifier: ASN1ObjectIdentifier, map: HashMap<Any?, Any>, integer: Int?) {
    map[integer] = XMSSMTParameters(i, i1, identifier)
}

fun putXmssmtOid(i: Int, s: String, map: HashMap<Any, Any>, s1: String) {
    map[s1] = DefaultXMSSMTOid(i, s)
}

/**
 * Appends the four strings in argument order and returns nothing, because the result lives in the
 * caller's builder.
 */
fun appendAll(builder: StringBuilder, s: String, s1: String, s2: String, s3: String) {
    builder.append(s)
    builder.append(s1)
    builder.append(s2)
    builder.append(s3)
}

fun registerOidEntry(builder: StringBuilder, identifier: ASN1ObjectIdentifier, provider: ConfigurableProvider, s: String) {
    builder.append(identifier)
    provider.f(builder.toString(), s)
}

fun registerSphincsPlus(provider: BouncyCastleProvider, identifier: ASN1ObjectIdentifier) {
    provider.b(identifier, SPHINCSPlusKeyFactorySpi())
}

/**
 * Two-term form of ripemd160Round: i + i1 and i2 go to RIPEMD160Digest.m, then i3 is added.
 */
fun ripemd160Step(i: Int, i1: Int, i2: Int, i3: Int): Int {
    return RIPEMD160Digest.m(i + i1, i2) + i3
}

fun ripemd160Round(i: Int, i1: Int, i2: Int, i3: Int, i4: Int): Int {
    return RIPEMD160Digest.m(i + i1 + i2, i3) + i4
}

/**
 * exception.message may be null, and appending a null String writes the text "null".
 */
fun appendExceptionMessage(exception: Exception, builder: StringBuilder): String {
    builder.append(exception.message)
    return builder.toString()
}

fun ripemd320Step(i: Int, i1: Int, i2: Int, i3: Int): Int {
    return RIPEMD320Digest.m(i + i1, i2) + i3
}
