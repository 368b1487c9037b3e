/*
 * Implements numbered steps of the survey repository's reactive chains, with kind choosing the
 * step. The steps cover error mapping through the owner's global error handler, token-to-request
 * calls for the survey and its answers, cache writes, and preparing answers for submission. The
 * request steps take a token string and wrap a further SurveyFlowFunction in a
 * SurveyCallbackAdapter. So kind 1 ends in kind 6 through adapter kind 8, and kind 4 ends in kind
 * 7 through adapter kind 9. The owner's answersCache and surveyCache are the shared state these
 * steps write.
 */
package suitability.survey2

import O2.SignatureTask
import io.reactivex.rxjava3.core.Single
import app.account.ActionAdapter
import app.data.api.ApiRequestTransformer
import app.errors.mapErrorToCompletable
import app.events.AuthErrorMapper
import com.pritatec.data.session.SessionManager
import com.pritatec.suitability.network.model.SuitabilitySurveyAnswersDO
import com.pritatec.suitability.network.model.SuitabilitySurveyDO
import hf.d_2
import hf.f_2

class SurveyFlowFunction(
    val owner: SurveyRepositoryImpl,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0, 2 and 5 give the same result: the Throwable mapped to a Completable by the
            // global error handler.
            0 -> owner.globalErrorHandler.mapErrorToCompletable(p1 as Throwable)
            1 -> {
                val auth = p1 as String
                val apiClient = owner.apiClient
                val apiHelper = apiClient.apiHelper
                val languageCode = apiHelper.getLanguageCode()
                val bearer = ApiRequestTransformer.bearer(auth)
                val request = apiHelper.withNetworkCheck(apiClient.apiConfig.getSurveyVersion(languageCode, bearer))
                // Puts the loaded answers into the cache once the request succeeds
                d_2(request, SurveyCallbackAdapter(SurveyFlowFunction(owner, 6), 8), 2)
            }
            2 -> owner.globalErrorHandler.mapErrorToCompletable(p1 as Throwable)
            3 -> {
                // Fails with ClassCastException unless the owner's error handler is also an
                // AuthErrorMapper.
                val authErrorMapper = owner.globalErrorHandler as AuthErrorMapper
                authErrorMapper.handleError(p1 as Throwable)
            }
            4 -> {
                val auth = p1 as String
                val apiClient = owner.apiClient
                val apiHelper = apiClient.apiHelper
                val languageCode = apiHelper.getLanguageCode()
                val bearer = ApiRequestTransformer.bearer(auth)
                val request = apiHelper.withNetworkCheck(apiClient.apiConfig.getSurvey(languageCode, bearer))
                // Puts the loaded survey into the cache once the request succeeds
                d_2(request, SurveyCallbackAdapter(SurveyFlowFunction(owner, 7), 9), 2)
            }
            5 -> owner.globalErrorHandler.mapErrorToCompletable(p1 as Throwable)
            6 -> {
                owner.answersCache.setValue(p1 as SuitabilitySurveyAnswersDO)
                Unit
            }
            7 -> {
                owner.surveyCache.setValue(p1 as SuitabilitySurveyDO)
                Unit
            }
            // Same cache write as kind 6. SurveySubmitFunction kind 0 reaches it through adapter
            // kind 11 after posting the answers.
            8 -> {
                owner.answersCache.setValue(p1 as SuitabilitySurveyAnswersDO)
                Unit
            }
            9 -> {
                val pair = p1 as Pair<SuitabilitySurveyAnswersDO, SuitabilitySurveyDO>
                if (pair.first.locked) {
                    val answers = pair.first
                    // For example, answers with a null surveyId paired with a survey whose id is S
                    // use S.
                    val surveyId = answers.surveyId ?: pair.second.id
                    // Submits the locked answers first, then emits the pair
                    df.o_2(
                        owner.submitSurveyAnswers(surveyId, answers.answers),
                        SignatureTask(3, answers, pair.second),
                        null
                    )
                } else {
                    Single.just(pair.first to pair.second)
                }
            }
            else -> {
                // Submits the pair's answers. The access token is fed through adapter kind 15 into
                // SurveySubmitFunction kind 1, which posts the answers with submitAnswersCompat.
                // f_2 then combines that result with an ActionAdapter wrapping kind 0, the
                // error-mapping step.
                val pair = p1 as Pair<SuitabilitySurveyAnswersDO, SuitabilitySurveyDO>
                val answers = pair.first
                var id = answers.surveyId

                if (id == null) {
                    id = pair.second.id
                }

                val answerMap = answers.answers
                val sessionManager = owner.session as SessionManager
                val accessTokenSingle = sessionManager.getAccessTokenSingle()
                val submit = SurveyCallbackAdapter(SurveySubmitFunction(owner, id, answerMap, 1), 15)
                val submitted = f_2(accessTokenSingle, submit, 0)
                val onError = ActionAdapter(SurveyFlowFunction(owner, 0), 26)
                f_2(submitted, onError, 3)
            }
        }
    }
}
