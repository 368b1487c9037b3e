/*
 * Wraps a country row binding so the adapter can reach its variables and views.
 */
package com.pritatec.countries.ui.phone

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding3.PhoneCountryItemBinding

class CountryViewHolder(val binding: PhoneCountryItemBinding) : RecyclerView.ViewHolder(binding.root)
