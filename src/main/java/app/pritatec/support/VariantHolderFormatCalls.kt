package app.pritatec.support

/** The companion's percent format, in the instance-call form the dashboard mappers use on a formatter. */
fun VariantHolder.formatPercent(value: Double): String = VariantHolder.formatPercent(value)

/** The companion's currency symbol lookup, in the instance-call form the dashboard mappers use. */
fun VariantHolder.currencySymbol(currencyCode: String): String = VariantHolder.currencySymbol(currencyCode)
