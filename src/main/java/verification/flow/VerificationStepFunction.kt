package verification.flow

import app.data.api.ApiRequestTransformer
import app.events.AuthErrorMapper
import com.pritatec.verification.flow.network.model.VerificationStepDO
import com.pritatec.verification.flow.network.model.getAnalyticsName

class VerificationStepFunction(
    val owner: VerificationViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * One function object covers several steps; kind picks the branch and decides what type param
     * must be. Kind 0 (the step request) stands in VerificationStepFunctionOutlines.kt; VerificationViewModel's
     * loadVerificationStep makes that request.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        1 -> (owner.globalErrorHandler as AuthErrorMapper).handleError(param as Throwable)

        2 -> {
            // Only records the next step for analytics, then returns Unit.
            val analyticsName = getAnalyticsName((param as VerificationStepDO).nextStep)
            owner.analyticsManager.setUserProperty("onboarding_status", analyticsName)
            Unit
        }

        3 -> (owner.globalErrorHandler as AuthErrorMapper).handleError(param as Throwable)

        else -> owner.apiClient.run {
            // Any unlisted kind, including 4, accepts the loan-terms popup with param as the
            // token.
            apiHelper.withNetworkCheckCompletable(
                apiConfig.acceptLoanTermsPopup(
                    apiHelper.languageCode,
                    ApiRequestTransformer.bearer(param as String),
                )
            )
        }
    }
}
