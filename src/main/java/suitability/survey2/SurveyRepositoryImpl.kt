package suitability.survey2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.auth2.UserSession
import app.data.api.ApiRequestTransformer
import optional.OptionalTrigger
import app.events.GlobalErrorHandler
import com.pritatec.suitability.network.model.SuitabilitySurvey
import com.pritatec.suitability.network.model.SuitabilitySurveyAnswersDO
import com.pritatec.suitability.network.model.SuitabilitySurveyCompleteDO
import com.pritatec.suitability.network.model.SuitabilitySurveyDO
import df.b_2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Option
import suitability.survey.SuitabilitySurveyRemoteSource

class SurveyRepositoryImpl(
    val apiClient: SuitabilitySurveyRemoteSource,
    val session: UserSession,
    val globalErrorHandler: GlobalErrorHandler
) : SurveyRepository {

    /**
     * Both caches use the same setup; each holds at most the latest value.
     */
    val surveyCache = OptionalTrigger<SuitabilitySurveyDO>()
    val answersCache = OptionalTrigger<SuitabilitySurveyAnswersDO>()
    /**
     * Combines the latest survey and answers, so nothing comes out until both caches hold a value.
     */
    override val combinedState: Observable<SuitabilitySurvey> =
        Observable.combineLatest(surveyCache.optionalFlowable, answersCache.optionalFlowable) { survey, answers ->
            SuitabilitySurvey.from(survey, answers)
        }

    override fun submitSurveyAnswers(
        surveyId: String,
        answers: Map<String, String?>
    ): b_2 {
        // The body holds the survey id and the answers; the server's copy of the answers replaces the cached ones.
        val submit = session.accessTokenSingle.flatMapCompletable { token ->
            val helper = apiClient.apiHelper
            val body = hashMapOf<String, Any?>("surveyId" to surveyId, "answers" to answers)
            helper.withNetworkCheck(apiClient.apiConfig.postSurveyVersion(helper.getLanguageCode(), ApiRequestTransformer.bearer(token), body))
                .doOnSuccess { answersCache.setValue(it) }
                .ignoreElement()
        }
        // Errors from fetching the token or submitting go to the global error handler.
        return b_2(5, submit, Function<Throwable, Completable> { globalErrorHandler.handleError(it) })
    }

    fun loadSurveyDefinition(forceRefresh: Boolean): Single<SuitabilitySurveyDO> {
        // Clearing the cache first makes the read below come back empty, forcing a network fetch.
        if (forceRefresh) {
            surveyCache.consume()
        }
        // A cached survey is returned without a request.
        surveyCache.getOptionalValue()?.let { return Single.just(it) }
        // Token first, then the request; a loaded survey is cached, errors go to the global error handler.
        return session.accessTokenSingle.flatMap { token ->
            val helper = apiClient.apiHelper
            helper.withNetworkCheck(apiClient.apiConfig.getSurvey(helper.getLanguageCode(), ApiRequestTransformer.bearer(token)))
                .doOnSuccess { surveyCache.setValue(it) }
        }.onErrorResumeNext { globalErrorHandler.handleSingleError(it) }
    }

    /** The survey with its answers (both from the caches unless [showProgress] asks for a fresh load). */
    override fun loadSurvey(showProgress: Boolean): Single<SuitabilitySurvey> =
        loadSurveyDefinition(showProgress).flatMap { survey ->
            loadSurveyAnswers(showProgress).map { answers -> SuitabilitySurvey.from(survey, answers) }
        }

    fun loadSurveyAnswers(forceRefresh: Boolean): Single<SuitabilitySurveyAnswersDO> {
        // Same refresh rule as the survey: clear first so the read misses.
        if (forceRefresh) {
            answersCache.consume()
        }
        answersCache.getOptionalValue()?.let { return Single.just(it) }
        return session.accessTokenSingle.flatMap { token ->
            val helper = apiClient.apiHelper
            helper.withNetworkCheck(apiClient.apiConfig.getSurveyVersion(helper.getLanguageCode(), ApiRequestTransformer.bearer(token)))
                .doOnSuccess { answersCache.setValue(it) }
        }.onErrorResumeNext { globalErrorHandler.handleSingleError(it) }
    }

    /**
     * The answers and the survey, paired; locked answers are submitted again first, then the answers are locked
     * (answers without their own survey id go to the survey's) and the lock's results come back.
     */
    override fun completeSurvey(): Single<SuitabilitySurveyCompleteDO.Result> =
        Single.zip(getSteps(false), getSurvey(false)) { answers, survey -> answers to survey }
            .flatMap { (answers, survey) ->
                val surveyId = answers.surveyId ?: survey.id
                val resubmit = if (answers.locked) submitSurveyAnswers(surveyId, answers.answers) else Completable.complete()
                resubmit.andThen(session.accessTokenSingle.flatMap { token ->
                    val helper = apiClient.apiHelper
                    val body = hashMapOf<String, Any?>("surveyId" to surveyId, "answers" to answers.answers)
                    helper.withNetworkCheck(apiClient.apiConfig.lockSurveyVersion(helper.getLanguageCode(), ApiRequestTransformer.bearer(token), body))
                        .map { it.version.results }
                })
            }
            .onErrorResumeNext { globalErrorHandler.handleSingleError(it) }

    override fun getSurvey(forceRefresh: Boolean): Single<SuitabilitySurveyDO> = loadSurveyDefinition(forceRefresh)

    override fun getSteps(forceRefresh: Boolean): Single<SuitabilitySurveyAnswersDO> = loadSurveyAnswers(forceRefresh)

    /** Answers of the step replace those of the same questions; answers without their own survey id go to the survey's. */
    override fun patchSurvey(
        survey: SuitabilitySurveyDO,
        steps: SuitabilitySurveyAnswersDO,
        selectedOptions: Map<String, List<Option>>
    ): b_2 {
        val answers = steps.updateWith(SuitabilitySurveyAnswersDO.answersDOFrom(selectedOptions))
        return submitSurveyAnswers(steps.surveyId ?: survey.id, answers.answers)
    }
}
