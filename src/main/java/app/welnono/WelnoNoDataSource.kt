package app.welnono

import api.ApiUrlProvider
import app.data.api.ApiRequestTransformer
import com.pritatec.dynamic.forms.network.model.WelnoNoDO
import io.reactivex.rxjava3.core.Single

/**
 * Bundles the forms API with the request transformer and URL provider.
 */
class WelnoNoDataSource(
    val api: WelnoNoApi,
    val requestTransformer: ApiRequestTransformer,
    private val apiConfigManager: ApiUrlProvider
) {
    /** The full URL of the form page at [pageUrl] (a path from the root, "/v1/..."): the one its submit is posted to. */
    fun formUrl(pageUrl: String): String = apiConfigManager.getApiUrl().trimEnd('/') + pageUrl

    /**
     * The form page at [pageUrl] (a path after the API's base URL) in the app language, asked with
     * the session's [accessToken]; without a connection it fails with NoConnectivity.
     */
    fun fetchForm(pageUrl: String, accessToken: String): Single<WelnoNoDO> =
        requestTransformer.transform(
            api.fetchWelnoNo(
                formUrl(pageUrl),
                requestTransformer.getLanguageCode(),
                ApiRequestTransformer.authorization(accessToken),
            )
        )
}
