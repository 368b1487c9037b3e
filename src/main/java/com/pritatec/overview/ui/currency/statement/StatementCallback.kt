package com.pritatec.overview.ui.currency.statement

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener as v0_2
import functions.Action as CompletionAction
import functions.ValueConsumer
import functions.ValueMapper
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseContent
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseEventHandler
import com.pritatec.residence.ui.live.ResidenceLiveErrorHandler
import com.pritatec.residence.ui.live.ResidenceLiveResultHandler
import com.pritatec.residence.ui.live.ResidenceLiveViewModel
import com.pritatec.residence.ui.tax.ResidenceTaxArgs
import com.pritatec.residence.ui.tax.ResidenceTaxCallback
import com.pritatec.residence.ui.tax.ResidenceTaxErrorHandler
import com.pritatec.residence.ui.tax.ResidenceTaxFragment
import com.pritatec.residence.ui.tax.ResidenceTaxItem
import com.pritatec.residence.ui.tax.ResidenceTaxItemCallback
import com.pritatec.residence.ui.tax.number.TaxNumber
import com.pritatec.signup.ui.legal.SignupLegalActions
import com.pritatec.signup.ui.legal.SignupLegalResultHandler
import app.ui.common.requireValue
import sources.LoadResult
import androidx.databinding.s

/**
 * Adapts the lambdas of several screens to callback interfaces, selected by [kind].
 */
class StatementCallback(
        private val target: Any,
        private val kind: Int,
) : ValueConsumer<Any?>, ValueMapper<Any, Any>, CompletionAction, v0_2 {

    /**
     * kind picks the target type. The result cast enforces what that target must return.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            2 -> (target as StatementViewModelAction).invoke(p0) as LoadResult
            3 -> (target as OverdueCaseEventHandler).invoke(p0) as OverdueCaseContent
            25 -> (target as ConfirmPinLambdas).invoke(p0) as Iterable<*>
            else -> (target as ResidenceTaxErrorHandler).invoke(p0) as LoadResult
        }
    }

    /**
     * Any kind not listed falls through to SignupLegalResultHandler, so a new kind needs its own
     * case before else.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            0, 1 -> (target as StatementViewModelAction).invoke(p0)
            4, 5, 6, 7 -> (target as OverdueCaseEventHandler).invoke(p0)
            8, 9 -> (target as ResidenceLiveResultHandler).invoke(p0)
            11, 13 -> (target as ResidenceLiveErrorHandler).invoke(p0)
            14, 16, 17 -> (target as ResidenceTaxCallback).invoke(p0)
            18, 19, 20, 21, 22 -> (target as ResidenceTaxItemCallback).invoke(p0)
            23, 24 -> (target as ResidenceTaxErrorHandler).invoke(p0)
            27, 28 -> (target as SignupLegalActions).invoke(p0)
            else -> (target as SignupLegalResultHandler).invoke(p0)
        }
    }

    /**
     * Fragment result carrying an edited tax number. A missing index reads as 0, because
     * Bundle.getInt defaults to 0.
     */
    override fun d(
            bundle: Bundle,
            key: String,
    ) {
        val taxNumber = bundle.getParcelable<TaxNumber>("KEY_TAX_NUMBER")
        val selectedPosition = bundle.getInt("INDEX_TAX_NUMBER")
        // Without a tax number, nothing changes.
        if (taxNumber != null) {
            val state = (target as ResidenceTaxFragment).viewModel.state
            // The item is changed in place, and then the same list is set again.
            val items = state.contentState.items.requireValue() as List<*>
            (items[selectedPosition] as ResidenceTaxItem).taxNumber.s(taxNumber)
            state.contentState.items.s(items)
        }
    }

    /**
     * Clears the submit loading state before opening tax residence with the country and list from
     * args.
     */
    override fun run() {
        val viewModel = target as ResidenceLiveViewModel
        viewModel.state.submitState.loading.r(false)
        val args = viewModel.args
        viewModel.navigator.openTaxResidence(ResidenceTaxArgs(args.countryOfLive, args.countries))
    }
}
