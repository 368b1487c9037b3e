package verification.flow

import app.data.api.ApiRequestTransformer
import app.events.AuthErrorMapper
import com.pritatec.verification.flow.network.model.VerificationStepDO
import com.pritatec.verification.flow.network.model.getAnalyticsName
import hf.f_2

class VerificationStepFunction(
    val owner: VerificationViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * One function object covers several steps; kind picks the branch and decides what type param
     * must be.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        // Param is the access token; the step request is wrapped with CallbackAdapter kind 4.
        0 -> owner.apiClient.run {
            f_2(
                apiHelper.withNetworkCheck(
                    apiConfig.getVerificationStep(
                        apiHelper.languageCode,
                        ApiRequestTransformer.bearer(param as String),
                    )
                ),
                CallbackAdapter(kotlin.time.a_2(20), 4),
                0,
            )
        }

        1 -> (owner.globalErrorHandler as AuthErrorMapper).handleError(param as Throwable)

        2 -> {
            // Only records the next step for analytics, then returns Unit.
            val analyticsName = getAnalyticsName((param as VerificationStepDO).nextStep)
            owner.analyticsManager.analytics.a.o(null, "onboarding_status", analyticsName, false)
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
