package deposit.ui

import com.pritatec.money.network.model.DepositMethod

/**
 * What the deposit-method screen shows. [isRefreshing] is set while a pull-to-refresh or a
 * reload runs over the state that is already shown.
 */
sealed class DepositMethodsState {

    /** Before the first load has finished. */
    object Init : DepositMethodsState()

    /** A load failed or a reload is running. */
    data class Progress(val isRefreshing: Boolean = false) : DepositMethodsState()

    /** The user may not deposit. */
    data class Unauthorized(val isRefreshing: Boolean = false) : DepositMethodsState()

    /** No deposit method is left after the switched-off ones are dropped. */
    data class Empty(val isRefreshing: Boolean = false) : DepositMethodsState()

    /**
     * The methods in their server order, the currencies any of them takes, the account holder's
     * name and the bank accounts for a manual transfer.
     */
    data class DepositContent(
        val isRefreshing: Boolean,
        val optionDepositMethods: List<DepositMethod>,
        val currencyList: List<String>,
        val userName: String,
        val manualDepositAccounts: List<Any>,
    ) : DepositMethodsState()
}
