package app.melvito.filter

import androidx.databinding.ObservableBoolean as g_2

public data class FilterOptionItem public constructor(
  public val title: String,
  public val checked: g_2,
  public val underline: Boolean,
) {
  /**
   * Reports itself as LCAdvancedOptionsFilterModel, so logs show that name.
   */
  public override fun toString(): String =
      "LCAdvancedOptionsFilterModel(title=$title, checked=$checked, underline=$underline)"
}
