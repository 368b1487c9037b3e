/*
 * Holds a single no-argument handler for the confirm click.
 */
package app.melvito.confirm

data class Clicks(
 val onConfirmClicked: () -> Unit
 )
