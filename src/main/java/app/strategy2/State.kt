package app.strategy2

import io.reactivex.rxjava3.core.Observable as d_2
import app.databinding.fields.NonNullObservableField
import com.pritatec.core.ui.input.suggestion.GalvoVikState
import io.reactivex.rxjava3.subjects.PublishSubject as e_2

data class State(
    val toEditScreen: d_2<*>,
    val toPopScreen: e_2<Any>,
    val galvoVik: GalvoVikState,
    val content: Content,
    val confirm: Confirm
) {

    /**
     * Starts with an empty suggestion list and a default Content, so callers supply only
     * navigation and confirm.
     */
    constructor(toEditScreen: d_2<*>, toPopScreen: e_2<Any>, confirm: Confirm) : this(
        toEditScreen,
        toPopScreen,
        GalvoVikState(NonNullObservableField(emptyList())),
        Content(),
        confirm
    )

}
