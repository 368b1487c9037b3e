package app.overview2

import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.verification.flow.network.model.VerificationStepDO
import io.reactivex.rxjava3.core.Single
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
            0 -> {
                viewModel.sharedState.value = ErrorState(true)
                return Unit
            }
            1 -> {
                viewModel.notificationStateManager.loaded.onNext(true)
                return Unit
            }
            2 -> {
                val verificationStep = p as VerificationStepDO
                // Emits Content only when all three loads succeed; any failure fails the whole
                // Single. Steps 4 and 5 run on the account response before the results are
                // combined.
                return Single.zip(
                    viewModel.userRepository.refreshUser(false)
                        .observeOn(viewModel.schedulers.ioScheduler()),
                    viewModel.accountRepository.load(refresh = true)
                        .observeOn(viewModel.schedulers.ioScheduler())
                        .doOnSuccess { OverviewViewModelHandler(viewModel, 4).invoke(it) }
                        .map { it.accounts }
                        .doOnSuccess { OverviewViewModelHandler(viewModel, 5).invoke(it) },
                    viewModel.productConfigRepository.load()
                        .observeOn(viewModel.schedulers.ioScheduler())
                ) { user, accounts, config ->
                    Triple(user, accounts, config)
                }.map { triple ->
                    Content(
                        user = triple.first,
                        account = triple.second,
                        productConfig = triple.third,
                        verificationStep = verificationStep,
                    )
                }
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
                viewModel.analytics.analyticsManager.trackEvent("user_status", userStatus)
                return Unit
            }
            5 -> {
                p as List<AccountDO>
                viewModel.holder.account.all.set(p)

                // Refresh the selected account with its latest data, or select the first one when none is selected
                val currentAccount = viewModel.holder.account.selected.get()
                // p must be non-empty, since first() throws NoSuchElementException otherwise.
                val selectedAccount = p.find { it.id == currentAccount?.id }
                    ?: p.first()

                // A selected account that is missing from the new list keeps its old value instead
                // of switching to the first account.
                if (currentAccount == null || currentAccount.id == selectedAccount.id) {
                    viewModel.holder.account.selected.set(selectedAccount)
                }

                return Unit
            }
            6 -> {
                // Returns a Boolean instead of Unit: true for every state except EmptyState.
                return viewModel.sharedState.value !is EmptyState
            }
            7 -> {
                p as Content
                viewModel.sharedState.value = p
                return Unit
            }
            // The copy is an equal but new Content instance. Any other state is left untouched.
            8 -> {
                (viewModel.sharedState.value as? Content)
                    ?.copy()
                    ?.let { viewModel.sharedState.value = it }
                return Unit
            }
            else -> {
                // Any index outside 0–8 sets LoadingState.
                viewModel.sharedState.value = LoadingState
                return Unit
            }
        }
    }
}
