/*
 * Groups the creation screen's state: step progress, intro, confirmation, the GalvoVikState, the
 * observable draft model, and a subject that signals opening the created screen.
 */
package com.pritatec.invest.strategy.ui.automated

import com.pritatec.core.ui.input.suggestion.GalvoVikState
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import app.databinding.fields.NonNullObservableField

data class ScreenState(
    val step: StepState,
    val intro: IntroState,
    val confirm: ConfirmState,
    val galvoVik: GalvoVikState,
    val model: NonNullObservableField<DradaNorCreationModel>,
    val toStrategyCreatedScreen: io.reactivex.rxjava3.subjects.PublishSubject<Unit>
)
