/*
 * Decides, for each wizard step, whether the draft creation model holds enough valid input to
 * finish that step. It also marks the lender-companies and interest-and-terms steps as advanced.
 * Intro and confirmation have no input to check and are always complete.
 */
package com.pritatec.invest.strategy.ui.automated

import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import extensions.toDecimalAmount
import extensions.toDecimalOrNull

val SlidingDradaNorCreationArgs.isAdvancedStep: Boolean
    get() {
        return this is SlidingDradaNorCreationArgs.LenderCompanies ||
                this is SlidingDradaNorCreationArgs.InterestAndTerms
    }

fun DradaNorCreationModel.isStepComplete(step: SlidingDradaNorCreationArgs): Boolean {
    return when (step) {
        is SlidingDradaNorCreationArgs.Intro -> true
        is SlidingDradaNorCreationArgs.Name -> {
            name != null && name.value.isNotBlank()
        }

        is SlidingDradaNorCreationArgs.Target -> {
            // Needs a target at or above the configured minimum and, when a per-loan investment is
            // set, at least its minFromAmount; with a minimum of 100 and a minFromAmount of 200, a
            // target of 150 fails.
            target?.value != null
                    && target.value.amount >= target.config.targetMin.amount
                    && (investmentPerLoan == null ||
                    target.value.amount >= investmentPerLoan.minFromAmount.toDecimalAmount())
        }

        is SlidingDradaNorCreationArgs.InvestmentPerLoan -> {
            val claimsFrom = investmentPerLoan?.claimsFrom?.amount?.toDecimalOrNull()
            val claimsTo = investmentPerLoan?.claimsTo?.amount?.toDecimalOrNull()
            val notesFrom = investmentPerLoan?.notesFrom?.amount?.toDecimalOrNull()
            val notesTo = investmentPerLoan?.notesTo?.amount?.toDecimalOrNull()
            val targetAmount = target?.value?.amount?.toDecimalOrNull()

            // Fails if any input is missing or unparsable, and claims are checked only when
            // claimsAvailable. Each from value must not exceed its to value or the target, and
            // must reach the one-claim or one-note minimum; notes from 50 to 40 fail.
            !(target == null ||
                    targetAmount == null ||
                    investmentPerLoan == null ||
                    claimsAvailable && (claimsFrom == null ||
                    claimsTo == null ||
                    claimsFrom > claimsTo ||
                    claimsFrom > targetAmount ||
                    claimsFrom < target.config.investmentInOneClaimMin.amount) ||
                    notesFrom == null ||
                    notesTo == null ||
                    notesFrom > notesTo ||
                    notesFrom > targetAmount ||
                    notesFrom < target.config.investmentInOneNoteMin.amount)
        }

        is SlidingDradaNorCreationArgs.LenderCompanies -> {
            // Needs a non-empty Item selection; any other LCs form fails.
            lenderCompanies is DradaNorCreationModel.LCs.Item &&
                    lenderCompanies.value.isNotEmpty()
        }

        is SlidingDradaNorCreationArgs.InterestAndTerms -> {
            interestAndTerm != null
                    && interestAndTerm.blocked.not()
        }

        is SlidingDradaNorCreationArgs.Diversification -> {
            ((diversification.enabled && diversification.rates.values.sum() >= 100) || diversification.enabled.not()) &&
                    diversification.rates.values.all {
                        // When enabled, the rates must sum to at least 100, and each rate must be
                        // zero or at least minDiversification; the default flag passes regardless.
                        it >= minDiversification || it == 0.0
                    } || diversification.default
        }

        is SlidingDradaNorCreationArgs.Confirmation -> true
    }
}
