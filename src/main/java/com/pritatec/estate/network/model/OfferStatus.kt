/*
 * Classifies an offer from its commitment date and amounts, checked against the current system
 * clock.
 */
package com.pritatec.estate.network.model

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

enum class OfferStatus {
    FUNDED, EXPIRED, ACTIVE;

    companion object {
        fun determineStatus(
                commitmentDate: Instant,
                availableAmount: Double,
                minBuyAmount: Double
        ): OfferStatus {
            val currentTime = Clock.System.now()
            // Negative once the commitment date has passed
            val timeUntilExpiry = commitmentDate - currentTime

            // inWholeMilliseconds truncates toward zero, so exactly zero or less than one
            // millisecond past gives ACTIVE; a future date with availableAmount 50 and
            // minBuyAmount 100 gives FUNDED.
            return if (timeUntilExpiry.inWholeMilliseconds < 0) {
                EXPIRED
            } else if (timeUntilExpiry.inWholeMilliseconds > 0 && availableAmount < minBuyAmount) {
                FUNDED
            } else {
                ACTIVE
            }
        }
    }
}
