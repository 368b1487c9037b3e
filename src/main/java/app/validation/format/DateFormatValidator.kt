package app.validation.format

import config.ConfigEntry
import matching.RuleMatcher

/** Checks an expiry date's form (MM/YY) against its rule. */
class DateFormatValidator {
    fun isValidFormat(text: String, rule: ConfigEntry): Boolean = RuleMatcher.matchesCardRule(text, rule)
}
