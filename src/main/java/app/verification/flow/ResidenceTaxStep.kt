/*
 * Verification flow step that carries ResidenceTaxArgs; its toString labels it ResidenceTax rather
 * than using the class name.
 */
package app.verification.flow

import com.pritatec.residence.ui.tax.ResidenceTaxArgs

public data class ResidenceTaxStep(val args: ResidenceTaxArgs) : VerificationFlowDestination() {
    override fun toString(): String = "ResidenceTax(args=" + args + ")"
}
