/*
 * Bindable fields for the advanced options filter. FilterViewModel builds it from the args and
 * passes its enabledSignal as atLeastOneTrigger, which the dialog subscribes to. The items list
 * starts empty, the counter starts as an empty string, and each select flag starts as a fresh
 * ObservableBoolean.
 */
package app.melvito.filter

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField

public data class FilterState public constructor(
  public val atLeastOneTrigger: io.reactivex.rxjava3.core.Observable<*>,
  public val title: NonNullObservableField<String>,
  public val subtitle: NonNullObservableField<String>,
  public val infoVisible: ObservableBoolean,
  public val items: NonNullObservableField<List<FilterOptionItem>> = NonNullObservableField(emptyList()),
  public val itemsCounter: NonNullObservableField<String> = NonNullObservableField(""),
  public val selectAll: ObservableBoolean = ObservableBoolean(),
  public val deselectAll: ObservableBoolean = ObservableBoolean(),
) {
  /**
   * Prints the class as State, not FilterState.
   */
  public override fun toString(): String =
      "State(atLeastOneTrigger=$atLeastOneTrigger, title=$title, subtitle=$subtitle, infoVisible=$infoVisible, items=$items, itemsCounter=$itemsCounter, selectAll=$selectAll, deselectAll=$deselectAll)"
}
