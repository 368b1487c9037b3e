// Stand-in for the card tokenisation SDK's card configuration (renamed SDK; not served here): the card
// brands the app reads from the configuration JSON, with the rules a card number and CVV must meet.
package cardconfig

import org.json.JSONObject

/** A brand logo of one [type] (e.g. image/svg+xml) at [url]. */
data class BrandImage(val type: String, val url: String)

/** Digits matching [matcher], with one of the [validLengths]. */
data class CardValidationRule(val matcher: String, val validLengths: List<Int>)

data class CardBrand(
    val name: String,
    val images: List<BrandImage>,
    val cvv: CardValidationRule,
    val pan: CardValidationRule,
)

/** The known [brands], and the rules for a card that matches none of them. */
data class CardConfiguration(val brands: List<CardBrand>, val defaultCard: CardBrand)

/** The rules when a brand gives none: card numbers of 12 to 19 digits, CVVs of 3 or 4. */
object CardDefaults {
    val pan = CardValidationRule("^[0-9]*$", (12..19).toList())
    val cvv = CardValidationRule("^[0-9]*$", listOf(3, 4))
    val defaultCard = CardBrand("", emptyList(), cvv, pan)
}

object CardConfigParser {
    /** The string under [key], or [fallback] when it is absent or not a string. */
    fun optString(json: JSONObject, key: String, fallback: String): String =
        (json.opt(key) as? String) ?: fallback
}
