package deposit

import com.pritatec.money.network.model.CurrencyLimit
import com.pritatec.money.network.model.DepositMethod
import java.math.BigDecimal

/** Whether a deposit method takes the amount entered: within its limits, under the minimum or over the maximum. */
enum class DepositMethodState {
    ENABLED,
    AMOUNT_LESS,
    AMOUNT_MORE;

    companion object {
        /** No amount entered yet counts as enabled; a missing minimum is 0, a missing maximum no bound. */
        fun from(limit: CurrencyLimit?, amount: BigDecimal?): DepositMethodState {
            val min = limit?.min?.toBigDecimal() ?: BigDecimal.ZERO
            val max = limit?.max?.toBigDecimal()
            return when {
                amount == null -> ENABLED
                amount < min -> AMOUNT_LESS
                max != null && amount > max -> AMOUNT_MORE
                else -> ENABLED
            }
        }
    }
}

/** A method takes a currency when it has limits for it. */
fun DepositMethod.supportsCurrency(currency: String): Boolean = currencyLimit.containsKey(currency)

fun DepositMethod.limitsFor(currency: String): CurrencyLimit? = currencyLimit[currency]

/** The text under a method: its description while the amount fits, else the limit's minimum or maximum text. */
fun CurrencyLimit?.describe(state: DepositMethodState, description: String): String = when (state) {
    DepositMethodState.ENABLED -> description
    DepositMethodState.AMOUNT_LESS -> this?.minText.orEmpty()
    DepositMethodState.AMOUNT_MORE -> this?.maxText.orEmpty()
}
