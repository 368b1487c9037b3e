/*
 * Turns the supplied entries into the chooser's observable state when the view model is built.
 */
package app.chooser

import app.databinding.fields.NonNullObservableField
import app.ui.base.BaseViewModel

class ChooserViewModel(
    items: ArrayList<ChooserModel>
) : BaseViewModel() {

    val state = ChooserState(items = NonNullObservableField(items))
}
