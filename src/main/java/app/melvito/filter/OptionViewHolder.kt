/*
 * Keeps a row's AdvancedOptionsItemBinding so that OptionsAdapter can rebind it in
 * onBindViewHolder.
 */
package app.melvito.filter

import app.databinding.AdvancedOptionsItemBinding

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.databinding.g

public class OptionViewHolder public constructor(
  public val binding: AdvancedOptionsItemBinding,
) : ViewHolder(binding.g)
