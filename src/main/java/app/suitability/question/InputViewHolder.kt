/*
 * Holds the text-input option binding. The adapter casts to this type to bind items and to hide
 * the keyboard on detach.
 */
package app.suitability.question

import androidx.databinding.ViewDataBinding
import app.databinding2.FormBindingBase

internal class InputViewHolder(
    val binding: FormBindingBase,
) : BaseViewHolder(binding.root)
{

    override val dataBinding: ViewDataBinding get() = binding

}
