package app.holder

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.ui.base.BaseViewModel
import com.pritatec.data.invest.model.BuyBackOption
import com.pritatec.invest.strategy.ui.automated.filter.list.EvlaRexArgs

/**
 * The buyback filter of a strategy's lender list: two toggles, with and without buyback, that
 * start from the options the filter already holds (EvlaRexListBuybackFragmentBinding binds them).
 */
class EvlaRexViewModel(val args: EvlaRexArgs, title: String) : BaseViewModel() {

    class State(
        val withBuyback: ObservableBoolean,
        val withoutBuyback: ObservableBoolean,
        val title: NonNullObservableField<String>,
    )

    val state = State(
        ObservableBoolean(BuyBackOption.WITH in args.config.get().buybackOptions),
        ObservableBoolean(BuyBackOption.WITHOUT in args.config.get().buybackOptions),
        NonNullObservableField(title),
    )

    /** The chosen options; the filter keeps its earlier ones while none is chosen. */
    fun selectedOptions(): Set<BuyBackOption> = setOfNotNull(
        BuyBackOption.WITH.takeIf { state.withBuyback.get() },
        BuyBackOption.WITHOUT.takeIf { state.withoutBuyback.get() },
    )
}
