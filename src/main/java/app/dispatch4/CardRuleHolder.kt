package app.dispatch4

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the card validation rule that ModeSwitchingDelegate's mode 2 (validateCvc) reads on every call, so a
 * replaced rule applies from the next call onward.
 */
class CardRuleHolder(initialRule: Any?) {
    @JvmField
    val cvcValidationRule: AtomicReference<Any?> = AtomicReference(initialRule)
}
