/*
 * Holds the chooser entries in an observable field that bound views can follow.
 */
package app.chooser

import app.databinding.fields.NonNullObservableField

data class ChooserState(val items: NonNullObservableField<ArrayList<ChooserModel>>) {

    override fun toString(): String = "State(items=$items)"
}
