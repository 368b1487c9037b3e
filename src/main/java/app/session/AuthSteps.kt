/*
 * Performs single steps of the session auth flow, with mode choosing the step. The object works
 * both as a Kotlin function and as an RxJava Function, and apply forwards to invoke. The type of
 * p1 depends on the mode: a signature string, a PublicKey or StoredCredentials, and any other type
 * throws ClassCastException. token is the challenge id for the signature checks and the access
 * token for the key and refresh calls.
 */
package app.session

import android.util.Base64
import app.data.api.ApiRequestTransformer
import app.ui.common.toPemString
import com.pritatec.data.session.AuthenticationException
import com.pritatec.data.user.model.body.PublicKeyCredentials
import com.pritatec.data.user.model.body.RefreshTokenCredentials
import com.pritatec.data.user.model.body.ValidateSignatureDO
import io.reactivex.rxjava3.functions.Function
import java.security.PublicKey

/**
 * Steps for the auth flow
 */
class AuthSteps(
    val authManager: SessionManager,
    val token: String,
    val mode: Int
) : (Any?) -> Any, Function<Any, Any> {
    override fun apply(p1: Any): Any = invoke(p1)

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                // In mode 0, p1 is the PIN-made signature from verifyPinChallenge's signing task,
                // and it is validated under the "pin" type.
                val pin = p1 as String
                val client = authManager.apiClient
                val verifyPin = ValidateSignatureDO(pin, "pin", token)
                val transformer = client.requestTransformer
                val header = transformer.commonHeader()
                return transformer.transformCompletable(client.api.validateSignature(header, verifyPin))
            }
            1 -> {
                val publicKey = p1 as PublicKey
                val client = authManager.apiClient
                // The PEM text is UTF-8 encoded and then Base64-encoded with NO_WRAP so the key
                // travels as one unbroken string.
                val keyBase = Base64.encodeToString(
                    publicKey.toPemString().toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP
                )
                return client.setPublicKey(token, keyBase, AuthMethod.biometry)
            }
            2 -> {
                val credentials = p1 as StoredCredentials
                val refreshToken = credentials.refreshToken
                // If no refresh token is stored, nothing can be exchanged, so the step fails with
                // EmailLoginNeeded and makes no call.
                if (refreshToken != null) {
                    val client = authManager.apiClient
                    val transformer = client.requestTransformer
                    val header = transformer.commonHeader()
                    val authorization = ApiRequestTransformer.authorizationHeader(token)
                    return transformer.transformSingle(
                        client.api.refreshToken(header, authorization, RefreshTokenCredentials(refreshToken))
                    )
                } else
                    return io.reactivex.rxjava3.core.Single.error<Any>(AuthenticationException.EmailLoginNeeded)
            }
            3 -> {
                // Mode 3 works like mode 0, but p1 comes from the biometric signature task and is
                // sent under the "biometry" type.
                val biometric = p1 as String
                val client = authManager.apiClient
                val verifyBiometry = ValidateSignatureDO(biometric, "biometry", token)
                val transformer = client.requestTransformer
                val header = transformer.commonHeader()
                return transformer.transformCompletable(client.api.validateSignature(header, verifyBiometry))
            }
            else -> {
                // Unlike mode 1, this mode registers the key through the raw API call with its own
                // authorization header.
                val publicKey = p1 as PublicKey
                val client = authManager.apiClient
                val keyBase = Base64.encodeToString(
                    publicKey.toPemString().toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP
                )
                val transformer = client.requestTransformer
                val header = transformer.commonHeader()
                val authorization = ApiRequestTransformer.authorizationHeader(token)
                val registration = transformer.transformCompletable(
                    client.api.setPublicKey(
                        header,
                        authorization,
                        PublicKeyCredentials(keyBase, "biometry")
                    )
                )
                return df.b_2(4, registration, af.d_2.g)
            }
        }
    }
}
