/*
 * Keeps a row's binding so the adapter can set its country and read it back on click.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment

import androidx.recyclerview.widget.RecyclerView
import app.forms.ui.CountryItemBinding

internal class CountryDropDownHolder(val binding: CountryItemBinding) : RecyclerView.ViewHolder(binding.root)
