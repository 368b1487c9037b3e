@file:JvmName("MultipleChoiceCreationArgsKt")

package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment

import app.form.MultipleChoice

/**
 * valuesReference supplies the options, and selectedValues is passed unchanged.
 */
fun MultipleChoice.toCreationArgs(): MultipleChoiceCreationArgs {
    return MultipleChoiceCreationArgs(subtitle, valuesReference, selectedValues, maximumOptions)
}
