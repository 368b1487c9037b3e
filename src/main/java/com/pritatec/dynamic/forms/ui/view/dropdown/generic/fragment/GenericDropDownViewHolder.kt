/*
 * Wraps one row's item binding, with the binding's root as the row view.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment

import androidx.recyclerview.widget.RecyclerView
import app.forms.ui.GenericDropDownItemBinding

class GenericDropDownViewHolder(val binding: GenericDropDownItemBinding) : RecyclerView.ViewHolder(binding.root)
