package app.lei.data

import app.data.api.ApiRequestTransformer
import com.pritatec.lei.network.model.LeiCodeRequest
import io.reactivex.rxjava3.core.Completable

/** The LEI code calls, with the language and bearer headers and the shared error handling of [helper]. */
class LeiCodeRemoteSource(val api: LeiCodeApi, val helper: ApiRequestTransformer) {
    fun submitLeiCode(accessToken: String, request: LeiCodeRequest): Completable =
        helper.withNetworkCheckCompletable(
            api.submitLeiCode(helper.getLanguageCode(), ApiRequestTransformer.authorization(accessToken), request))
}
