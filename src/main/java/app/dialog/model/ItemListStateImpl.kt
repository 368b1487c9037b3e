package app.dialog.model

import androidx.databinding.ObservableBoolean as g_2
import app.databinding.fields.NonNullObservableField
import items.ItemState

class ItemListStateImpl : InfoDialogViewState {

    override val model = NonNullObservableField<List<Any>>(emptyList())
    override val bindingData = g_2()
    override val state = NonNullObservableField(ErrorState.NONE)
    override val state2 = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()
    override val message = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()

    /**
     * True only if at least one entry is a visible ItemState. An empty list, or a list of other
     * types, gives false.
     */
    override val isVisible: Boolean
        get() = model.get()?.any { it is ItemState && it.isVisible } ?: false

}
