package report

import com.pritatec.data.session.SessionWebDO
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Issues the short-lived access token with which the app opens the web pages of a product or a
 * report in a web view (the access-token provider of the bond, real-estate and ETF screens).
 */
interface ReportSource {

    @GET("/v1/user/webapp-access-token")
    fun requestAccessToken(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String
    ): Single<Response<SessionWebDO>>
}
