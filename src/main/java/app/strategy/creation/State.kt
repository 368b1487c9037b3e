/*
 * Groups what the claims-and-notes screen exposes: two warning subjects, a subtitle string
 * resource, both input pairs, and the model field that WarningValidator writes into.
 */
package app.strategy.creation

import androidx.annotation.StringRes
import app.databinding.fields.NonNullObservableField
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import io.reactivex.rxjava3.subjects.PublishSubject

data class State(
    val lessThanTargetWarningTrigger: PublishSubject<Boolean>,
    val rangeWarningTrigger: PublishSubject<Boolean>,
    @StringRes val subtitleRes: Int,
    val notes: Notes,
    val claims: Claims,
    val model: NonNullObservableField<DradaNorCreationModel>
)
