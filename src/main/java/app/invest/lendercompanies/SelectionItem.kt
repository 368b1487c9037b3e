package app.invest.lendercompanies

/** An item of the lender companies list: header, lender or the empty line. */
sealed class SelectionItem
