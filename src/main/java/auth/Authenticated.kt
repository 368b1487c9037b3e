package auth

/** Marks an API call that needs the signed-in user's bearer token in its Authorization header. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Authenticated
