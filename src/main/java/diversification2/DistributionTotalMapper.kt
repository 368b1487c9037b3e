/*
 * Recomputes the diversification total from the items currently in the view model's state. It
 * formats the total as a percent label and writes the item rates back into the shared creation
 * model. It emits the label and the raw total as a one-item Observable. The trigger value is never
 * read.
 */
package diversification2

import app.ui.common.NumberUtils
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.DiversificationRatesDO

class DistributionTotalMapper(private val viewModel: DiversificationViewModel) : (Any) -> io.reactivex.rxjava3.core.Observable<Pair<String, Double>> {

    override fun invoke(trigger: Any): io.reactivex.rxjava3.core.Observable<Pair<String, Double>> {
        val items = viewModel.state.items.get()
        val distributionTotal = items?.sumOf { it.diversificationRate.get().toDouble() } ?: 0.0
        // A total accepted by isWhole is cut to an Int with a percent sign, so 100.0 gives "100%".
        // Other totals use the formatter's percent output.
        val distributionTotalFormatted = if (NumberUtils.isWhole(distributionTotal)) {
            "${distributionTotal.toInt()}%"
        } else {
            viewModel.currencyFormatter.formatPercent(distributionTotal)
        }
        val diversificationItems = items?.map { item ->
            DiversificationRatesDO.Item(item.lenderCompany.id, item.diversificationRate.get())
        }
        // Each recomputation also writes the current rates back into the shared model, so its
        // diversification follows the edited items. Null items store no rates.
        val model = viewModel.state.model.get()
        viewModel.state.model.set(model.copy(
                diversification = model.diversification.copy(rates = diversificationItems?.let { DiversificationRatesDO(it).toRatesMap() } ?: emptyMap())))
        return io.reactivex.rxjava3.core.Observable.just(Pair(distributionTotalFormatted, distributionTotal))
    }
}
