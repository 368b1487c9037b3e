package matching

import config.ConfigEntry

/** Checks a card field's text against its rule. */
object RuleMatcher {

    /** True when the whole text matches the rule's pattern and has one of its lengths. */
    @JvmStatic
    fun matchesCardRule(text: String, rule: ConfigEntry): Boolean =
        text.length in rule.validLengths && Regex(rule.matcher).matches(text)

}
