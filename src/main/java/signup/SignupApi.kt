/*
 * Declares the Retrofit sign-up endpoints. Each returns a Single of the raw Response, so callers
 * read the status and body themselves, and every call sends an Accept-Language header.
 */
package signup

import retrofit2.Response
import io.reactivex.rxjava3.core.Single
import com.pritatec.data.user.model.LoginResponseDO
import com.pritatec.signup.network.model.PreregisterModel
import com.pritatec.signup.network.model.UserPostregistrationResponseDO
import com.pritatec.signup.network.model.UserPreregistrationResponseDO
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Keeps the Map<String, String> parameter types free of wildcards in the JVM signatures that
 * Retrofit reads by reflection.
 */
@JvmSuppressWildcards
interface SignupApi {

    @POST("/v1/user/preregister")
    fun preregisterUser(
        @Header("Accept-Language") language: String,
        @Body body: Map<String, String>,
    ): Single<Response<UserPreregistrationResponseDO>>

    /**
     * Registration and the PUT both require an Authorization token; preregisterUser is the one
     * call sent without it.
     */
    @POST("/v1/user/register")
    fun registerUser(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Body body: Map<String, String>,
    ): Single<Response<LoginResponseDO>>

    /**
     * Uses the same path as preregisterUser but with PUT and a typed PreregisterModel body instead
     * of a string map.
     */
    @PUT("/v1/user/preregister")
    fun completePreregistration(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Body body: PreregisterModel,
    ): Single<Response<UserPostregistrationResponseDO>>

}
