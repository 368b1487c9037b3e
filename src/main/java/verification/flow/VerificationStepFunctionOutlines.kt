// Moved aside from VerificationStepFunction.kt, unchanged, and not in the build: kind 0, the step request, whose
// response goes through CallbackAdapter kind 4 over kotlin.time.a_2 kind 20 (an R8 lambda holder in a kotlin.* package,
// which Kotlin can't declare; what it does to the step is not shown). VerificationViewModel.loadVerificationStep makes
// the same request; nothing builds this function.

package verification.flow

import app.data.api.ApiRequestTransformer
import hf.f_2

private class VerificationStepFunctionOutlines(val owner: VerificationViewModel) {
    fun invoke(param: Any?): Any? = when (0) {
        // Param is the access token; the step request is wrapped with CallbackAdapter kind 4.
        0 -> owner.apiClient.run {
            f_2(
                apiHelper.withNetworkCheck(
                    apiConfig.getVerificationStep(
                        apiHelper.languageCode,
                        ApiRequestTransformer.bearer(param as String),
                    )
                ),
                CallbackAdapter(kotlin.time.a_2(20), 4),
                0,
            )
        }

        else -> Unit
    }
}
