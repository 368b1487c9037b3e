package suitability.survey

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i
import retrofit2.http.PUT as p_2
import retrofit2.Response as Q_2
import io.reactivex.rxjava3.core.Single as o_2
import com.pritatec.suitability.network.model.SuitabilitySurveyAnswersDO
import com.pritatec.suitability.network.model.SuitabilitySurveyCompleteDO
import com.pritatec.suitability.network.model.SuitabilitySurveyDO
import java.util.HashMap

/**
 * Every call sends the given language and authorization values as headers, unchanged.
 */
interface SuitabilitySurveyApi {
    @f_2("/v1/user/suitability/survey")
    fun getSurvey(
        @i("Accept-Language") language: String,
        @i("Authorization") formatToken: String
    ): o_2<Q_2<SuitabilitySurveyDO>>

    @f_2("/v1/user/suitability/survey/version")
    fun getSurveyVersion(
        @i("Accept-Language") language: String,
        @i("Authorization") formatToken: String
    ): o_2<Q_2<SuitabilitySurveyAnswersDO>>

    /**
     * The body is a free-form map, so its keys are not checked at compile time.
     */
    @p_2("/v1/user/suitability/survey/version")
    fun postSurveyVersion(
        @i("Accept-Language") language: String,
        @i("Authorization") formatToken: String,
        @a_2 body: HashMap<String, Any?>
    ): o_2<Q_2<SuitabilitySurveyAnswersDO>>

    /**
     * Uses a separate lock path and returns the completion model rather than the answers model.
     */
    @p_2("/v1/user/suitability/survey/version/lock")
    fun lockSurveyVersion(
        @i("Accept-Language") language: String,
        @i("Authorization") formatToken: String,
        @a_2 body: HashMap<String, Any?>
    ): o_2<Q_2<SuitabilitySurveyCompleteDO>>
}
