package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment

import app.forms.ui.MultipleChoiceBinding

/**
 * Holder for Input rows, exposing the multiple_choice_input_item layout binding.
 */
class InputItemViewHolder(override val binding: MultipleChoiceBinding) : MultipleChoiceViewHolder(binding.root)
