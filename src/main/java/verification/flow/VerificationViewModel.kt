package verification.flow

import app.auth2.UserSession
import app.data.api.ApiRequestTransformer
import app.events.GlobalErrorHandler
import app.provider2.AnalyticsManager
import com.pritatec.data.session.SessionManager
import com.pritatec.verification.flow.network.model.VerificationStepDO
import com.pritatec.verification.flow.network.model.getAnalyticsName
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class VerificationViewModel(
    val apiClient: VerificationDataSource,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
    val analyticsManager: AnalyticsManager,
) : ProductConfigRepository {
    /**
     * Gets the token, requests the step, records the next step as the analytics user property
     * "onboarding_status" (what VerificationStepFunction kind 2 does), then hands a failure to the
     * global error handler and passes it on. Session must be a SessionManager.
     */
    override fun loadVerificationStep(): Single<VerificationStepDO> =
        (session as SessionManager).accessTokenSingle
            .flatMap { token ->
                apiClient.apiHelper.withNetworkCheck(
                    apiClient.apiConfig.getVerificationStep(apiClient.apiHelper.languageCode, ApiRequestTransformer.bearer(token))
                )
            }
            .doOnSuccess { step -> analyticsManager.setUserProperty("onboarding_status", getAnalyticsName(step.nextStep)) }
            .onErrorResumeNext { error -> globalErrorHandler.handleError(error).andThen(Single.error(error)) }

    /** Accepts the loan-terms popup for the session of [token] (what VerificationStepFunction kind 4 does). */
    fun acceptLoanTerms(token: String): Completable =
        apiClient.apiHelper.withNetworkCheckCompletable(
            apiClient.apiConfig.acceptLoanTermsPopup(apiClient.apiHelper.languageCode, ApiRequestTransformer.bearer(token))
        )
}
