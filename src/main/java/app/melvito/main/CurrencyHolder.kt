package app.melvito.main

import app.pritatec.support.CurrencyFormatter
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.product.config.network.model.ProductConfigDO
import com.product.invest.ui.funds.NotEnoughFundsArgs
import events.EventSubject
import tabs.UiHelpers

/** Holds the currency formatter; maps the loaded config and account into the landing content. */
class CurrencyHolder(val currencyFormatter: CurrencyFormatter) {

    /**
     * The promo yield as a percent; the next step opens the dashboard with the fresh config when the account
     * holds at least the minimum deposit (or the user has already invested), else asks for funds first.
     */
    fun mapContent(config: ProductConfigDO, account: AccountOverviewDO, args: MelviToArgs, refreshSwipes: EventSubject<Unit>): ContentState {
        val melviTo = config.melviToConfig
        val min = melviTo.minDepositAmount
        val action: UiHelpers = if (melviTo.alreadyInvested || account.total.available.amount >= min.amount) {
            DashboardRoute(args.copy(config = melviTo))
        } else {
            AddFundsRoute(NotEnoughFundsArgs(currencyFormatter.formatCurrencyAmount(min)))
        }
        return ContentState(false, refreshSwipes, currencyFormatter.formatPercent(melviTo.promoYield), action)
    }
}
