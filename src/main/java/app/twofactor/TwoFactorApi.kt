/*
 * Declares Retrofit calls for two-factor authentication. Each call sends the Accept-Language and
 * Authorization headers and returns a Single of the raw Response, so non-success HTTP statuses
 * arrive as responses to inspect rather than as stream errors.
 */
package app.twofactor

import com.pritatec.data.user.SMSResponseDO
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import java.util.HashMap

interface TwoFactorApi {

    @PUT("/v1/user/two-factor-authentication")
    fun sendTwoFactorSms(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body body: HashMap<String, Any?>?
    ): Single<Response<SMSResponseDO>>

    /**
     * Returns Response<Void>, so callers get only the status and the headers.
     */
    @POST("/v1/user/two-factor-authentication/resend")
    fun resendTwoFactorSms(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body body: HashMap<String, String>
    ): Single<Response<Void>>

    @POST("/v1/user/two-factor-authentication")
    fun confirmTwoFactor(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body body: HashMap<String, String>
    ): Single<Response<Void>>

    /**
     * Declares the same PUT path, headers and body type as sendTwoFactorSms, so the two calls send
     * identical requests.
     */
    @PUT("/v1/user/two-factor-authentication")
    fun requestTwoFactorSms(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body body: HashMap<String, Any?>?
    ): Single<Response<SMSResponseDO>>

}
