/*
 * Verification destination that carries a WelnoNoArgs value; its toString labels it
 * MonthlyTurnover.
 */
package app.verification.flow

import com.pritatec.dynamic.forms.ui.WelnoNoArgs

public data class MonthlyTurnoverStep(override val args: WelnoNoArgs) : WelnoNoDestination() {
    override fun toString(): String = "MonthlyTurnover(args=" + args + ")"
}
