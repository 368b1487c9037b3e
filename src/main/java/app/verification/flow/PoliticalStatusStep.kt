/*
 * Verification destination that carries a WelnoNoArgs value; its toString labels it
 * PoliticalStatus.
 */
package app.verification.flow

import com.pritatec.dynamic.forms.ui.WelnoNoArgs

public data class PoliticalStatusStep(override val args: WelnoNoArgs) : WelnoNoDestination() {
    override fun toString(): String = "PoliticalStatus(args=" + args + ")"
}
