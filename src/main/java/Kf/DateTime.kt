package Kf

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinInstant

// kotlinx-datetime's JVM value under the name the first commit reads (value, internal in the
// library); each hands on to the library's conversion.

/** The java.time.Instant of this instant. */
val Instant.value: java.time.Instant get() = toJavaInstant()

/** The java.time.LocalDate of this date. */
val LocalDate.value: java.time.LocalDate get() = toJavaLocalDate()

/** The Instant of a java.time.Instant (the library's constructor is internal). */
fun Timestamp(value: java.time.Instant): Instant = value.toKotlinInstant()
