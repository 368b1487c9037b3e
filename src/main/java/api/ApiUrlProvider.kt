package api

import config.AppConfig
import logging.Logger
import storage.KeyValueStorage

class ApiUrlProvider(
    private val storage: KeyValueStorage,
    private val appConfig: AppConfig
) {
    private val logger: Logger = appConfig.logger

    /**
     * Staging and dev read a stored override under KEY_API_URL and return an empty string when
     * none is saved; every other environment gets the override if one is saved (a run pointed at a
     * local server), else PROD_URL.
     */
    fun getApiUrl(): String {
        return when (ENVIRONMENT) {
            "staging" -> {
                val url = storage.getString(KEY_API_URL, null)
                if (url != null) {
                    url
                } else {
                    ""
                }
            }
            "dev" -> {
                val url = storage.getString(KEY_API_URL, null)
                if (url != null) {
                    url
                } else {
                    ""
                }
            }
            else -> {
                storage.getString(KEY_API_URL, null) ?: PROD_URL
            }
        }
    }

    /** The URL in use, which the dev endpoint picker compares its choice with. */
    fun currentEndpoint(): String = getApiUrl()

    /** Saves the picked URL; the app reads it after the restart that follows. */
    fun saveEndPointUrl(url: String) = storage.putString(KEY_API_URL, url)

    /** The URL of an endpoint button, whose text is "name: url". */
    fun getBaseUrl(buttonText: String): String = buttonText.substringAfter(": ")

    /** The endpoints that the dev picker offers, by name. */
    @JvmField
    val endpointsConfig: Map<String, String> = mapOf("Beta" to "", "Live" to "")

    companion object {
        /**
         * Any value other than "staging" or "dev" selects PROD_URL.
         */
        private const val ENVIRONMENT = "production"

        private const val PROD_URL = "https://mobile-api.lending.example.com"

        const val KEY_API_URL = "KEY_API_URL"
    }
}
