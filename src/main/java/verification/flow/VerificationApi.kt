/*
 * Retrofit endpoints that read the current verification step and dismiss the loan-terms popup,
 * each sending the language and a bearer token as headers.
 */
package verification.flow

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import io.reactivex.rxjava3.core.Single
import auth.Authenticated
import com.pritatec.verification.flow.network.model.VerificationStepDO

interface VerificationApi {
    @GET("/v1/verification/step")
    @Authenticated
    fun getVerificationStep(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
    ): Single<Response<VerificationStepDO>>

    /**
     * Returns a body-less Response; VerificationViewModel turns it into a Completable.
     */
    @DELETE("/v1/investor-action-notifications/loan-terms-popup")
    @Authenticated
    fun acceptLoanTermsPopup(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
    ): Single<Response<Void>>
}
