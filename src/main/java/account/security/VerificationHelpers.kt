/*
 * Gathers static, stateless helpers that each do one small step: fold a value's hash into a
 * running hash, build or extend strings, move values through a parcel, do unsigned arithmetic,
 * make ASN.1 identifiers, or get a LayoutInflater. Nothing is shared between calls. Builders,
 * parcels and lists passed in are changed in place, and callers chain the returned values
 * themselves.
 */
package account.security

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import events.EventTrigger
import kotlin.jvm.internal.Intrinsics
import node.NodeSetter
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import runtime.GroupComposer
import runtime.updateKey

/** Shared helpers for hash codes, string building, parcels and ASN.1 object identifiers. */
abstract class VerificationHelpers {
    companion object {
        @JvmStatic
        fun addToNewVector(size: Int, encodable: ASN1Encodable) {
            ASN1EncodableVector(size).add(encodable)
        }

        @JvmStatic
        fun branchAll(identifier: ASN1ObjectIdentifier, first: String, second: String, third: String, fourth: String) {
            identifier.branch(first)
            identifier.branch(second)
            identifier.branch(third)
            identifier.branch(fourth)
        }

        @JvmStatic
        fun hashULong(hash: Int, multiplier: Int, value: Long): Int {
            // Adds the unsigned value's hash to the running hash and then multiplies, unlike the
            // 31 * result + h order in the state classes; every hash helper below has this same
            // shape.
            return (value.toULong().hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun scaleDifference(value: Float, origin: Float, scale: Float, offset: Float): Float {
            // Maps value from a range that starts at origin: scaleDifference(5, 1, 2, 3) gives (5
            // - 1) * 2 + 3 = 11.
            return (value - origin) * scale + offset
        }

        @JvmStatic
        fun hashFloat(value: Float, hash: Int, multiplier: Int): Int {
            return (value.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun hashInt(value: Int, hash: Int, multiplier: Int): Int {
            // Example: hashInt(5, 1, 31) gives (5 + 1) * 31 = 186; Int multiplication wraps on
            // overflow.
            return (value.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun hashLong(hash: Int, multiplier: Int, value: Long): Int {
            return (value.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun hashFunction(hash: Int, multiplier: Int, function: Function1<*, *>): Int {
            return (function.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun hashBoolean(hash: Int, multiplier: Int, value: Boolean): Int {
            return (value.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun readParcelInto(
            creator: Parcelable.Creator<*>,
            parcel: Parcel,
            list: ArrayList<Any?>,
            index: Int,
            step: Int
        ): Int {
            // Reads one object and appends it; the returned index + step lets the caller advance
            // its own loop counter.
            list.add(creator.createFromParcel(parcel))
            return index + step
        }

        @JvmStatic
        fun hashObservable(observable: ObservableField<Any?>, hash: Int, multiplier: Int): Int {
            return (observable.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun hashList(list: List<*>, hash: Int, multiplier: Int): Int {
            return (list.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun hashTrigger(trigger: EventTrigger, hash: Int, multiplier: Int): Int {
            return (trigger.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun multiplyULong(value: Long, factor: Long): Long {
            // Unsigned multiplication keeps the same low 64 bits as signed multiplication, so the
            // result wraps: multiplyULong(-1, 2) gives -2.
            return (value.toULong() * factor.toULong()).toLong()
        }

        @JvmStatic
        fun inflaterFrom(group: ViewGroup?, parameterName: String): LayoutInflater {
            // Throws, naming parameterName, when group is null, so the !! below is only reached
            // with a non-null group.
            Intrinsics.checkNotNullParameter(group, parameterName)
            return LayoutInflater.from(group!!.context)
        }

        @JvmStatic
        fun trimmedSubstring(endTrim: Int, start: Int, text: String): String {
            // Drops endTrim characters from the end: trimmedSubstring(1, 2, "abcdef") gives "cde";
            // an endTrim larger than length minus start throws.
            return text.substring(start, text.length - endTrim)
        }

        @JvmStatic
        fun concatLong(value: Long, prefix: String): String {
            // The prefix comes first: concatLong(7, "id=") gives "id=7".
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun concat(first: String, second: String, third: String, fourth: String): String {
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String {
            // Appends to the caller's builder and returns all of its text, not only the part just
            // added; the append helpers below do the same.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendLongChar(builder: StringBuilder, value: Long, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendStrings(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun appendList(builder: StringBuilder, list: List<*>, suffix: String): String {
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendTrigger(builder: StringBuilder, trigger: EventTrigger, suffix: String): String {
            builder.append(trigger)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendSequenceSize(sequence: ASN1Sequence, builder: StringBuilder): String {
            builder.append(sequence.size())
            return builder.toString()
        }

        @JvmStatic
        fun builderWithInt(value: Int, prefix: String, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun builderWithInts(prefix: String, first: Int, second: Int, middle: String, suffix: String): StringBuilder {
            // Returns the builder unfinished so the caller can keep appending: ("(", 3, 4, ", ",
            // ")") gives "(3, 4)".
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        @JvmStatic
        fun writeSizeAndIterate(list: List<*>, parcel: Parcel): Iterator<*> {
            // The count goes first so a reader knows how many items follow; the caller must then
            // write each item in the iterator's order.
            parcel.writeInt(list.size)
            return list.iterator()
        }

        @JvmStatic
        fun internedOid(id: String): ASN1ObjectIdentifier {
            // intern returns a shared instance for identifiers with the same id, so repeated calls
            // can reuse one object.
            return ASN1ObjectIdentifier(id).intern()
        }

        @JvmStatic
        fun applyKey(key: Int, composer: GroupComposer, value: Int, setter: NodeSetter) {
            composer.updateKey(key)
            composer.apply(value, setter)
        }
    }
}
