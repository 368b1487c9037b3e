package diversification2

import app.databinding.StrategyListBinding
import app.factory.CurrencyFormatProvider
import retry.RetryDelay
import app.state.StateStore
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
            0 -> (fragment.requireParentFragment() as DradaNorFlowScreen).creationStore()
            1 -> {
                val screen = fragment
                val data = screen.component() as BuyStatus

                val presenter = (screen.presenter.value as StateStore<*>).current() as DradaNorCreationModel

                // Any lender company state other than Item gives an empty set, so the mapper then
                // builds no rows.
                val lenderCompanies = (presenter.lenderCompanies as? DradaNorCreationModel.LCs.Item)?.value
                    ?: emptySet<LenderCompanyDO>()

                val diversification = ((screen.presenter.value as StateStore<*>).current() as DradaNorCreationModel).diversification

                // This is the same store read above, retyped so the view model can write creation
                // models back into it.
                @Suppress("UNCHECKED_CAST")
                val state = screen.presenter.value as StateStore<DradaNorCreationModel>

                val dependencies = (data as BuyStatusImpl).dependencies

                DiversificationBindingModelBuilderScopeGlobal(
                    dependencies.schedulerProvider.get(),
                    DiversificationItemMapper(),
                    dependencies.diversificationRepository.get(),
                    CurrencyFormatProvider.createCurrencyFormatter(dependencies.appComponent.context),
                    lenderCompanies,
                    state,
                    diversification,
                    RetryDelay()
                )
            }
            2 -> (fragment.requireBinding() as StrategyListBinding).toolbar
            else -> {
                val screen = fragment
                // Reading the toolbar resolves index 2, which needs the binding, so the snackbar
                // can only be built once the view exists.
                val toolbar = screen.toolbar.value as ToolbarLayout
                val string = screen.getString(2132017511)
                UiHelpers.createSnackbar(toolbar, string)
            }
        }
    }
}
