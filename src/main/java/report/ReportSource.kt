package report

import com.pritatec.data.session.SessionWebDO
import com.pritatec.product.config.network.ProductConfigApi
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Issues the short-lived access token with which the app opens the web pages of a product or a
 * report in a web view. The same client serves the product configuration (ProductConfigApi), which
 * the graph's config repository for the bond, real-estate, ETF and smart-cash screens reads.
 */
interface ReportSource : ProductConfigApi {

    @GET("/v1/user/webapp-access-token")
    fun requestAccessToken(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String
    ): Single<Response<SessionWebDO>>
}
