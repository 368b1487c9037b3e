package app.melvito.filter

import androidx.databinding.ObservableBoolean as g_2
import app.databinding.fields.NonNullObservableField

/**
 * atLeastOneTrigger is the view model's enabledSignal and receives true whenever no option is
 * checked.
 */
public data class FilterState public constructor(
  public val atLeastOneTrigger: io.reactivex.rxjava3.core.Observable<*>,
  public val title: NonNullObservableField<String>,
  public val subtitle: NonNullObservableField<String>,
  public val infoVisible: g_2,
  public val items: NonNullObservableField<List<FilterOptionItem>> = NonNullObservableField(emptyList()),
  public val itemsCounter: NonNullObservableField<String> = NonNullObservableField(""),
  public val selectAll: g_2 = g_2(),
  public val deselectAll: g_2 = g_2(),
) {
  /**
   * Reports itself as State, so logs show that name.
   */
  public override fun toString(): String =
      "State(atLeastOneTrigger=$atLeastOneTrigger, title=$title, subtitle=$subtitle, infoVisible=$infoVisible, items=$items, itemsCounter=$itemsCounter, selectAll=$selectAll, deselectAll=$deselectAll)"
}
