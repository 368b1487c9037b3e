/*
 * Builds the smart-cash dashboard content as an extension on its view model, reading text and
 * formatting from the view model's mapper and limits from its args' config. Notifications are
 * filtered first. Balance, earnings and yield are then formatted into DashboardValue entries, each
 * with an info popup. Two routes come next: one for the deposit button, one for the balance area.
 * Amounts that are missing fall back to a zero in the args' currency.
 */
package app.dashboard.mapping

import com.pritatec.cash.network.model.MelviToBalanceDO
import com.pritatec.cash.network.model.MelviToTransactionsDO
import com.pritatec.cash.ui.transactions.MelviToTransactionsArgs
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.compareTo
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.data.user.model.notifications.Pages
import com.product.invest.ui.ProductInvestArgs
import com.product.invest.ui.funds.NotEnoughFundsArgs
import common.filterByPage
import ui.info.InfoModel
import notification.NotificationUiState
import app.compose.MelviToInvestType
import app.compose.MelviToWithdrawType

/**
 * The smart-cash dashboard's content from its five loads (account, balance, transactions, user,
 * notifications), as DashboardStateMapper kind 0 gives it. (Moved out of DashboardStateMapper, whose
 * other kind needs the ETF dashboard's view model.)
 */
internal fun MelviToDashboardViewModel.mapData(
    account: AccountOverviewDO,
    balance: MelviToBalanceDO,
    transactions: MelviToTransactionsDO,
    user: UserDO,
    notifications: List<NotificationDO>,
): MelviToContent {
    val viewModel = this
    val mapper = viewModel.mapper
    val strings = mapper.strings
    val formatter = mapper.currencyFormatter
    val availableBalance = account.total.available

    // Used wherever the balance amount is null, both for display and as the target amount in the
    // invest and withdraw args.
    val zeroCurrency = Currency(0.0, viewModel.args.currency)

    // Only notifications for the SMART_CASH page are kept; the lambda lets filterByPage resolve
    // text through the mapper's strings.
    val notificationItems = filterByPage(notifications, Pages.SMART_CASH) {
        mapper.strings.getString(it)
    }
    val hasNoNotifications = notificationItems.isEmpty()
    // Only the third list is filled here; the other two stay empty.
    val notificationsState = NotificationUiState(user, emptyList(), notificationItems, emptyList())

    val currentBalance = formatter.formatCurrencyAmount(balance.balanceAmount ?: zeroCurrency)

    val title = strings.getString(R.string.melvito_total_earned_so_far)
    // With both earned and yield this gives the amount followed by the percent in parentheses.
    // With earned but no yield it gives the amount alone. With no earned amount it shows a
    // formatted zero and drops the yield, even if one is present.
    val totalEarned = balance.earned?.let {
        val currentYield = balance.averageYield
        val currentEarned = formatter.formatCurrencyAmount(it)
        if (currentYield == null) {
            currentEarned
        } else {
            "$currentEarned (${formatter.formatPercent(currentYield)})"
        }
    }
        ?: formatter.formatCurrencyAmount(zeroCurrency)
    val message = strings.getString(R.string.melvito_total_earned_yield_message)
    val totalEarnedValue = DashboardValue(title, totalEarned, InfoModel(title, message))

    // Null when no monthly amount is loaded, so the content then has no this-month entry.
    val totalEarnedThisMonthValue = balance.earnedThisMonth?.let {
        val titleEarnedThisMonth = strings.getString(R.string.melvito_total_earned_this_month)
        val earnedThisMonth = formatter.formatCurrencyAmount(it)
        val messageEarnedThisMonth =
            strings.getString(R.string.melvito_total_earned_this_month_message)

        DashboardValue(
            title = titleEarnedThisMonth,
            value = earnedThisMonth,
            info = InfoModel(titleEarnedThisMonth, messageEarnedThisMonth)
        )
    }

    // The yield comes from the args' config, not the balance response; a null yield leaves the
    // entry out.
    val currentYieldValue = viewModel.args.config.currentYield?.let {
        val titleMaxYield = strings.getString(R.string.melvito_max_yield)
        val maxYield = formatter.formatPercent(it.toDouble())
        val messageMaxYield = strings.getString(R.string.dashboard_max_yield_info)

        DashboardValue(
            title = titleMaxYield,
            value = maxYield,
            info = InfoModel(titleMaxYield, messageMaxYield)
        )
    }

    // Investing is blocked while the page shows notifications.
    val investButton = if (!hasNoNotifications) {
        DisabledRoute(
            reason = InfoModel(
                title = strings.getString(2132018868),
                message = strings.getString(2132018867),
            )
        )
    } else if (availableBalance < viewModel.args.config.minDepositAmount) {
        // This branch is reached only when no notifications are shown. It compares the account's
        // total available cash with the config's minimum deposit and passes that minimum as a
        // whole amount.
        AddFundsRoute(
            NotEnoughFundsArgs(
                amount = formatter.formatWholeAmount(
                    viewModel.args.config.minDepositAmount.amount,
                    viewModel.args.config.minDepositAmount.currency,
                ),
            )
        )
    } else {
        // The invest args carry the deposit minimum and use the current smart-cash balance as the
        // target.
        EnabledRoute(
            args = ProductInvestArgs(
                accountId = viewModel.args.accountId,
                action = MelviToInvestType,
                minAmount = viewModel.args.config.minDepositAmount,
                targetAmount = balance.balanceAmount ?: zeroCurrency,
            )
        )
    }

    // An empty balance gives the promo yield route; otherwise the withdraw args use the config's
    // minimum withdraw amount.
    val withdrawButton = balance.isEmpty
        .takeIf { i -> i }
        ?.let { EmptyStateRoute(formatter.formatPercent(viewModel.args.config.promoYield)) }
        ?: EarningRoute(
            withdrawArgs = ProductInvestArgs(
                accountId = viewModel.args.accountId,
                action = MelviToWithdrawType,
                minAmount = viewModel.args.config.minWithdrawAmount,
                targetAmount = balance.balanceAmount ?: zeroCurrency,
            )
        )

    // Null when there are no transaction items, so no transactions args are passed on.
    val latestTransactionsArgs = transactions
        .takeIf { it.items.isNotEmpty() }
        ?.let { MelviToTransactionsArgs(transactions = it) }
    // The content returned here always has refreshing switched off.
    return MelviToContent(
        isRefreshing = false,
        notificationUiState = notificationsState,
        balance = currentBalance,
        earned = totalEarnedValue,
        earnedThisMonth = totalEarnedThisMonthValue,
        currentYield = currentYieldValue,
        depositButton = investButton,
        balanceState = withdrawButton,
        transactionArgs = latestTransactionsArgs,
    )
}
