/*
 * Holds the instant up to which a countdown stays valid.
 */
package app.json

import kotlinx.datetime.Instant

data class CountDown(val validUntil: Instant)
