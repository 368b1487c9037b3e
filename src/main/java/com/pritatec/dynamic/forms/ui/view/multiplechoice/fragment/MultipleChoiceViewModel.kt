/*
 * Sets up the multiple-choice screen's view model by keeping the items, selection limit and shared
 * selected-items field it is given, then filling a State with the title, the items and the initial
 * action-button visibility. The two trigger subjects are created here and handed to State, so both
 * hold the same instances.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment

import app.databinding.fields.NonNullObservableField
import app.ui.base.BaseViewModel
import app.ui.common.requireValue
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel
import io.reactivex.rxjava3.subjects.PublishSubject

class MultipleChoiceViewModel(
        title: String,
        items: List<MultipleChoiceModel>,
        selectedItems: NonNullObservableField<List<MultipleChoiceModel>>,
        selectionLimit: Int
) : BaseViewModel() {

    val items: List<MultipleChoiceModel> = items
    val selectionLimit: Int = selectionLimit
    val selectedItems: NonNullObservableField<List<MultipleChoiceModel>> = selectedItems
    val tooMuchTrigger = PublishSubject.create<Unit>()
    val successTrigger = PublishSubject.create<Unit>()

    /**
     * Built in a property initializer, which runs before the init block below in declaration
     * order, so state already exists when init writes into it.
     */
    val state = State(
            tooMuchTrigger = tooMuchTrigger,
            successTrigger = successTrigger
    )

    init {
        state.title.set(title)
        // The items are set before the visibility check so that requireValue reads this list.
        state.items.set(items)
        // The action button is shown as soon as any item is checked
        state.actionButtonVisible.set(state.items.requireValue.any { it.checked.get() })
    }
}
