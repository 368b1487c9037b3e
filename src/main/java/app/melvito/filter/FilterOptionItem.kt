/*
 * One options-list row; checked is the variant's own selected flag, and only the last row has
 * underline false.
 */
package app.melvito.filter

import androidx.databinding.ObservableBoolean

public data class FilterOptionItem public constructor(
  public val title: String,
  public val checked: ObservableBoolean,
  public val underline: Boolean,
) {
  public override fun toString(): String =
      "LCAdvancedOptionsFilterModel(title=$title, checked=$checked, underline=$underline)"
}
