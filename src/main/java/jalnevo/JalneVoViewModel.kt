package jalnevo

import app.ui.base.BaseViewModel
import com.pritatec.data.common.model.Currency
import com.pritatec.etfs.ui.invest.sell.JalneVoArgs
import payment.session.RelayFactory
import payment.session.StateRelay
import theme.ResourceStringProvider
import ui.info.InfoModel

class JalneVoViewModel(
    mapper: JalneVoMapper,
    val args: JalneVoArgs
) : BaseViewModel() {

    val contentState: StateRelay<Content>

    init {
        val currentValue: Currency = args.currentValue
        val strings = mapper.strings as ResourceStringProvider
        // The title and message are resolved once, when the view model is created, and then stay
        // fixed.
        val info = InfoModel(strings.getString(2132017727), strings.getString(2132017721))
        // The estimated-value callback captures the mapper and the current value taken from args:
        // the share of the holding being sold (a percentage) as an amount in its currency.
        contentState = RelayFactory.create(Content(info) { percent ->
            mapper.currencyFormatter.formatCurrencyAmount(
                Currency(currentValue.amount * (percent as Number).toDouble() / 100, currentValue.currency)
            )
        })
    }
}
