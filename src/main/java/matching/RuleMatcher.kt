package matching

import config.ConfigEntry

/** Checks a card field's text against its rule. */
object RuleMatcher {

    /** True when the whole text matches the rule's pattern and has one of its lengths. */
    @JvmStatic
    fun matchesCardRule(text: String, rule: ConfigEntry): Boolean =
        text.length in rule.validLengths && Regex(rule.matcher).matches(text)

    /** The card number check digit (Luhn): every second digit from the right is doubled. */
    @JvmStatic
    fun hasValidCheckDigit(digits: String): Boolean =
        digits.reversed().mapIndexed { i, c ->
            val d = c.digitToInt() * (if (i % 2 == 1) 2 else 1)
            if (d > 9) d - 9 else d
        }.sum() % 10 == 0
}
