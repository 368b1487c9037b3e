/*
 * Builds the navigation actions that the verification flow screen follows: three carry their
 * screen's args inside a typed action, and the other four name only an action id.
 */
package flow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R
import app.verification.flow.VerificationFlowToResidenceLiveAction
import app.verification.flow.VerificationFlowToResidenceTaxAction
import app.verification.flow.VerificationFlowToWelnoNoAction
import com.pritatec.dynamic.forms.ui.WelnoNoArgs
import com.pritatec.residence.ui.live.ResidenceLiveArgs
import com.pritatec.residence.ui.tax.ResidenceTaxArgs

/** The verification flow screen's actions: the step screens, the deposit and the identity check. */
object VerificationFlowFragmentDirections {
    /**
     * The args travel inside the action object, so each step screen gets its own args type.
     */
    fun actionVerificationFlowToResidenceLive(args: ResidenceLiveArgs): NavDirections = VerificationFlowToResidenceLiveAction(args)

    fun actionVerificationFlowToResidenceTax(args: ResidenceTaxArgs): NavDirections = VerificationFlowToResidenceTaxAction(args)

    fun actionVerificationFlowToWelnoNo(args: WelnoNoArgs): NavDirections = VerificationFlowToWelnoNoAction(args)

    /**
     * ActionOnlyNavDirections carries an empty arguments bundle, so the upload screen opens
     * without args.
     */
    fun actionVerificationFlowToUploadDocument(): NavDirections = ActionOnlyNavDirections(R.id.action_verification_flow_to_upload_document)

    fun actionVerificationFlowToDeposit(): NavDirections = ActionOnlyNavDirections(R.id.action_verification_flow_to_deposit)

    /**
     * Garsavex and its landing are separate actions with their own ids; the caller picks which
     * entry to open.
     */
    fun actionVerificationFlowToGarsavex(): NavDirections = ActionOnlyNavDirections(R.id.action_verification_flow_to_garsavex)

    fun actionVerificationFlowToGarsavexLanding(): NavDirections = ActionOnlyNavDirections(R.id.action_verification_flow_to_garsavex_landing)
}
