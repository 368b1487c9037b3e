/*
 * Bundles the navigation streams, GalvoVik suggestion state, dialog content and confirmation for
 * one screen into a single value.
 */
package app.strategy2

import io.reactivex.rxjava3.core.Observable
import app.databinding.fields.NonNullObservableField
import com.pritatec.core.ui.input.suggestion.GalvoVikState
import io.reactivex.rxjava3.subjects.PublishSubject

data class State(
    val toEditScreen: Observable<*>,
    val toPopScreen: PublishSubject<Any>,
    val galvoVik: GalvoVikState,
    val content: Content,
    val confirm: Confirm
) {

    /**
     * Builds a GalvoVikState over an empty list and a fresh Content, so a caller only supplies the
     * two streams and the confirmation.
     */
    constructor(toEditScreen: Observable<*>, toPopScreen: PublishSubject<Any>, confirm: Confirm) : this(
        toEditScreen,
        toPopScreen,
        GalvoVikState(NonNullObservableField(emptyList())),
        Content(),
        confirm
    )

}
