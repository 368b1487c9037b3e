package app.data.api

/** Marks an API call whose response body comes wrapped in the server's envelope object. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class WrappedResponse
