/*
 * Carries the single callback that each rendered transaction row receives for clicks.
 */
package app.fendavo

data class Clicks(val onTransactionClick:()->Unit)
