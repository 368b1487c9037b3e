/*
 * Holds the observable fields that the profit chart's view model and its bound views share: cached
 * monthly data, the info panel, the chart model, the selected month, and the loading and error
 * flags. Each default value creates new observables, so every instance owns its own set. Through
 * its two provider interfaces, it hands out the loading flag as binding data and the retry-click
 * subject as state.
 */
package dependencies

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.chart5.ChartInfoModel
import app.chart5.ChartModel
import com.pritatec.data.account.model.investment.MonthlyProfitDO
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.subjects.PublishSubject
import app.dialog.model.BindingProvider
import app.dialog.model.FlowProvider
import java.util.Date

data class ProfitGraphState(
    val cache: ObservableField<MonthlyProfitDO> = ObservableField(),
    val infoModel: NonNullObservableField<ChartInfoModel> = NonNullObservableField(
        ChartInfoModel(
            ObservableField(),
            ObservableField(),
            ObservableField(),
            ObservableField(),
            ObservableBoolean()
        )
    ),
    val model: ObservableField<ChartModel> = ObservableField(),
    val selectedMonth: ObservableField<Date> = ObservableField(),
    val loading: ObservableBoolean = ObservableBoolean(),
    val errorVisible: ObservableBoolean = ObservableBoolean(),
    val tryAgainClicks: PublishSubject<Unit> = PublishSubject.create()
) : BindingProvider, FlowProvider {

    override fun getBindingData(): ObservableBoolean = loading

    override fun getState(): PublishSubject<Unit> = tryAgainClicks

    /**
     * Prints under the name State rather than the class name, listing every field.
     */
    override fun toString(): String =
        "State(cache=$cache, infoModel=$infoModel, model=$model, selectedMonth=$selectedMonth, " +
            "loading=$loading, errorVisible=$errorVisible, tryAgainClicks=$tryAgainClicks)"
}
