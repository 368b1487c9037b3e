/*
 * Declares Retrofit calls that read and add tax residences and update the user's residence, each
 * returning an RxJava Single of the raw Response so callers can inspect the status.
 */
package residence.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import com.pritatec.residence.network.model.ResidenceLiveRequestModel
import com.pritatec.residence.network.model.ResidenceTaxRequestModel

interface ResidenceApi {
    /**
     * Every call takes its language and authorization header values from the caller.
     */
    @GET("/v1/user/tax-residences")
    fun getTaxResidences(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String
    ): io.reactivex.rxjava3.core.Single<Response<ResidenceTaxRequestModel>>

    /**
     * A Void body means only the status and headers are of interest.
     */
    @POST("/v1/user/tax-residences")
    fun addTaxResidence(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Body body: ResidenceTaxRequestModel
    ): io.reactivex.rxjava3.core.Single<Response<Void>>

    @PUT("/v1/user")
    fun updateResidence(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Body body: ResidenceLiveRequestModel
    ): io.reactivex.rxjava3.core.Single<Response<Void>>
}
