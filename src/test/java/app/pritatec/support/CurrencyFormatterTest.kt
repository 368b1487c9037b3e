package app.pritatec.support

import com.pritatec.data.common.model.Currency
import java.text.NumberFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyFormatterTest {

    private val formatter = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))

    @Test
    fun amountsCarryTheSymbolInFrontAndKeepTheirDecimalsRule() {
        assertEquals("\u20ac\u00a01,234.50", formatter.formatCurrencyAmount(Currency(1234.5, "EUR")))
        // The whole-amount format rounds half to even and drops the decimals set by the call before.
        assertEquals("$\u00a01,235", formatter.formatWholeAmount(1234.56, "usd"))
        // An unknown code stands as given; a blank one leaves the number alone.
        assertEquals("XYZ\u00a05.00", formatter.formatAmount(Currency(5.0, "XYZ")))
        assertEquals("7.00", formatter.formatAmount(Currency(7.0, " ")))
    }

    @Test
    fun percentsRoundDownAndCountsShortenByThousands() {
        assertEquals("12.34%", CurrencyFormatter.formatPercent(12.345))
        assertEquals("-1.24%", CurrencyFormatter.formatPercent(-1.234))
        assertEquals("12.5%", CurrencyFormatter.formatPercent(12.5))
        assertEquals("999", CurrencyFormatter.formatCompactCount(999.4))
        assertEquals("2k", CurrencyFormatter.formatCompactCount(1500.0))
        assertEquals("2M", CurrencyFormatter.formatCompactCount(2_345_678.0))
    }
}
