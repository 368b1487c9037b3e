/*
 * Holds the invalid-target event subject, the shared creation model, the amount field state and
 * the suggestion state. The data class supplies equals and copy, and toString prints the label
 * State instead of the class name.
 */
package invest.dradanor.ui

import app.amount.AmountFieldState
import com.pritatec.core.ui.input.suggestion.GalvoVikState
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import app.databinding.fields.NonNullObservableField
import events.EventSubject

data class TargetWarningState(
  val invalidTargetWarningTrigger: EventSubject<Any>,
  val model: NonNullObservableField<DradaNorCreationModel>,
  val input: AmountFieldState,
  val galvoVik: GalvoVikState
) {
  override fun toString(): String =
    "State(invalidTargetWarningTrigger=$invalidTargetWarningTrigger, model=$model, input=$input, galvoVik=$galvoVik)"
}
