/*
 * Stores a mode number and two untyped slots, and validates a CVC by matching it against the rule
 * held in handler, then notifying the handler stored in target.
 */
package app.dispatch4

import config.ConfigEntry
import matching.RuleMatcher
import app.ui.validation.ValidationResultHandler

/**
 * Composite delegate dispatching to various implementations based on [mode].
 */
class ModeSwitchingDelegate {

    @JvmField val mode: Int
    @JvmField var target: Any? = null
    @JvmField var handler: Any? = null

    constructor(mode: Int, target: Any?, handler: Any?) {
        this.mode = mode
        this.target = target
        this.handler = handler
    }

    constructor(
        cvcValidationResultHandler: ValidationResultHandler,
        cardValidationRuleProvider: CardRuleHolder
    ) {
        // Fixes mode at 2; target gets the result handler, handler the rule holder.
        mode = 2
        this.target = cvcValidationResultHandler
        this.handler = cardValidationRuleProvider
    }

    fun validateCvc(cvc: String) {
        // handler must be a CardRuleHolder and target a ValidationResultHandler, otherwise these
        // casts throw ClassCastException.
        val cvcValidationRule = (handler as CardRuleHolder).cvcValidationRule.get()
        val validationResult = RuleMatcher.matchesCardRule(cvc, cvcValidationRule as ConfigEntry)

        val validationResultHandler = target as ValidationResultHandler
        validationResultHandler.notifyResult(validationResult, false)
    }
}
