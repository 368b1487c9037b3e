package cache

/** Marks an API call whose answer may come from the HTTP cache. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cached
