package surveydata

import storage.KeyValueStorage

/**
 * The anniversary survey's store: the survey screen marks in [storage] that the survey was shown
 * (the injector builds it over the app's key-value storage).
 */
class SurveyRepository(val storage: KeyValueStorage)
