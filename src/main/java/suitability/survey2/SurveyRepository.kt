package suitability.survey2

import com.pritatec.suitability.network.model.SuitabilitySurvey.Question.Option
import com.pritatec.suitability.network.model.SuitabilitySurveyAnswersDO
import com.pritatec.suitability.network.model.SuitabilitySurveyCompleteDO
import com.pritatec.suitability.network.model.SuitabilitySurveyDO
import df.b_2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The suitability survey's store, as its screens and view models hold it (SurveyRepositoryImpl). */
interface SurveyRepository {
    /** Sends the answers given to the survey [surveyId]; answer ids by question id. */
    fun submitSurveyAnswers(surveyId: String, answers: Map<String, String?>): b_2

    /** The latest survey and its answers, once both are loaded. */
    val combinedState: Observable<*>

    /** Loads the survey (from the cache unless [showProgress] asks for a fresh load) with its answers. */
    fun loadSurvey(showProgress: Boolean): Single<*>

    /** The survey, from the cache unless [forceRefresh]. */
    fun getSurvey(forceRefresh: Boolean): Single<SuitabilitySurveyDO>

    /** The answers given so far (the survey's steps), from the cache unless [forceRefresh]. */
    fun getSteps(forceRefresh: Boolean): Single<SuitabilitySurveyAnswersDO>

    /** Adds the options selected in a step to the answers given so far and submits them all. */
    fun patchSurvey(survey: SuitabilitySurveyDO, steps: SuitabilitySurveyAnswersDO, selectedOptions: Map<String, List<Option>>): Completable

    /** Completes the survey: its answers (sent again when already locked) are locked, giving the result ("see result"). */
    fun completeSurvey(): Single<SuitabilitySurveyCompleteDO.Result>
}
