/*
 * A shared no-argument function that always returns true.
 */
package app.dispatch

object TrueSupplier : () -> Boolean {
    override operator fun invoke(): Boolean = true
}
