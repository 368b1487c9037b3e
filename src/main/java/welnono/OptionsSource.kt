package welnono

/**
 * What a source of a form field's options is; [com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceOptions]
 * gives the multiple-choice options. Its callers use no member of it.
 */
interface OptionsSource
