package soldanex

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter
import com.pritatec.data.common.model.Currency
import kotlinx.datetime.Instant

/** The amount with its currency, as the detail screens show money. */
internal fun CurrencyFormatter.formatCurrency(amount: Currency): String = formatCurrencyAmount(amount)

/** A whole amount in [currency], as the not-enough-funds screen shows the minimum purchase. */
internal fun CurrencyFormatter.formatAmount(amount: Double, currency: String): String = formatWholeAmount(amount, currency)

/** The day of [instant] in the formatter's date pattern. */
internal fun DateFormatter.formatDate(instant: Instant): String = formatInstant(instant)
