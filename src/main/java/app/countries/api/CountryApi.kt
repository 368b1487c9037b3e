/*
 * Declares Retrofit endpoints that fetch country lists as RxJava Singles. Each result carries the
 * raw Retrofit Response, so callers read the status and body themselves.
 */
package app.countries.api

import app.network.model.CardDepositCountriesDO as CardBillingCountriesDO
import app.data.api.WrappedResponse
import com.pritatec.countries.network.model.PritatecCountriesDO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import io.reactivex.rxjava3.core.Single

interface CountryApi {

    /**
     * Authorization is sent exactly as passed, so the caller supplies the whole header value.
     */
    @WrappedResponse
    @GET("v1/wallet/countries/card-billing")
    fun getCardBillingCountries(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String
    ): Single<Response<CardBillingCountriesDO>>

    /**
     * Unlike the card-billing call, this sends no Authorization header. Its leading slash makes
     * Retrofit resolve the path against the host root rather than the base URL path.
     */
    @GET("/v1/countries")
    fun getCountries(@Header("Accept-Language") language: String): Single<Response<PritatecCountriesDO>>
}
