package app.returns.details

/** A row of the loans returns interest details list: InterestItem or TextFieldAmountItem (InterestAdapter's two row types). */
sealed class DetailsItem
