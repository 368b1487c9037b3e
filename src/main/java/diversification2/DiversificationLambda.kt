/*
 * A single Function0 class acts as four lazy initializers for DiversificationFragment, chosen by
 * index. Index 0 reads the parent flow screen's model field. Index 1 builds the view model from
 * that field and the fragment's dependencies. Index 2 returns the binding's toolbar, and any other
 * index creates a snackbar on that toolbar. Index 1 relies on index 0, and the snackbar relies on
 * the toolbar, through the fragment's lazies.
 */
package diversification2

import app.databinding.StrategyListBinding
import app.factory.CurrencyFormatProvider
import retry.RetryDelay
import app.databinding.fields.NonNullObservableField
import app.scheduler.SchedulerProvider
import app.strategy.DiversificationRepository
import app.ui.common.UiHelpers
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.DradaNorFlowScreen

// 0: creation model store, 1: view model, 2: toolbar, else: toolbar snackbar
class DiversificationLambda(private val fragment: DiversificationFragment, private val index: Int): Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            // Throws if the parent fragment is not an DradaNorFlowScreen, so this
            // fragment must be hosted inside that screen.
            0 -> (fragment.requireParentFragment() as DradaNorFlowScreen).validationState
            1 -> {
                val screen = fragment
                val data = screen.viewModelFactory()

                // The current model is read once here to get the lender companies and the
                // diversification settings. The view model, however, receives the observable field
                // itself, so it also sees later changes.
                val presenter = (screen.presenter.value as NonNullObservableField<*>).get() as DradaNorCreationModel

                // A null value, or any variant other than LCs.Item, gives an empty set, which
                // leaves the list with no rows.
                val lenderCompanies = (presenter.lenderCompanies as? DradaNorCreationModel.LCs.Item)?.value
                    ?: emptySet<LenderCompanyDO>()

                val diversification = ((screen.presenter.value as NonNullObservableField<*>).get() as DradaNorCreationModel).diversification

                @Suppress("UNCHECKED_CAST")
                val state = screen.presenter.value as NonNullObservableField<DradaNorCreationModel>

                // This cast throws if viewModelFactory returns any BuyStatus other than
                // BuyStatusImpl.
                val dependencies = (data as BuyStatusImpl).dependencies

                DiversificationBindingModelBuilderScopeGlobal(
                    dependencies.schedulerProvider.get() as SchedulerProvider,
                    DiversificationItemMapper(),
                    dependencies.diversificationRepository.get() as DiversificationRepository,
                    CurrencyFormatProvider.createCurrencyFormatter(dependencies.appComponent.context),
                    lenderCompanies,
                    state,
                    diversification,
                    RetryDelay()
                )
            }
            // This resolves only while the fragment's binding exists, which is between view
            // creation and view destruction.
            2 -> (fragment.getBinding() as StrategyListBinding).toolbar
            else -> {
                val screen = fragment
                val toolbar = screen.toolbar.value as ToolbarLayout
                // The message text comes from a string resource looked up through the fragment.
                val string = screen.getString(2132017511)
                UiHelpers.createSnackbar(toolbar, string)
            }
        }
    }
}
