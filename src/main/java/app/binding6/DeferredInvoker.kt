/*
 * Runs one of three deferred jobs for StatsFragment, chosen by mode. Mode 0 builds the investment
 * details view model from the fragment's arguments and injected graph, mode 1 builds the list
 * adapter, and any other mode shows a not-supported dialog. The fragment runs modes 0 and 1
 * lazily, so each job runs only on first use, once its arguments exist. The adapter job passes in
 * a mode-2 instance as the bad-debt tap handler, and mode 2 lands in the dialog branch.
 */
package app.binding6

import android.os.Build
import android.os.Parcelable
import app.factory.CurrencyFormatProvider
import app.popup.PopupButton
import app.realestate.DashboardScreenMapper
import retry.RetryDelay
import app.ui.common.requireArguments
import app.ui.common.showConfirmationDialog
import com.pritatec.core.ui.recycler.textfield.percent.TextFieldPercentModel
import com.pritatec.data.common.model.Currency

// mode 0: creates the view model, 1: creates the adapter, otherwise: shows the bad debt dialog
internal class DeferredInvoker(
    private val fragment: StatsFragment,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // The graph's triple: schedulers, the investment repository and the currency formatter's provider.
                val component = fragment.vmFactory.content
                val statsType = fragment.statsType
                val chipButtonItem = fragment.chipButtonItem
                val bundle = fragment.requireArguments()
                // API 33 and up use the type-safe lookup. Older releases use the deprecated call
                // with a safe cast, so a value of another type becomes null and then fails the
                // check below.
                val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("TAB_TYPE", TextFieldPercentModel.Type::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("TAB_TYPE") as? TextFieldPercentModel.Type
                }
                val tabType = requireNotNull(parcelable) { "Parcelable with key=TAB_TYPE not found." }
                // A missing PORTFOLIO_ID or CURRENCY string throws IllegalArgumentException before
                // the view model is built.
                val portfolioId = requireArguments(fragment).getString("PORTFOLIO_ID")
                ?: throw IllegalArgumentException("Required value was null.")
                val homeArcRatio = requireArguments(fragment).getString("CURRENCY")
                ?: throw IllegalArgumentException("Required value was null.")
                // Unlike the keys above, this read is not checked, so a missing BAD_DEBT_AMOUNT is
                // passed on as null.
                val permissionsDialog = requireArguments(fragment).getParcelable<Currency>("BAD_DEBT_AMOUNT")
                return InvestmentDetailsViewModel(
                    component.first.get() as app.scheduler.SchedulerProvider,
                    component.second.get() as app.invest.breakdown.InvestmentRepository,
                    CurrencyFormatProvider.createCurrencyFormatter((component.third as CurrencyFormatProvider).context),
                    statsType,
                    chipButtonItem,
                    tabType,
                    portfolioId,
                    homeArcRatio,
                    permissionsDialog,
                    RetryDelay()
                )
            }
            1 -> {
                val fr = fragment
                // Mode 2 matches no explicit branch, so tapping a bad-debt row runs the else
                // branch below.
                return InvestmentStatusAdapter(
                    DashboardScreenMapper(fr, 5),
                    DeferredInvoker(fr, 2)
                )
            }
            else -> {
                val context = fragment.requireActivity()
                val title = fragment.getString(R.string.dialog_not_supported_title)
                val message = fragment.getString(R.string.dialog_not_supported_text)
                val buttonName = context.getString(R.string.got_it)
                context.showConfirmationDialog(title, message, PopupButton(buttonName), null, true, null, false)
                // Returns Unit because invoke must yield Any; the adapter calls this for the tap
                // and ignores the result.
                return Unit
            }
        }
    }
}
