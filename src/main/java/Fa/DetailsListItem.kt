package Fa

/** A row of the pending-payment details list: the header, a spacer, a country or the footer. */
sealed class DetailsListItem
