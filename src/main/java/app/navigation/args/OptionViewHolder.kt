/*
 * Holds the data binding for one option row of OptionAdapter.
 */
package app.navigation.args

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.HeaderItemBindingBase

internal class OptionViewHolder(val binding: HeaderItemBindingBase) : RecyclerView.ViewHolder(binding.root)
