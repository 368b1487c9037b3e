package app.wiring

/**
 * The filters of a strategy's lender list, one row each on the filter list screen: buyback,
 * lender score, countries and loan types (the order of their sub-screens and of their titles).
 */
enum class BuyBackMode { BUYBACK, LENDER_SCORE, COUNTRY, LOAN_TYPE }

/** The label table UiHelpersKt.getLabelRes reads: each mode's ordinal maps to its case 1..4. */
object BuyBackSwitchMapping {
    @JvmField
    val `$EnumSwitchMapping$0`: IntArray = IntArray(BuyBackMode.values().size) { it + 1 }
}

/** A filter row with nothing chosen yet: only its type's title shows. */
class FilterTypeItem(@JvmField val type: BuyBackMode)

/** A filter row with a choice: its type's title and the chosen options as one line. */
class FilledFilter(@JvmField val type: BuyBackMode, @JvmField val options: String)
