/*
 * Adapts one untyped target to RxJava's Function, Consumer and Action and to a fragment result
 * listener, so one class can be passed to any of those APIs. The kind given at construction picks,
 * inside apply and accept, which type the target is cast to and which type its result is cast to;
 * run and onFragmentResult ignore kind. A kind that doesn't match the target's real type fails
 * with a ClassCastException only when called.
 */
package verification.flow

import androidx.fragment.app.FragmentResultListener
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.account.distribution.LoansReturnHandler
import app.invest.breakdown.BreakdownMapper
import app.invest.breakdown.ErrorMapper
import app.invest.breakdown.InvestmentsFetcher
import app.overview2.ActionCallback
import app.realestate.DashboardScreenMapper
import app.verification.flow.ErrorState
import app.verification.flow.VerificationFlowFragmentHandler
import app.verification.flow.VerificationFlowViewModel
import com.pritatec.data.account.model.investment.PortfolioDistributionDO
import com.pritatec.dynamic.forms.ui.view.checkbox.CheckBoxView
import com.pritatec.residence.ui.tax.number.TaxNumber
import com.pritatec.residence.ui.tax.number.TaxNumberInputView
import language.ViewActionHandler

// kind selects which wrapped target is called and which result type is produced.
class CallbackAdapter(
    val target: Any?,
    val kind: Int,
) : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any>, FragmentResultListener, io.reactivex.rxjava3.functions.Action {

    /**
     * Casts both target and result by kind; e.g. kind 23 with an InvestmentsFetcher target returns
     * its result as a SingleSource, while kinds 0 and 5 expect a Completable back.
     */
    override fun apply(param: Any) = when (kind) {
        0, 5 -> (target as VerificationStepFunction).invoke(param) as io.reactivex.rxjava3.core.Completable
        1, 3 -> (target as VerificationStepFunction).invoke(param) as io.reactivex.rxjava3.core.SingleSource<*>
        // Kinds 4, 10 and 20 (over kotlin.time.a_2, which Kotlin can't declare) stand in CallbackAdapterOutlines.kt.
        // Logs the failure and replaces it with the error state, not retrying, over the view model's try-again clicks.
        14 -> {
            // Param must be a Throwable and target a VerificationFlowViewModel, else the casts
            // throw.
            timber.log.Timber.e(param as Throwable, "VerificationFlowViewModel failed")
            ErrorState(false, (target as VerificationFlowViewModel).tryAgainClicks)
        }
        21 -> (target as LoansReturnHandler).invoke(param) as List<*>
        22, 26, 27 -> (target as BreakdownMapper).invoke(param) as List<*>
        23, 28 -> (target as InvestmentsFetcher).invoke(param) as io.reactivex.rxjava3.core.SingleSource<*>
        24 -> (target as ErrorMapper).invoke(param) as io.reactivex.rxjava3.core.SingleSource<*>
        25 -> (target as (Any?) -> Any?).invoke(param) as io.reactivex.rxjava3.core.SingleSource<*>
        else -> (target as ErrorMapper).invoke(param) as io.reactivex.rxjava3.core.SingleSource<*>
    }

    override fun onFragmentResult(requestKey: String, param: Bundle) {
        // From API 33 the typed getParcelable is used; older versions use the untyped call with a
        // safe cast, so a value of another type becomes null there. A null on either path throws
        // IllegalArgumentException before the target's taxNumber is set.
        val result = if (Build.VERSION.SDK_INT >= 33) {
            param.getParcelable("KEY_TAX_NUMBER", TaxNumber::class.java)
        } else {
            param.getParcelable<Parcelable>("KEY_TAX_NUMBER") as? TaxNumber
        } ?: throw IllegalArgumentException("Parcelable with key=KEY_TAX_NUMBER not found.".toString())
        (target as TaxNumberInputView).taxNumber = result
    }

    /**
     * Runs the target for its side effect only; the kinds over AppComponent and FlowActionHandler
     * stand in CallbackAdapterOutlines.kt.
     */
    override fun accept(param: Any) {
        // Any kind not listed, e.g. 0, throws IllegalArgumentException instead of doing nothing.
        when (kind) {
            2 -> (target as VerificationStepFunction).invoke(param)
            6 -> (target as ViewActionHandler).invoke(param)
            11 -> {
                CheckBoxView.DEFAULT_STYLE
                (target as ViewActionHandler).invoke(param)
            }
            12 -> (target as VerificationFlowFragmentHandler).invoke(param)
            15 -> (target as ViewActionHandler).invoke(param)
            else -> throw IllegalArgumentException("CallbackAdapter kind $kind")
        }
    }

    /**
     * Ignores kind; target must be an ActionCallback.
     */
    override fun run() {
        (target as ActionCallback).invoke()
    }
}
