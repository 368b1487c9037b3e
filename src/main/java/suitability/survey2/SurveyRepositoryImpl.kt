package suitability.survey2

import io.reactivex.rxjava3.core.Observable as d_2
import io.reactivex.rxjava3.core.Single as o_2
import app.account.ActionAdapter
import app.ui.ActionHandler
import app.auth2.UserSession
import app.bonds.details.DeferredValue
import optional.OptionalTrigger
import app.events.GlobalErrorHandler
import app.dispatch3.DualInputMapper
import com.pritatec.data.session.SessionManager
import com.pritatec.suitability.network.model.SuitabilitySurveyAnswersDO
import com.pritatec.suitability.network.model.SuitabilitySurveyCompleteDO
import com.pritatec.suitability.network.model.SuitabilitySurveyDO
import df.b_2
import support.util.g_2
import hf.f_2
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
    override val combinedState: d_2<*> =
        d_2.combineLatest(
            surveyCache.optionalFlowable,
            answersCache.optionalFlowable,
            SurveyCallbackAdapter(DualInputMapper(19), 12)
        )

    override fun submitSurveyAnswers(
        surveyId: String,
        answers: Map<String, String?>
    ): b_2 {
        // Throws ClassCastException if session is not a SessionManager.
        val access = (session as SessionManager).getAccessTokenSingle()
        val submit = b_2(8, access, SurveyCallbackAdapter(SurveySubmitFunction(this, surveyId, answers, 0), 4))
        // Errors from fetching the token or submitting go to the auth error mapper (kind 3).
        return b_2(5, submit, SurveyCallbackAdapter(SurveyFlowFunction(this, 3), 5))
    }

    fun loadSurveyDefinition(forceRefresh: Boolean): o_2<*> {
        val cache = surveyCache
        // Clearing the cache first makes the read below come back empty, forcing a network fetch.
        if (forceRefresh) {
            cache.consume()
        }

        val cached = cache.getOptionalValue() as SuitabilitySurveyDO?
        if (cached != null) {
            // A cached survey is returned without a request.
            return g_2(DeferredValue(cached, 8), 2)
        }
        val accessTokenSingle = (session as SessionManager).getAccessTokenSingle()
        // Token first, then the request; its errors are mapped by kind 5.
        val bearerHeader = f_2(accessTokenSingle, SurveyCallbackAdapter(SurveyFlowFunction(this, 4), 6), 0)
        val transformer = SurveyCallbackAdapter(SurveyFlowFunction(this, 5), 7)
        return f_2(bearerHeader, transformer, 3)
    }

    override fun loadSurvey(showProgress: Boolean): f_2 {
        val definition = loadSurveyDefinition(showProgress)
        val handler = ActionHandler(showProgress, 3, this)
        return f_2(definition, ActionAdapter(handler, 29), 0)
    }

    fun loadSurveyAnswers(forceRefresh: Boolean): o_2<*> {
        // Same refresh rule as the survey: clear first so the read misses.
        if (forceRefresh) {
            val cache2 = answersCache
            cache2.consume()
        }

        val cached = answersCache.getOptionalValue() as SuitabilitySurveyAnswersDO?
        return if (cached != null) {
            g_2(DeferredValue(cached, 9), 2)
        } else {
            val accessTokenSingle = (session as SessionManager).getAccessTokenSingle()
            val bearerHeader = f_2(accessTokenSingle, SurveyCallbackAdapter(SurveyFlowFunction(this, 1), 2), 0)
            val transformer = SurveyCallbackAdapter(SurveyFlowFunction(this, 2), 3)
            f_2(bearerHeader, transformer, 3)
        }
    }

    /** The answers and the survey, paired (SurveyFlowFunction kind 9 resubmits locked answers), then locked (kind 10). */
    @Suppress("UNCHECKED_CAST")
    override fun completeSurvey(): o_2<SuitabilitySurveyCompleteDO.Result> =
        o_2.zip(getSteps(false), getSurvey(false)) { answers, survey -> answers to survey }
            .flatMap { SurveyFlowFunction(this, 9)(it) as o_2<Any> }
            .flatMap { SurveyFlowFunction(this, 10)(it) as o_2<SuitabilitySurveyCompleteDO.Result> }

    @Suppress("UNCHECKED_CAST")
    override fun getSurvey(forceRefresh: Boolean): o_2<SuitabilitySurveyDO> = loadSurveyDefinition(forceRefresh) as o_2<SuitabilitySurveyDO>

    @Suppress("UNCHECKED_CAST")
    override fun getSteps(forceRefresh: Boolean): o_2<SuitabilitySurveyAnswersDO> = loadSurveyAnswers(forceRefresh) as o_2<SuitabilitySurveyAnswersDO>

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
