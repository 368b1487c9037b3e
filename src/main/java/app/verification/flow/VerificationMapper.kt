package app.verification.flow

import com.pritatec.countries.network.model.PritatecCountriesDO
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.common.model.displayCountry
import com.pritatec.data.user.model.UserDO
import com.pritatec.dynamic.forms.ui.WelnoNoArgs
import com.pritatec.residence.ui.live.ResidenceLiveArgs
import com.pritatec.residence.ui.tax.ResidenceTaxArgs
import com.pritatec.verification.flow.network.model.VerificationStep
import com.pritatec.verification.flow.ui.Completed
import com.pritatec.verification.flow.ui.VerificationFlowArgs
import flow.ShowErrorMessage
import flow.ShowMessage
import flow.VeriffCameraDestination
import flow.VeriffRetryDestination

/**
 * Maps the user's next verification step to the screen of the verification flow that takes it. The
 * residence steps start from the user's country of residence (none when the user has not given it);
 * a completed or unknown step ends the flow with the flow's redirect.
 */
class VerificationMapper {

    fun map(state: UserDO, step: VerificationStep, countries: PritatecCountriesDO, redirect: VerificationFlowArgs.Redirect): VerificationFlowDestination {
        val countryOfLive = state.residenceLive?.country?.let { CountryModel(it.displayCountry, it) } ?: CountryModel.none
        return when (step) {
            VerificationStep.RESIDENCE_LIVE -> ResidenceLiveStep(ResidenceLiveArgs(countryOfLive, countries.countries))
            VerificationStep.RESIDENCE_TAX -> ResidenceTaxStep(ResidenceTaxArgs(countryOfLive, countries.countries))
            VerificationStep.AML_PEP -> PoliticalStatusStep(WelnoNoArgs.PEP)
            VerificationStep.AML_ECONOMIC_ACTIVITY -> DynamicFormStep(WelnoNoArgs.ECONOMIC_ACTIVITY)
            VerificationStep.AML_SOURCE_OF_FUNDS -> DynamicFormStep(WelnoNoArgs.SOURCE_OF_FUNDS)
            VerificationStep.AML_MONTHLY_TURNOVER -> MonthlyTurnoverStep(WelnoNoArgs.MONTHLY_TURNOVER)
            VerificationStep.COMPANY -> ShowErrorMessage
            VerificationStep.GARSAVEX -> VeriffCameraDestination
            VerificationStep.GARSAVEX_RESEND -> VeriffRetryDestination
            VerificationStep.PROOF_OF_RESIDENCE -> ProofOfResidenceDestination.INSTANCE
            VerificationStep.LOANS_TERMS_CONFIRMATION -> LoansTermsDestination.INSTANCE
            VerificationStep.PENDING -> ShowMessage
            VerificationStep.COMPLETED, VerificationStep.UNKNOWN -> Completed(redirect)
        }
    }
}
