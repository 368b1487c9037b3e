/*
 * Holds the survey API together with a request transformer for its callers.
 */
package suitability.survey

import app.data.api.ApiRequestTransformer

class SuitabilitySurveyRemoteSource(
    val apiConfig: SuitabilitySurveyApi,
    val apiHelper: ApiRequestTransformer
)
