package app.json

import app.datetime.Timestamp

/**
 * Being a data class, it compares by validUntil alone.
 */
data class CountDown(val validUntil: Timestamp)
