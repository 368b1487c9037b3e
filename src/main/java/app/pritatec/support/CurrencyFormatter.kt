package app.pritatec.support

import com.pritatec.data.common.model.Currency
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * The app's money and percent formatter: the formatter kind (16) of the R8-merged holder of this package, as a class of its
 * own. It holds one NumberFormat and changes it on each call, so the settings of one call carry into the next.
 */
class CurrencyFormatter(val numberFormat: NumberFormat) {

    /**
     * The amount with no decimals and the currency symbol in front. The cast fails if the format is not a
     * DecimalFormat. With a US-style format and HALF_EVEN rounding, 1234.56 with "USD" gives "$", a no-break space,
     * then "1,235".
     */
    fun formatWholeAmount(amount: Double, currencyCode: String): String {
        val format = withoutSymbol()
        // Lowering the maximum below a minimum left by formatAmount also lowers the minimum, so no decimals appear.
        format.maximumFractionDigits = 0
        return formatCurrency(numberFormat, amount, currencyCode)
    }

    /** The amount with two decimals and its currency symbol in front; callers name it formatAmount too. */
    fun formatCurrencyAmount(currency: Currency): String = formatAmount(currency)

    fun formatAmount(currency: Currency): String {
        val format = withoutSymbol()
        format.maximumFractionDigits = 2
        // Both bounds are set, so 12.5 becomes "12.50" even after formatWholeAmount set the maximum to 0.
        format.minimumFractionDigits = 2
        return formatCurrency(numberFormat, currency.amount, currency.currency)
    }

    /** The companion's percent format, in the instance-call form the dashboard mappers use. */
    fun formatPercent(value: Double): String = Companion.formatPercent(value)

    /** The companion's symbol lookup, in the instance-call form the dashboard mappers use. */
    fun currencySymbol(currencyCode: String): String = Companion.currencySymbol(currencyCode)

    /**
     * Blanks the symbol so the format emits only the number; formatCurrency puts the symbol in front itself.
     * decimalFormatSymbols returns a copy, so the edit takes effect only when assigned back.
     */
    private fun withoutSymbol(): DecimalFormat {
        val format = numberFormat as DecimalFormat
        val symbols = format.decimalFormatSymbols
        symbols.currencySymbol = ""
        format.decimalFormatSymbols = symbols
        return format
    }

    companion object {

        /**
         * uppercase() ignores locale, so "usd" gives "$". An unknown code is returned exactly as passed, not
         * uppercased. Several codes share one symbol, so the result cannot be mapped back.
         */
        fun currencySymbol(currencyCode: String): String {
            return when (currencyCode.uppercase()) {
                "AFN" -> "\u060b"
                "ALL" -> "Lek"
                "ANG" -> "\u0192"
                "ARS" -> "$"
                "AUD" -> "$"
                "AWG" -> "\u0192"
                "AZN" -> "\u20bc"
                "BAM" -> "KM"
                "BBD" -> "$"
                "BGN" -> "\u043b\u0432"
                "BMD" -> "$"
                "BND" -> "$"
                "BOB" -> "b"
                "BRL" -> "R$"
                "BSD" -> "$"
                "BWP" -> "P"
                "BYN" -> "Br"
                "BZD" -> "BZ$"
                "CAD" -> "$"
                "CHF" -> "CHF"
                "CLP" -> "$"
                "CNY" -> "\u00a5"
                "COP" -> "$"
                "CRC" -> "\u20a1"
                "CUP" -> "\u20b1"
                "CZK" -> "K\u010d"
                "DKK" -> "kr"
                "DOP" -> "RD$"
                "EGP" -> "\u00a3"
                "EUR" -> "\u20ac"
                "FJD" -> "$"
                "FKP" -> "\u00a3"
                "GBP" -> "\u00a3"
                "GEL" -> "\u10da"
                "GGP" -> "\u00a3"
                "GHS" -> "\u00a2"
                "GIP" -> "\u00a3"
                "GTQ" -> "Q"
                "GYD" -> "$"
                "HKD" -> "$"
                "HNL" -> "L"
                "HRK" -> "kn"
                "HUF" -> "Ft"
                "IDR" -> "Rp"
                "ILS" -> "\u20aa"
                "IMP" -> "\u00a3"
                "IRR" -> "\ufdfc"
                "ISK" -> "kr"
                "JEP" -> "\u00a3"
                "JMD" -> "J$"
                "JPY" -> "\u00a5"
                "KGS" -> "\u043b\u0432"
                "KHR" -> "\u17db"
                "KPW" -> "\u20a9"
                "KRW" -> "\u20a9"
                "KYD" -> "$"
                "KZT" -> "\u20b8"
                "LAK" -> "\u20ad"
                "LBP" -> "\u00a3"
                "LKR", "MUR", "NPR", "PKR", "SCR" -> "\u20a8"
                "LRD" -> "$"
                "MKD" -> "\u0434\u0435\u043d"
                "MNT" -> "\u20ae"
                "MYR" -> "RM"
                "MZN" -> "MT"
                "NAD" -> "$"
                "NGN" -> "\u20a6"
                "NIO" -> "C$"
                "NOK" -> "kr"
                "NZD" -> "$"
                "OMR" -> "\ufdfc"
                "PAB" -> "B/."
                "PEN" -> "S/."
                "PHP" -> "\u20b1"
                "PLN" -> "z\u0142"
                "PYG" -> "Gs"
                "QAR" -> "\ufdfc"
                "RON" -> "lei"
                "RSD" -> "\u0414\u0438\u043d."
                "RUB" -> "\u20bd"
                "SAR" -> "\ufdfc"
                "SBD" -> "$"
                "SEK" -> "kr"
                "SGD" -> "$"
                "SHP" -> "\u00a3"
                "SOS" -> "S"
                "SRD" -> "$"
                "SVC" -> "$"
                "SYP" -> "\u00a3"
                "THB" -> "\u0e3f"
                "TTD" -> "TT$"
                "TVD" -> "$"
                "TWD" -> "NT$"
                "UAH" -> "\u20b4"
                "USD" -> "$"
                "UYU" -> "U"
                "UZS" -> "\u043b\u0432"
                "VEF" -> "Bs"
                "VND" -> "\u20ab"
                "XCD" -> "$"
                "YER" -> "\ufdfc"
                "ZAR" -> "R"
                "ZWD" -> "Z$"
                else -> currencyCode
            }
        }

        /**
         * 1500 gives exp 1, and 1.5 rounds to 2, giving "2k". 2_345_678 gives "2M". Rounding can reach the next
         * unit: 999_600 gives "1000k". Amounts below 1000, negatives included, are rounded with no suffix.
         */
        @JvmStatic
        fun formatCompactCount(amount: Double): String {
            if (amount < 1_000)
                return amount.roundToInt().toString()
            val exp = (ln(amount) / ln(1000.0)).toInt()
            val scaled = (amount / 1000.0.pow(exp)).roundToInt()
            val suffix = "kMGTPE"[exp - 1]
            return "%d%c".format(scaled, suffix)
        }

        /**
         * FLOOR rounds toward negative infinity: 12.345 gives "12.34%" and -1.234 gives "-1.24%". The separator
         * is always '.', whatever the default locale; 12.5 prints "12.5%" (at least one decimal).
         */
        fun formatPercent(value: Double): String {
            val formatter = DecimalFormat("0.00").apply {
                roundingMode = RoundingMode.FLOOR
                maximumFractionDigits = 2
                minimumFractionDigits = 1
                decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = '.' }
            }
            return "${formatter.format(value)}%"
        }

        /**
         * A blank or empty code gives the number alone. Otherwise the symbol comes first, joined by a no-break
         * space so it cannot wrap away from the number; trim drops padding the format may add.
         */
        @JvmStatic
        fun formatCurrency(formatter: NumberFormat, amount: Double, currency: String): String {
            currency.takeIf { it.isNotBlank() }?.let {
                return "${currencySymbol(it)}\u00A0${formatter.format(amount).trim()}"
            }
            return formatter.format(amount).trim()
        }
    }
}
