package data.repository

import app.data.api.ApiRequestTransformer
import app.events.AuthErrorMapper

class TokenCallFunction(
    val owner: ApiContext,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kind 0 treats the argument as a token string; every other kind expects a Throwable, and each
     * maps it to a completable.
     */
    override fun invoke(token: Any?): Any? = when (kind) {
        0 -> owner.apiClient.run { apiHelper.withNetworkCheck(apiConfig.getTaxResidences(apiHelper.languageCode, ApiRequestTransformer.bearer(token as String))) }
        1 -> (owner.globalErrorHandler as AuthErrorMapper).handleError(token as Throwable)
        2 -> (owner.globalErrorHandler as AuthErrorMapper).handleError(token as Throwable)
        else -> (owner.globalErrorHandler as AuthErrorMapper).handleError(token as Throwable)
    }
}
