/*
 * Models each step of a sliding strategy-creation flow as a parcelable argument type, and turns a
 * step into the fragment that shows it. `update` changes the edit-mode flag on the steps that
 * carry one. `fragmentBy` picks a fragment for each step and stores the step under its own bundle
 * key. It then adds a `GeneralSlidingContentArgs` holding the pager position under a shared key.
 */
package com.pritatec.invest.strategy.ui.automated

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.pritatec.core.ui.pager.sliding.GeneralSlidingContentArgs
import com.pritatec.data.invest.model.CustomStrategiesParams
import com.pritatec.data.invest.model.LCAdvancedFilterConfig
import app.di.DradaNorFragment as AutomatedStrategyConfirmationFragment
import diversification2.DiversificationFragment
import dradanor.creation.DradaNorFragment
import intro.ChartFragment
import app.strategy.creation.InvestmentPerLoanFragment
import kotlinx.parcelize.Parcelize
import app.invest.lendercompanies.LcSelectionFragment
import app.strategy.automated.CasNameFragment
import invest.dradanor.ui.SlidingStrategyFragment
import app.ui.common.InvestUiUtils.emptyBundle

@Parcelize
sealed class SlidingDradaNorCreationArgs : Parcelable {

    /**
     * Returns a copy with `isEditMode` replaced for the five subtypes listed first, so
     * `Name(false, true).update(true)` gives `Name(true, true)`. `Intro`, `Diversification` and
     * `Confirmation` come back as the same instance, so a `Confirmation`'s own `isEditMode` is
     * left as it was.
     */
    fun update(isEditMode: Boolean): SlidingDradaNorCreationArgs {
        return when (this) {
            is Name -> copy(isEditMode = isEditMode)
            is Target -> copy(isEditMode = isEditMode)
            is InvestmentPerLoan -> copy(isEditMode = isEditMode)
            is LenderCompanies -> copy(isEditMode = isEditMode)
            is InterestAndTerms -> copy(isEditMode = isEditMode)
            is Intro,
            is Diversification,
            is Confirmation,
                -> this
        }
    }

    companion object {
        /**
         * Delegates to `fragmentBy`, so callers can write `args.toNewFragment(position)`.
         */
        fun SlidingDradaNorCreationArgs.toNewFragment(position: Int): Fragment {
            return SlidingDradaNorCreationArgs.fragmentBy(this, position)
        }

        /**
         * Each call builds a new fragment, and the receiving fragment must read its step with the
         * same key written here. The `when` has no else branch, so a new sealed subtype will not
         * compile until it gets a branch here and in `update`.
         */
        fun fragmentBy(args: SlidingDradaNorCreationArgs, position: Int): Fragment {
            return when (args) {
                is Intro -> ChartFragment().apply { arguments = (arguments ?: emptyBundle()).apply { putParcelable("AUTOMATED_STRATEGY_INTRO_KEY", args) } }
                is Name -> CasNameFragment().apply { arguments = (arguments ?: emptyBundle()).apply { putParcelable("AUTOMATED_STRATEGY_NAME_KEY", args) } }
                is Target -> SlidingStrategyFragment().apply { arguments = (arguments ?: emptyBundle()).apply { putParcelable("AUTOMATED_STRATEGY_TARGET_KEY", args) } }
                is InvestmentPerLoan -> InvestmentPerLoanFragment().apply { arguments = (arguments ?: emptyBundle()).apply { putParcelable("AUTOMATED_STRATEGY_INVESTMENT_PER_LOAN_KEY", args) } }
                is LenderCompanies -> LcSelectionFragment().apply { arguments = (arguments ?: emptyBundle()).apply { putParcelable("AUTOMATED_STRATEGY_LENDER_COMPANIES_KEY", args) } }
                is InterestAndTerms -> DradaNorFragment().apply { arguments = (arguments ?: emptyBundle()).apply { putParcelable("AUTOMATED_STRATEGY_INTEREST_AND_TERM_KEY", args) } }
                is Diversification -> DiversificationFragment()
                is Confirmation -> AutomatedStrategyConfirmationFragment().apply { arguments = (arguments ?: emptyBundle()).apply { putParcelable("AUTOMATED_STRATEGY_CONFIRMATION_KEY", args) } }
            }.apply {
                // Runs after the `when`, so every fragment gets its position, including the
                // Diversification one, which gets no step key. It reuses any existing bundle, so
                // the step key written above is kept.
                arguments = (arguments ?: emptyBundle()).apply { putParcelable("KEY_SLIDING_CONTENT_ARGS", GeneralSlidingContentArgs(position)) }
            }
        }
    }

    @Parcelize
    data class Intro(val hideBack: Boolean) : SlidingDradaNorCreationArgs()

    @Parcelize
    data class Name(val isEditMode: Boolean, val hideBack: Boolean) : SlidingDradaNorCreationArgs()

    @Parcelize
    data class InvestmentPerLoan(
        val isEditMode: Boolean,
        val editingNotes: Boolean,
        val editingClaims: Boolean,
    ) : SlidingDradaNorCreationArgs()

    @Parcelize
    data class Target(val isEditMode: Boolean, val params: CustomStrategiesParams) : SlidingDradaNorCreationArgs()

    @Parcelize
    data class LenderCompanies(val isEditMode: Boolean, val advancedFilters: List<LCAdvancedFilterConfig>) : SlidingDradaNorCreationArgs()

    @Parcelize
    data class InterestAndTerms(val isEditMode: Boolean) : SlidingDradaNorCreationArgs()

    /**
     * Has no fields, so `fragmentBy` puts only the position into its fragment's arguments.
     */
    @Parcelize
    object Diversification : SlidingDradaNorCreationArgs()

    /**
     * Unlike the other `isEditMode` holders, `update` never rewrites this flag.
     */
    @Parcelize
    data class Confirmation(val isEditMode: Boolean) : SlidingDradaNorCreationArgs()
}
