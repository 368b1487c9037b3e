/*
 * Declares the Retrofit endpoints that fetch lender-company and document data as RxJava Singles.
 * Every call takes the caller's language and authorization value as request headers, and none adds
 * path or query parameters. Each Single wraps the raw Retrofit Response, so HTTP error statuses
 * still arrive as successful emissions, and the caller must check the status and body itself.
 */
package docs.network

import com.pritatec.docs.network.model.BaseProspectusResponseDO
import com.pritatec.docs.network.model.CessionContractsResponseDO
import com.pritatec.docs.network.model.LenderCompaniesDO
import com.pritatec.docs.network.model.MarketplaceDocsResponseDO
import com.pritatec.docs.network.model.RegulatoryDocumentsResponseDO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import io.reactivex.rxjava3.core.Single

/**
 * Interface for documents APIs.
 */
interface DocumentsApi {
    @GET(value = "/v1/lender-companies")
    fun getLenderCompanies(
        @Header("Accept-Language")
        language: String,
        @Header("Authorization")
        token: String,
    ): Single<Response<LenderCompaniesDO>>

    /**
     * Base prospectus sits under the lender-companies path but uses the v2 prefix, unlike the
     * other endpoints here.
     */
    @GET(value = "/v2/lender-companies/base-prospectus")
    fun getBaseProspectus(
        @Header("Accept-Language")
        language: String,
        @Header("Authorization")
        token: String,
    ): Single<Response<BaseProspectusResponseDO>>

    @GET(value = "/v1/marketplace/regulatory-documents")
    fun getRegulatoryDocuments(
        @Header("Accept-Language")
        language: String,
        @Header("Authorization")
        token: String,
    ): Single<Response<RegulatoryDocumentsResponseDO>>

    @GET(value = "/v1/strategies/cession-contracts")
    fun getCessionContracts(
        @Header("Accept-Language")
        language: String,
        @Header("Authorization")
        token: String,
    ): Single<Response<CessionContractsResponseDO>>

    /**
     * The token is sent in the header exactly as given, so any scheme prefix must already be part
     * of the string.
     */
    @GET(value = "/v1/marketplace/documents")
    fun getMarketplaceDocuments(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String
    ): Single<Response<MarketplaceDocsResponseDO>>
}
