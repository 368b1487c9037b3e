package app.dialog.model

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import items.ItemState

class ItemListStateImpl : InfoDialogViewState {

    // The rows, the loading flag, the error dialog (hidden: MINIMAL), the dialog's try-again clicks
    // and the pull-to-refresh swipes; the interface hands them out under its own names.
    val items = NonNullObservableField<List<Any>>(emptyList())
    val loading = ObservableBoolean()
    val error = NonNullObservableField(DialogModel.MINIMAL)
    val tryAgainClicks = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()
    val refreshSwipes = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()

    override fun getModel() = items
    override fun getBindingData() = loading
    override fun getObservableState() = error
    override fun getState() = tryAgainClicks
    override fun getDialogState() = refreshSwipes

    /**
     * True only if at least one entry is a visible ItemState. An empty list, or a list of other
     * types, gives false.
     */
    override fun isVisible(): Boolean =
        items.get()?.any { it is ItemState && it.isVisible } ?: false

    // Other names the screens read these under.
    val status get() = error
    val dialog get() = error
    val retryClicks get() = tryAgainClicks
    val refreshClicks get() = refreshSwipes
    val message get() = refreshSwipes
}
