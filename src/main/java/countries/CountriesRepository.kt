package countries

import app.auth2.UserSession
import app.countries.api.CountryApiClient
import app.events.GlobalErrorHandler
import com.pritatec.countries.network.model.PritatecCountriesDO
import io.reactivex.rxjava3.core.Single

/**
 * The countries the app offers (GET /v1/countries), in the user's language.
 */
class CountriesRepository(
    val apiClient: CountryApiClient,
    val sessionManager: UserSession,
    val globalErrorHandler: GlobalErrorHandler
) {
    /**
     * Needs no access token; fails with NoConnectivity when offline.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCountries(): Single<PritatecCountriesDO> {
        val transformer = apiClient.apiHelper
        return transformer.withNetworkCheck(apiClient.apiConfig.getCountries(transformer.getLanguageCode())) as Single<PritatecCountriesDO>
    }
}
