package verification.flow

import retrofit2.Response as Q_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import io.reactivex.rxjava3.core.Single as o_2
import auth.Authenticated
import com.pritatec.verification.flow.network.model.VerificationStepDO

interface VerificationApi {
    /**
     * Callers pass the header value from ApiRequestTransformer.bearer, not the raw token.
     */
    @f_2("/v1/verification/step")
    @Authenticated
    fun getVerificationStep(
        @i("Accept-Language") language: String,
        @i("Authorization") formatToken: String,
    ): o_2<Q_2<VerificationStepDO>>

    /**
     * Returns no body; callers only wait for completion.
     */
    @b_2("/v1/investor-action-notifications/loan-terms-popup")
    @Authenticated
    fun acceptLoanTermsPopup(
        @i("Accept-Language") language: String,
        @i("Authorization") formatToken: String,
    ): o_2<Q_2<Void>>
}
