/*
 * Click listener that switches on an integer code to run one action against a binding passed in as
 * an untyped target. It either shows a message from a country drop-down or FAQ binding, or submits
 * a keep-available amount through the binding's view model. Each path does nothing when the owner
 * it reads from the binding is null.
 */
package app.view

import android.view.View
import com.pritatec.data.common.model.Currency
import faq.databinding.FaqDetailBinding
import app.ui.keepavailable.KeepAvailableBinding
import databinding.DropDownCountryFragmentBinding
import app.ui.common.UiHelpers
import com.pritatec.data.session.SessionManager

/**
 * A [View.OnClickListener] that performs one of several click actions, chosen by [type],
 * on [target].
 */
class ClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    /**
     * target must be the class each branch casts to, or the cast throws; any other type does
     * nothing.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = (target as DropDownCountryFragmentBinding).activity
                if (activity != null) {
                    UiHelpers.showMessage(activity, 2132018998)
                }
            }
            1 -> {
                val viewModel = (target as KeepAvailableBinding).mViewModel
                if (viewModel != null) {
                    val state = viewModel.state
                    // Loading is shown and input is locked while the request runs, and only the
                    // error path unlocks input again.
                    state.loading.set(true)
                    state.inputEnabled.set(false)
                    val amountInput = viewModel.inputCurrencyUseCase
                    // An empty or null amount text sends 0.0 instead of reading the current model.
                    val amount = if (amountInput.state.amount.get().isNullOrEmpty()) 0.0 else amountInput.currentModel().amount
                    val accountRepository = viewModel.repository
                    val accountId = viewModel.accountId
                    // An access token is fetched first and passed to keepAvailable together with
                    // the amount and the currency name, which is empty if unset. Any error is
                    // replaced by the Completable that handleError returns.
                    val request = (accountRepository.session as SessionManager).getAccessTokenSingle()
                        .flatMapCompletable { accountRepository.keepAvailable(it, accountId, Currency(amount, state.input.currencyName.get().orEmpty())) }
                        .onErrorResumeNext { accountRepository.handleError(it) }
                    viewModel.addDisposable(
                        request
                            .subscribeOn(viewModel.schedulers.ioScheduler())
                            .observeOn(viewModel.schedulers.mainThreadScheduler())
                            .subscribe({
                                state.loading.set(false)
                                // The overview reloads the account, and the sheet closes.
                                viewModel.dataChangesPublisher.createdAtLazy.onNext(Unit)
                                viewModel.successTrigger.onNext(Unit)
                            }, {
                                // A failure clears loading and unlocks input so the user can try
                                // again.
                                state.loading.set(false)
                                state.inputEnabled.set(true)
                                viewModel.failedTrigger.onNext(Unit)
                            }))
                }
            }
            4 -> {
                val fragment = (target as FaqDetailBinding).fragment
                // The FAQ message, like the drop-down one, is shown only when the binding holds a
                // non-null owner.
                if (fragment != null) {
                    UiHelpers.showFragmentMessage(fragment, 2132017899)
                }
            }
        }
    }
}
