package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment

import app.forms.ui.MultipleChoiceStandardBinding

/**
 * Holder for Standard rows, exposing the multiple_choice_standard_item layout binding.
 */
class StandardItemViewHolder(override val binding: MultipleChoiceStandardBinding) : MultipleChoiceViewHolder(binding.root)
