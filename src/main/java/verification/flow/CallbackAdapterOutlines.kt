// Moved aside from CallbackAdapter.kt, unchanged, and not in the build: apply kinds 4, 10 and 20 (over
// kotlin.time.a_2, an R8 lambda holder in a kotlin.* package, which Kotlin can't declare), the three-argument apply
// (its LcComponent result exists nowhere), and the accept kinds over app.injection.AppComponent (App's loop) and
// FlowActionHandler (exists nowhere). Nothing in the tree builds a
// verification.flow.CallbackAdapter except VerificationStepFunctionOutlines.kt.

package verification.flow

import app.injection.AppComponent
import app.realestate.DashboardScreenMapper
import app.verification.flow.FlowActionHandler
import app.verification.flow.LcComponent
import com.pritatec.data.account.model.investment.PortfolioDistributionDO
import com.pritatec.residence.ui.tax.number.TaxNumberInputView

private class CallbackAdapterOutlines(val target: Any?, val kind: Int) {

    fun apply(param: Any) = when (kind) {
        // Kinds 4, 10 and 20 share the same target type and differ only in the expected result
        // type.
        4 -> (target as kotlin.time.a_2).invoke(param) as io.reactivex.rxjava3.core.SingleSource<*>
        10 -> (target as kotlin.time.a_2).invoke(param) as List<*>
        20 -> (target as kotlin.time.a_2).invoke(param) as PortfolioDistributionDO
        else -> Unit
    }

    /**
     * Ignores kind and always delegates to DashboardScreenMapper.
     */
    fun apply(first: Any, second: Any, third: Any) = (target as DashboardScreenMapper).invoke(first, second, third) as LcComponent

    fun onFragmentResult() {
        TaxNumberInputView.DEFAULT_STYLE
    }

    fun accept(param: Any?) {
        when (kind) {
            8 -> (target as AppComponent).invoke(param)
            9 -> (target as AppComponent).invoke(param)
            17 -> (target as FlowActionHandler).invoke(param)
            18 -> (target as FlowActionHandler).invoke(param)
            else -> (target as FlowActionHandler).invoke(param)
        }
    }
}
