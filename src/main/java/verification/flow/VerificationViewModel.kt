package verification.flow

import app.auth2.UserSession
import app.events.GlobalErrorHandler
import app.provider2.AnalyticsManager
import com.pritatec.data.session.SessionManager
import hf.d_2
import hf.f_2
import com.pritatec.verification.flow.network.model.VerificationStepDO
import io.reactivex.rxjava3.core.Single

class VerificationViewModel(
    val apiClient: VerificationDataSource,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler,
    val analyticsManager: AnalyticsManager,
) : ProductConfigRepository {
    /**
     * Gets the token, requests the step, logs it to analytics through kind 2, then hands errors to
     * the kind 3 mapper. Session must be a SessionManager.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadVerificationStep(): Single<VerificationStepDO> = (session as SessionManager).let { activeAccountHolder ->
        d_2(
            f_2(
                activeAccountHolder.accessTokenSingle,
                CallbackAdapter(VerificationStepFunction(this, 0), 1),
                0,
            ),
            CallbackAdapter(VerificationStepFunction(this, 2), 2),
            2,
        )
    }.let { f_2(it, CallbackAdapter(VerificationStepFunction(this, 3), 3), 3) as Single<VerificationStepDO> }
}
