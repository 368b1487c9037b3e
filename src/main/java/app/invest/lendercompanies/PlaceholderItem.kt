package app.invest.lendercompanies

/** The row above the lender list shown when claims are available (a spacer row with the deselect-all button). */
object PlaceholderItem : SelectionItem()
