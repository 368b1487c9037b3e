package app.invest.lendercompanies

/** An item of the lender companies list: header, lender or the empty line. */
sealed class SelectionItem {
    /** The list diff's row identity: a lender row by its company id, the other rows by their kind. */
    val uniqueItemIdentifier: Any get() = (this as? LenderItem)?.lenderCompany?.id ?: javaClass.name
}
