/*
 * Runs the withdraw view model's callbacks by index, casting each argument to the type its step
 * expects and writing into the shared WithdrawState. Indices 0 and 1 settle a withdraw attempt.
 * Indices 2 and 3 validate the amount and gate the button. Indices 4 to 6 track loading. Any other
 * index builds the withdraw request. Several steps read amlModel, so an AML notice keeps the
 * amount input locked across success, failure and reload.
 */
package app.currency.input

import app.amount.CurrencyModel
import app.dialog.model.DialogModel
import app.ui.common.InvestUiUtils
import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.session.SessionManager
import com.pritatec.data.user.model.RestrictionsDO
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.data.user.model.notifications.Pages
import com.pritatec.money.network.model.CreateWithdrawTransactionDO
import com.pritatec.money.network.model.WithdrawTransactionDO
import io.reactivex.rxjava3.functions.Function
import session.calls.SessionApiMapper
import session.calls.TransactionApiCall
import Te.c

class WithdrawViewModelCallbacks(
    val viewModel: InputCurrencyViewModel, val index: Int ) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (this.index) {
            0 -> (p1 as WithdrawTransactionDO).also {
                viewModel.state.withdrawing.set(false)
                // Input is re-enabled only while amlModel is null, so a notice stored by index 5
                // keeps it disabled.
                viewModel.state.input.enabled.set(viewModel.state.amlModel.get() == null)
                viewModel.amountRelay.c(it) }
            1 -> (p1 as Throwable).also {
                viewModel.state.withdrawing.set(false)
                viewModel.state.input.enabled.set(viewModel.state.amlModel.get() == null)
                // Only application errors mark the field invalid and set a message. Any other
                // throwable clears the error flag and leaves errorMessage as it was.
                if (p1 is ResponseException.Application) {
                    viewModel.state.input.error.set(true)
                    viewModel.currencyRelay.c(Unit)
                    // Preference order: an amount error, then a root error, then any error. An
                    // empty list leaves error null, and the message becomes an empty string.
                    val dos = p1.response.errors
                    // Prefer an amount error, then a root error, then any error
                    val error = dos.firstOrNull { it.amount() }
                        ?: dos.firstOrNull { it.root() }
                        ?: dos.firstOrNull()
                    viewModel.state.input.errorMessage.set(error?.message.orEmpty())
                } else {
                    viewModel.state.input.error.set(false) }
                timber.log.Timber.e(p1, "WithdrawViewModel withdraw failed") }
            2 -> (p1 as CurrencyModel).also {
                val amount = it.amount
                // NaN and zero both fail amount > 0.0. With non-empty raw, NaN sets the error with
                // a null message, while 0.0 leaves the flag unchanged. Empty raw or any positive
                // amount clears the error.
                if (it.raw.isNotEmpty() && !(amount > 0.0)) {
                    if (amount.isNaN()) {
                        viewModel.state.input.error.set(true)
                        viewModel.state.input.errorMessage.set(null)
                    }
                } else {
                    viewModel.state.input.error.set(false) } }
            3 -> (p1 as Pair<*, *>).also {
                val model = it.component1() as CurrencyModel
                val selectedAccount = it.component2() as String
                val amount = model.amount
                // Example: 12.5 with a blank account id stays disabled. The same amount with a
                // non-blank id enables withdraw.
                viewModel.state.withdrawEnabled.set(amount > 0.0 && !amount.isNaN() && !selectedAccount.isBlank()) }
            // The argument is ignored. Index 5 or 6 clears loading again.
            4 -> viewModel.state.contentState.loading.set(true)
            5 -> (p1 as Pair<*, *>).also {
                val triple = it.component1() as Triple<*, *, *>
                val restrictions = it.component2() as RestrictionsDO
                val accountResponse = triple.component1() as AccountResponseDO
                val bankAccounts = triple.component2() as List<*>
                val notifications = triple.component3() as List<NotificationDO>
                viewModel.state.isAuthorized.set(restrictions.allowedWithdraw.authorized)
                viewModel.state.apply {
                    // An unauthorized user only loses the spinner. The input and content fields
                    // keep their earlier values.
                    if (isAuthorized.get().not()) {
                        contentState.loading.set(false)
                    } else {
                        input.enabled.set(true)
                        input.error.set(false)
                        contentState.error.set(DialogModel.MINIMAL)
                        contentState.items.set(accountResponse.accounts)
                        this.bankAccounts.set(bankAccounts)
                        // first() throws NoSuchElementException on an empty accounts list.
                        viewModel.onCurrencyChanged(accountResponse.accounts.first().currency)
                        val dos = InvestUiUtils.dangerNotificationItems(notifications, Pages.WITHDRAW)
                        // Stores the first danger notification for the withdraw page, or null when
                        // there is none.
                        amlModel.set(dos.firstOrNull())
                        if (amlModel.get() != null) {
                            input.enabled.set(false)
                        }
                        contentState.loading.set(false) }
                } }
            6 -> (p1 as Throwable).also {
                viewModel.state.apply {
                    // A load failure re-enables input unless an AML notice is present, then stops
                    // loading and flags the input as invalid.
                    input.enabled.set(amlModel.get() == null)
                    contentState.loading.set(false)
                    input.error.set(true)
                    timber.log.Timber.e(p1, "WithdrawViewModel loading failed")
                    io.realm.internal.p_2.y(p1, p1, contentState.error)
                } }
            else -> return (p1 as CreateWithdrawTransactionDO).let {
                val moneyRepository = viewModel.moneyRepository
                val transactionId = it.transactionId
                // Transaction request made with the current access token, errors mapped afterwards
                val accessToken = (moneyRepository.session as SessionManager).getAccessTokenSingle()
                // The !! makes a null result from the call throw NullPointerException inside the
                // chain.
                val transaction = hf.f_2(accessToken, Function<Any, Any> { TransactionApiCall(moneyRepository, transactionId, 1)(it)!! }, 0)
                hf.f_2(transaction, Function<Any, Any> { SessionApiMapper(moneyRepository, 14)(it)!! }, 3) }
        }
        return Unit
    }
}
