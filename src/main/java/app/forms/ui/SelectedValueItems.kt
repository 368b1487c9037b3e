package app.forms.ui

import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel

/** The text that a picked option shows in the selected-values list (TextItemAdapter holds strings): its name. */
fun MultipleChoiceModel.toAdapterItem(): String = name
