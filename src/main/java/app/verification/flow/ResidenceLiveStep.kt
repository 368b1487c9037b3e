/*
 * Verification flow step that carries ResidenceLiveArgs; its toString labels it ResidenceLive
 * rather than using the class name.
 */
package app.verification.flow

import com.pritatec.residence.ui.live.ResidenceLiveArgs

public data class ResidenceLiveStep(val args: ResidenceLiveArgs) : VerificationFlowDestination() {
    override fun toString(): String = "ResidenceLive(args=" + args + ")"
}
