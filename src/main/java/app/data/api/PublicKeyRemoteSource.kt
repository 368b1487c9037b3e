package app.data.api

import app.session.AuthMethod
import com.pritatec.data.user.model.body.PublicKeyCredentials
import df.d_2

class PublicKeyRemoteSource(
    val api: UserAccountApi,
    val requestTransformer: ApiRequestTransformer
) {
    /**
     * token is passed raw and prefixed here; method is sent by its name.
     */
    fun setPublicKey(token: String, publicKey: String, method: AuthMethod): d_2 {
        return requestTransformer.withNetworkCheckCompletable(
            api.setPublicKey(requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token), PublicKeyCredentials(
                publicKey, method.name)))
    }
}
