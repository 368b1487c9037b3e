/*
 * Holds the withdraw screen's state. Two publish subjects carry one-off events: a transaction
 * ready for confirmation, and a failed withdraw. The observable fields hold the amount input,
 * account, IBAN, fee hint and flags that bindings read. Dialog view-state behaviour is delegated
 * to contentState.
 */
package app.currency.input

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.amount.AmountFieldState
import app.databinding.fields.NonNullObservableField
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl
import com.pritatec.money.network.model.WithdrawTransactionDO

/**
 * toConfirmation, withdrawFailedTrigger and input have no defaults and must be passed. The other
 * fields start empty or false, except isAuthorized, which starts true. selectedIban and amlModel
 * start unset.
 */
data class WithdrawState(
    val contentState: ItemListStateImpl = ItemListStateImpl(),
    val toConfirmation: io.reactivex.rxjava3.subjects.PublishSubject<WithdrawTransactionDO>,
    val withdrawFailedTrigger: io.reactivex.rxjava3.subjects.PublishSubject<Unit>,
    val input: AmountFieldState,
    val availableFunds: ObservableField<String> = ObservableField(""),
    val selectedCurrency: NonNullObservableField<String> = NonNullObservableField(""),
    val feeHint: NonNullObservableField<String> = NonNullObservableField(""),
    val selectedAccountId: NonNullObservableField<String> = NonNullObservableField(""),
    val selectedIban: ObservableField<String> = ObservableField(),
    val bankAccounts: NonNullObservableField<List<*>> = NonNullObservableField(emptyList<Any>()),
    val withdrawEnabled: ObservableBoolean = ObservableBoolean(),
    val withdrawing: ObservableBoolean = ObservableBoolean(false),
    val isAuthorized: ObservableBoolean = ObservableBoolean(true),
    val amlModel: ObservableField<Any> = ObservableField()
) : InfoDialogViewState by contentState {

    /**
     * Replaces the generated data-class toString with the same field list, but prefixed with State
     * instead of the class name.
     */
    override fun toString(): String {
        return "State(contentState=$contentState, toConfirmation=$toConfirmation, " +
            "withdrawFailedTrigger=$withdrawFailedTrigger, input=$input, availableFunds=$availableFunds, " +
            "selectedCurrency=$selectedCurrency, feeHint=$feeHint, selectedAccountId=$selectedAccountId, " +
            "selectedIban=$selectedIban, bankAccounts=$bankAccounts, withdrawEnabled=$withdrawEnabled, " +
            "withdrawing=$withdrawing, isAuthorized=$isAuthorized, amlModel=$amlModel)"
    }
}
