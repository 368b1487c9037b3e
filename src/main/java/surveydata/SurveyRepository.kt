package surveydata

import storage.KeyValueStorage

/**
 * The one-year anniversary survey's data: the key-value storage its sheet marks itself as shown in
 * (the survey's flag, KEY_ANNIVERSARY_SURVEY_SHOWN).
 */
class SurveyRepository(val storage: KeyValueStorage)
