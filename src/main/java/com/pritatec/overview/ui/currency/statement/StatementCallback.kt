/*
 * Adapts one target object to four callback interfaces, and each one casts target to the type it
 * needs: a one-argument function for apply and accept, a ResidenceTaxFragment for d, and a
 * ResidenceLiveViewModel for run. A target of any other type throws ClassCastException.
 */
package com.pritatec.overview.ui.currency.statement

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import functions.Action as CompletionAction
import functions.ValueConsumer
import functions.ValueMapper
import com.pritatec.residence.ui.live.ResidenceLiveViewModel
import com.pritatec.residence.ui.tax.ResidenceTaxArgs
import com.pritatec.residence.ui.tax.ResidenceTaxFragment
import com.pritatec.residence.ui.tax.ResidenceTaxItem
import com.pritatec.residence.ui.tax.number.TaxNumber
import app.ui.common.requireValue
import androidx.databinding.s

/**
 * Adapts the lambdas of several screens to callback interfaces, selected by [kind].
 */
class StatementCallback(
        private val target: Any,
        private val kind: Int,
) : ValueConsumer<Any?>, ValueMapper<Any, Any>, CompletionAction, FragmentResultListener {

    /**
     * The target is the screen's one-argument function (statement, overdue case, residence, PIN
     * and sign-up handlers); its result is handed back as it is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any = (target as (Any?) -> Any?).invoke(p0)!!

    /**
     * Makes the same call as apply, but the result is dropped and may be null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(p0: Any?) {
        (target as (Any?) -> Any?).invoke(p0)
    }

    /**
     * Reads a chosen tax number and its row index from the result bundle. A missing index reads as
     * 0, and a missing tax number leaves the list untouched.
     */
    override fun d(
            bundle: Bundle,
            key: String,
    ) {
        val taxNumber = bundle.getParcelable<TaxNumber>("KEY_TAX_NUMBER")
        val selectedPosition = bundle.getInt("INDEX_TAX_NUMBER")
        if (taxNumber != null) {
            val state = (target as ResidenceTaxFragment).viewModel.state
            val items = state.contentState.items.requireValue() as List<*>
            (items[selectedPosition] as ResidenceTaxItem).taxNumber.s(taxNumber)
            // The same list object is passed back to items after its element has changed.
            state.contentState.items.s(items)
        }
    }

    override fun run() {
        val viewModel = target as ResidenceLiveViewModel
        viewModel.state.submitState.loading.r(false)
        val args = viewModel.args
        viewModel.navigator.openTaxResidence(ResidenceTaxArgs(args.countryOfLive, args.countries))
    }
}
