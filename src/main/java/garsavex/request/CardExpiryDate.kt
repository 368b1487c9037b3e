package garsavex.request

/** A card's expiry month (1-12) and year, as the session request sends them. */
data class CardExpiryDate(val month: Int, val year: Int)
