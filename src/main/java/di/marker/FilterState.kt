/*
 * Holds the filter rows and the count of checked rows as observable fields.
 */
package di.marker

import androidx.databinding.ObservableInt
import app.databinding.fields.NonNullObservableField

internal data class FilterState(
  val items: NonNullObservableField<List<AccountStatementFilterModel>>,
  val selectedCount: ObservableInt
)
