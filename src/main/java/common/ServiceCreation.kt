package common

import retrofit2.Retrofit

/**
 * Creates the Retrofit implementation of an API interface for the app graph. [parameterName] and
 * [expressionName] name the checked parameter and call in the failure messages.
 */
object ServiceCreation {
    @JvmStatic
    fun create(retrofit: Retrofit?, parameterName: String, service: Class<*>, expressionName: String): Any {
        requireNotNull(retrofit) { "Parameter specified as non-null is null: $parameterName" }
        return checkNotNull(retrofit.create(service)) { "$expressionName must not be null" }
    }
}
