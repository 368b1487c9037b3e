/*
 * Models the content state of a dashboard screen as a variant of MelviToState that carries
 * display-ready strings, optional metrics, a deposit route and a balance state. A custom toString
 * prints it as "Content(...)". The private companion builds two sample instances from mock data,
 * one filled and one empty, and both share a single notification state.
 */
package app.dashboard.mapping

import app.compose.MelviToInvestType
import app.compose.MelviToWithdrawType
import app.data.mock.MockUsers
import app.dashboard.mapping.EarningRoute as MelviToBalanceRoute
import app.dashboard.mapping.EmptyStateRoute as MelviToBalanceEmptyRoute
import app.dashboard.mapping.EnabledRoute as MelviToInvestRoute
import app.keyevent.InvestComposablesKt as InvestBalanceState
import com.pritatec.cash.network.model.MelviToTransactionsDO
import com.pritatec.cash.ui.transactions.MelviToTransactionsArgs
import com.pritatec.data.common.model.Currency
import com.product.invest.ui.ProductInvestArgs
import navigation.Route
import notification.NotificationUiState
import ui.info.InfoModel

/**
 * The three nullable fields (earnedThisMonth, currentYield, transactionArgs) are null in the empty
 * sample, so consumers must handle their absence. Data-class equality still covers all nine
 * fields.
 */
data class MelviToContent(
	val isRefreshing: Boolean,
	val notificationUiState: NotificationUiState,
	val balance: String,
	val earned: DashboardValue,
	val earnedThisMonth: DashboardValue?,
	val currentYield: DashboardValue?,
	val depositButton: Route,
	val balanceState: InvestBalanceState,
	val transactionArgs: MelviToTransactionsArgs?,
) : MelviToState() {

	// Printed under the state's short name
	override fun toString(): String =
		"Content(isRefreshing=$isRefreshing, notificationUiState=$notificationUiState, balance=$balance, " +
			"earned=$earned, earnedThisMonth=$earnedThisMonth, currentYield=$currentYield, " +
			"depositButton=$depositButton, balanceState=$balanceState, transactionArgs=$transactionArgs)"

	// Sample states with and without balance data
	private companion object {
		/**
		 * Companion properties initialize top to bottom, so this must stay above
		 * notificationUiStateWithMock, which reads it.
		 */
		private val mockUserName = MockUsers.mockUser
		/**
		 * Shared by both samples: the mock user with empty notice, AML and campaign lists.
		 */
		private val notificationUiStateWithMock = NotificationUiState(
			user = mockUserName,
			noticeList = listOf(),
			amlList = listOf(),
			campaignList = listOf()
		)

		/**
		 * The deposit and balance routes use the same fake account and amounts and differ only in
		 * invest versus withdraw type. The 800.0 EUR in both matches the "€ 800.00" balance
		 * string.
		 */
		private val MelviToContentWithData = MelviToContent(
			isRefreshing = false,
			notificationUiState = notificationUiStateWithMock,
			balance = "€ 800.00",
			earned = DashboardValue(
				title = "Earned",
				value = "€ 25.00",
				info = InfoModel("", ""),
			),
			earnedThisMonth = DashboardValue(
				title = "Earned this month",
				value = "€ 5.00",
				info = InfoModel("", ""),
			),
			currentYield = DashboardValue(
				title = "Current yield",
				value = "3.7%",
				info = InfoModel("", ""),
			),
			depositButton = MelviToInvestRoute(
				ProductInvestArgs(
					"fake account id",
					MelviToInvestType,
					Currency(1.0, "EUR"),
					Currency(800.0, "EUR")
				)
			),
			balanceState = MelviToBalanceRoute(
				ProductInvestArgs(
					"fake account id",
					MelviToWithdrawType,
					Currency(1.0, "EUR"),
					Currency(800.0, "EUR")
				),
			),
			transactionArgs = MelviToTransactionsArgs(MelviToTransactionsDO(listOf()))
		)

		/**
		 * This sample keeps the same deposit route as the filled one, but swaps the balance state
		 * for EmptyStateRoute("4%"). It also leaves the month, yield and transaction values null.
		 */
		private val MelviToContentWithoutData = MelviToContent(
			isRefreshing = false,
			notificationUiState = notificationUiStateWithMock,
			balance = "€ 0.00",
			earned = DashboardValue(
				title = "Earned",
				value = "€ 0.00",
				info = InfoModel("", ""),
			),
			earnedThisMonth = null,
			currentYield = null,
			depositButton = MelviToInvestRoute(
				ProductInvestArgs(
					"fake account id",
					MelviToInvestType,
					Currency(1.0, "EUR"),
					Currency(800.0, "EUR")
				)
			),
			balanceState = MelviToBalanceEmptyRoute("4%"),
			transactionArgs = null
		)
	}
}
