package app.data.api

import app.session.AuthMethod
import com.pritatec.data.common.model.ChallengeDO
import com.pritatec.data.user.model.body.PublicKeyCredentials
import df.d_2

class PublicKeyRemoteSource(
    val api: UserAccountApi,
    val requestTransformer: ApiRequestTransformer
) {
    /** The names the login screen reads the API and its request helper under. */
    val service: UserAccountApi get() = api
    val requestHelper: ApiRequestTransformer get() = requestTransformer

    /**
     * token is passed raw and prefixed here; method is sent by its name.
     */
    fun setPublicKey(token: String, publicKey: String, method: AuthMethod): d_2 {
        return requestTransformer.withNetworkCheckCompletable(
            api.setPublicKey(requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token), PublicKeyCredentials(
                publicKey, method.name)))
    }

    /**
     * The challenge that the current PIN's key signs before the PIN may change.
     */
    fun getChangePinChallenge(token: String): io.reactivex.rxjava3.core.Single<ChallengeDO> =
        requestTransformer.toSingle(api.changePin(requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token)))

    /**
     * The password goes in the body under the key "oneTimePassword".
     */
    fun verifyOneTimePassword(token: String, oneTimePassword: String): d_2 =
        requestTransformer.withNetworkCheckCompletable(
            api.setTwoFactorAuthentication(requestTransformer.getLanguageCode(), ApiRequestTransformer.bearer(token),
                mapOf("oneTimePassword" to oneTimePassword)))
}
