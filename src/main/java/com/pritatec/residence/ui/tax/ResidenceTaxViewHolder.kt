/*
 * Holds one list row's data binding, exposing it for the adapter to fill.
 */
package com.pritatec.residence.ui.tax

import androidx.recyclerview.widget.RecyclerView
import residence.tax.binding.ResidenceTaxBinding

class ResidenceTaxViewHolder(val binding: ResidenceTaxBinding) : RecyclerView.ViewHolder(binding.root)
