package app.json

import kotlinx.datetime.Instant as Timestamp

/**
 * Being a data class, it compares by validUntil alone.
 */
data class CountDown(val validUntil: Timestamp)
