package app.overview2

import com.pritatec.R
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.web.pages.ui.tabs.CustomTabArgs
import logging.Logger

/**
 * Each index selects one step of the overview load flow. p is cast to the type that step expects,
 * so a wrong argument throws ClassCastException.
 */
class OverviewViewModelHandler(
    val viewModel: OverviewViewModel,
    val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (index) {
            // A refresh starts: the error screen shows its retry progress, the content its
            // refresh indicator.
            0 -> {
                when (val current = viewModel.sharedState.value) {
                    is ErrorState -> viewModel.sharedState.value = ErrorState(true)
                    is Content -> viewModel.sharedState.value = current.copy(isRefreshing = true)
                }
                return Unit
            }
            // The notifications (campaigns among them) are fetched again.
            1 -> {
                viewModel.notificationStateManager.notificationState.onNext(true)
                return Unit
            }
            3 -> {
                Logger.e(p as Throwable, "OverviewViewModel failed")
                viewModel.sharedState.value = ErrorState(false)
                return Unit
            }
            4 -> {
                val accountResponse = p as AccountResponseDO
                // Two or more accounts count as multi-currency; zero or one count as
                // single-currency.
                val userStatus = if (accountResponse.accounts.size > 1) "multi-currency" else "single-currency"
                viewModel.analytics.analyticsManager.setUserProperty("user_status", userStatus)
                return Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                p as List<AccountDO>
                viewModel.holder.account.all.set(p)

                // Refresh the selected account with its latest data, or select the first one when none is selected
                val currentAccount = viewModel.holder.account.selected.get()
                // p must be non-empty, since first() throws NoSuchElementException otherwise.
                val selectedAccount = p.find { it.id == currentAccount?.id }
                    ?: p.first()

                // A selected account that is missing from the new list is switched to the first
                // account.
                viewModel.holder.account.selected.set(selectedAccount)

                return Unit
            }
            6 -> {
                // Returns a Boolean instead of Unit: true for every state except EmptyState.
                return viewModel.sharedState.value !is EmptyState
            }
            7 -> {
                p as Content
                viewModel.sharedState.value = p
                // Only the first content runs the product redirect of the arguments; firstLoad is
                // cleared even when there is none, so a later content cannot redirect either.
                if (viewModel.firstLoad.getAndSet(false)) {
                    val navigation: OverviewNavigationState? = when (viewModel.productRedirect) {
                        Tab.ProductRedirect.LOANS_MANUAL -> {
                            val id = viewModel.holder.account.selected.get()!!.id
                            LoansManualState(CustomTabArgs(String.format(viewModel.strings.getString(R.string.smart_cash_manual), id)))
                        }
                        Tab.ProductRedirect.SMART_CASH -> p.melviTo?.melviToArgs()?.let { MelviToRoute(it) }
                        else -> null
                    }
                    if (navigation != null) viewModel.stopSignals.onNext(navigation)
                }
                return Unit
            }
            else -> {
                // Any other index sets LoadingState.
                viewModel.sharedState.value = LoadingState.instance
                return Unit
            }
        }
    }
}
