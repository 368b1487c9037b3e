package verification.flow

import Jg.Q_2
import Og.b_2
import Og.f_2
import Og.i
import Te.o_2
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
