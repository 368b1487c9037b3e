package app.compose

import app.account.api.AccountDataSource
import app.account.api.FunctionAdapter
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.data.common.model.Currency
import com.product.invest.ui.ProductInvestArgs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import theme.StringResources

/**
 * The amount screen of the product invest flows (smart cash deposit and withdraw, ETF buy, bonds,
 * real estate): loads the cash available on the args' account, shows it with the amount field,
 * clears the field's error on each edit and hands a valid amount on. Built by
 * [ProductInvestNavigator.create].
 */
class DepositViewModel internal constructor(
    internal val args: ProductInvestArgs,
    schedulers: SchedulerProvider,
    accountRepository: AccountDataSource,
    internal val failureMapper: ProductInvestStateMapper,
    private val strings: StringResources,
) : BaseViewModel() {

    /** Try-again clicks of the error state; each reloads the available cash. */
    @JvmField
    val subject: PublishSubject<Any?> = PublishSubject.create()

    private val state = MutableStateFlow<DepositFormState>(InitialLoading(failureMapper.hintFor(args.action)))

    @JvmField
    val stateHolder: StateFlow<DepositFormState> = state

    init {
        // A failure becomes the error state (FunctionAdapter kind 10); each try-again click loads again.
        val load = Single.defer { accountRepository.loadAccount(true) }
            .map { response ->
                val account = (response as AccountResponseDO).accounts.first { it.id == args.accountId }
                failureMapper.create(account.available, args) as DepositFormState
            }
            .onErrorReturn { FunctionAdapter(this, 10).apply(it) as DepositFormState }
        addDisposable(
            subject.startWithItem(Unit)
                .switchMapSingle { load.subscribeOn(schedulers.ioScheduler()) }
                .observeOn(schedulers.mainThreadScheduler())
                .subscribe { state.value = it }
        )
    }

    /** Any edit to the amount clears the error shown. */
    fun clearError() {
        val content = state.value as? Content ?: return
        state.value = content.copy(input = content.input.copy(error = null))
    }

    /**
     * Hands the amount to [onValid] when it lies between the field's minimum and maximum;
     * otherwise the field shows why it doesn't.
     */
    fun submitAmount(amount: String, onValid: (Currency) -> Unit) {
        val content = state.value as? Content ?: return
        val validation = content.input.validation
        val value = amount.toDoubleOrNull() ?: Double.NaN
        val error = when {
            value.isNaN() || value < validation.min.amount ->
                strings.getString(R.string.product_invest_error_min_amount)
            value > validation.max.amount -> strings.getString(R.string.product_invest_error_max_amount)
            else -> null
        }
        if (error != null) {
            state.value = content.copy(input = content.input.copy(error = error))
        } else {
            onValid(Currency(value, validation.min.currency))
        }
    }
}
