package app.verification.flow

import com.pritatec.dynamic.forms.ui.WelnoNoArgs

/**
 * Destination whose subclasses must supply the dynamic forms arguments. Kotlin, so that the steps'
 * `override val args` overrides [args].
 */
abstract class WelnoNoDestination : VerificationFlowDestination() {
    abstract val args: WelnoNoArgs
}
