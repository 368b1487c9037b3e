/*
 * Builds creation args from a MultipleChoice by unchecked casts of its values list and its
 * selection field. The field object is passed on as it is and is not copied.
 */
@file:JvmName("MultipleChoiceCreationArgsKt")

package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment

import app.form.MultipleChoice
import app.databinding.fields.NonNullObservableField
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel

@Suppress("UNCHECKED_CAST")
fun MultipleChoice.toCreationArgs(): MultipleChoiceCreationArgs {
    return MultipleChoiceCreationArgs(subtitle, valuesReference as List<MultipleChoiceModel>, selectedValues as NonNullObservableField<List<MultipleChoiceModel>>, maximumOptions)
}
