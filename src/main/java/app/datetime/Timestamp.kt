/*
 * Wraps an Instant so that equality, hash, ordering and text follow the wrapped instant. It also
 * measures the signed gap between two timestamps as a Kotlin Duration.
 */
package app.datetime

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@kotlinx.serialization.Serializable(with = Qf.i::class)
class Timestamp(val value: Instant) : Comparable<Timestamp> {

    override fun compareTo(other: Timestamp): Int = value.compareTo(other.value)

    fun durationSince(other: Timestamp): Duration {
        // Seconds and nanoseconds are subtracted separately, and the nano part may be negative:
        // 5.2s minus 3.9s gives 2s plus -700,000,000ns, which sums to 1.3s.
        val seconds = value.epochSecond - other.value.epochSecond
        val nanoseconds = value.nano - other.value.nano
        return seconds.toDuration(DurationUnit.SECONDS) + nanoseconds.toDuration(DurationUnit.NANOSECONDS)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is Timestamp && value == other.value)
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object {
        val minValue = Timestamp(Instant.ofEpochSecond(-3217862419201, 999_999_999))
        val maxValue = Timestamp(Instant.ofEpochSecond(3093527980800, 0))

        val minTimestamp = Timestamp(Instant.MIN)
        val maxTimestamp = Timestamp(Instant.MAX)
    }
}
