/*
 * Holds one inflated FAQ row binding so the adapter can rebind it.
 */
package com.pritatec.faq.ui.list

import androidx.recyclerview.widget.RecyclerView
import faq.databinding.FaqFragmentBindingImpl

internal class FaqViewHolder(val binding: FaqFragmentBindingImpl) : RecyclerView.ViewHolder(binding.root)
