/*
 * Function object that ignores all context and always returns null when invoked.
 */
package app.fallback

object NullSupplier : () -> kotlin.Any?{
    override fun invoke(): kotlin.Any? {
        return null
    }
}
