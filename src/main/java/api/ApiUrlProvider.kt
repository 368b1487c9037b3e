package api

import config.AppConfig
import config.Logger2
import storage.KeyValueStorage

class ApiUrlProvider(
    private val storage: KeyValueStorage,
    private val appConfig: AppConfig
) {
    private val logger: Logger2 = appConfig.logger

    /**
     * Staging and dev read a stored override under KEY_API_URL and return an empty string when
     * none is saved; every other environment gets PROD_URL.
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
                PROD_URL
            }
        }
    }

    companion object {
        /**
         * Any value other than "staging" or "dev" selects PROD_URL.
         */
        private const val ENVIRONMENT = "production"

        private const val PROD_URL = "https://mobile-api.lending.example"

        const val KEY_API_URL = "KEY_API_URL"
    }
}
