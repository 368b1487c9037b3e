/*
 * Holds the bindable state of the multiple-choice screen: title, items and action-button
 * visibility start as empty or false, and the two trigger subjects have no default and must be
 * supplied by the caller.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel
import io.reactivex.rxjava3.subjects.PublishSubject

data class State(
        val title: NonNullObservableField<String> = NonNullObservableField(""),
        val items: NonNullObservableField<List<MultipleChoiceModel>> = NonNullObservableField(listOf()),
        val actionButtonVisible: ObservableBoolean = ObservableBoolean(),
        val tooMuchTrigger: PublishSubject<Unit>,
        val successTrigger: PublishSubject<Unit>
)
