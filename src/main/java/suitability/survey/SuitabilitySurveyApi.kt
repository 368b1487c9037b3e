/*
 * Declares the Retrofit endpoints that fetch the survey and that read, save and lock a survey
 * version. Every call sends the language and authorization headers as given and returns
 * Single<Response<…>>, so non-2xx statuses arrive as a Response to inspect rather than as an
 * error.
 */
package suitability.survey

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.Response
import io.reactivex.rxjava3.core.Single
import com.pritatec.suitability.network.model.SuitabilitySurveyAnswersDO
import com.pritatec.suitability.network.model.SuitabilitySurveyCompleteDO
import com.pritatec.suitability.network.model.SuitabilitySurveyDO
import java.util.HashMap

interface SuitabilitySurveyApi {
    @GET("/v1/user/suitability/survey")
    fun getSurvey(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String
    ): Single<Response<SuitabilitySurveyDO>>

    @GET("/v1/user/suitability/survey/version")
    fun getSurveyVersion(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String
    ): Single<Response<SuitabilitySurveyAnswersDO>>

    /**
     * Sends a PUT, not a POST, to the path that getSurveyVersion reads, with the map as the body.
     */
    @PUT("/v1/user/suitability/survey/version")
    fun postSurveyVersion(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body body: HashMap<String, Any?>
    ): Single<Response<SuitabilitySurveyAnswersDO>>

    @PUT("/v1/user/suitability/survey/version/lock")
    fun lockSurveyVersion(
        @Header("Accept-Language") language: String,
        @Header("Authorization") formatToken: String,
        @Body body: HashMap<String, Any?>
    ): Single<Response<SuitabilitySurveyCompleteDO>>
}
