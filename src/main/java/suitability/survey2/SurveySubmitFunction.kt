/*
 * Builds the request that posts one survey's answers once an access token string arrives, using a
 * body of the stored survey id and answer map. Kind 0 posts through submitAnswers and sends the
 * response to SurveyFlowFunction kind 8, which writes it to the answers cache. Any other kind
 * posts through submitAnswersCompat and passes the response to LcMappers(21) through adapter kind
 * 1.
 */
package suitability.survey2

import app.data.api.ApiRequestTransformer
import app.invest.lendercompanies.LcMappers
import hf.d_2
import hf.f_2

class SurveySubmitFunction(
    val owner: SurveyRepositoryImpl,
    val surveyId: String,
    val answers: Map<String, String?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A null or non-String input fails this cast before any request is built.
        val token = p1 as String
        val body = hashMapOf(
            "surveyId" to surveyId,
            "answers" to answers
        )
        return when (kind) {
            0 -> {
                val apiClient = owner.apiClient
                val apiHelper = apiClient.apiHelper
                val languageCode = apiHelper.getLanguageCode()
                val bearer = ApiRequestTransformer.bearer(token)
                val apiConfig = apiClient.apiConfig
                val postAnswers = apiConfig.submitAnswers(languageCode, bearer, body)
                val observable = apiHelper.withNetworkCheck(postAnswers)
                val onSuccess = SurveyFlowFunction(owner, 8)
                val accept = SurveyCallbackAdapter(onSuccess, 11)
                val cached = d_2(observable, accept, 2)
                df.d_2(cached, 5)
            }

            else -> {
                val apiClient = owner.apiClient
                val apiHelper = apiClient.apiHelper
                val languageCode = apiHelper.getLanguageCode()
                val bearer = ApiRequestTransformer.bearer(token)
                val apiConfig = apiClient.apiConfig
                val postAnswers = apiConfig.submitAnswersCompat(languageCode, bearer, body)
                val observable = apiHelper.withNetworkCheck(postAnswers)
                val function = LcMappers(21)
                f_2(observable, SurveyCallbackAdapter(function, 1), 1)
            }
        }
    }
}
