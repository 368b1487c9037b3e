/*
 * Serves the presenter's stream as mapper and side-effect callbacks; only kind 0 returns a value,
 * and the other kinds return Unit after passing a state to the presenter's stateSubject.
 */
package torrano

import com.pritatec.etfs.ui.create.EtfCreateArgs
import com.pritatec.product.config.EtfConfig
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import Df.j
import Df.i

// kind 0 maps the config to content, 1 marks a retry, 2 marks loading, else publishes the state
class LandingStateHandler(
    val presenter: TorraNoPresenter,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                val config = p0 as EtfConfig
                val amountFormatter = presenter.mapper.currencyFormatter
                val integralPartWithoutCents = config.minBuyAmount.amount
                val currency = config.minBuyAmount.currency
                val minBuyText = amountFormatter.formatWholeAmount(integralPartWithoutCents, currency)
                val createArgs = EtfCreateArgs(presenter.landingArgs.accountId)
                val action =
                    when {
                        config.etfBlocked -> NoAction
                        !config.suitability.isCompleted -> SuitabilityAction(SuitabilityWebArgs(SuitabilityWebProduct.ETFS))
                        else -> CreateAction(createArgs)
                    }

                return LandingContent(minBuyText, action)
            }

            1 -> {
                p0 as Unit
                // The error state reuses the presenter's tryAgainClicks, so clicks from it feed
                // the same retry trigger.
                presenter.stateSubject.j(null, ErrorState(true, presenter.tryAgainClicks))
                return Unit
            }

            2 -> {
                p0 as Unit
                presenter.stateSubject.j(null, LoadingState)
                return Unit
            }

            else -> {
                val state = p0 as LandingState
                presenter.stateSubject.i(state)
                return Unit
            }
        }
    }
}
