/*
 * Empty-state list row whose visibility comes from a shared observable flag.
 */
package app.invest.lendercompanies

import androidx.databinding.ObservableBoolean

data class EmptyItem(
  val visible: ObservableBoolean,
) : SelectionItem() {
  override fun toString() = "Empty(visible=$visible)"
}
