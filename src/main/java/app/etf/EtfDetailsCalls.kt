package app.etf

import app.pritatec.support.CurrencyFormatter
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import theme.StringResources

/** The string of a resource id, in the call form the ETF details factory uses. */
internal fun StringResources.getStringRes(id: Int): String = getString(id)

/**
 * A percentage rounded half up to one decimal, with a '.' separator and no sign, as the ETF
 * breakdown rows show it: 25.55 gives "25.6" and 10 gives "10.0".
 */
internal fun CurrencyFormatter.percentageRound(value: Double): String =
    DecimalFormat("0.0", DecimalFormatSymbols(Locale.US)).apply { roundingMode = RoundingMode.HALF_UP }.format(value)
