/*
 * Lists countries in the picker using one row layout, whose id is also the only view type. Each
 * row binding gets the same selected name when it is created, plus a click listener that passes
 * the row's currently bound country to onCountrySelected. Binding a position swaps in that
 * position's country and flushes the bindings at once.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.EqualityDiffCallback
import app.forms.ui.CountryItemBinding
import com.pritatec.dynamic.forms.R
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel

internal class CountryDropDownAdapter(
    private val selectedCountry: String,
    private val onCountrySelected: (CountryDropDownModel) -> Unit
) : ListAdapter<CountryDropDownModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        null -> throw IllegalArgumentException("Unexpected position: $position")
        else -> R.layout.drop_down_country_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CountryDropDownHolder

        val item = when (val item = getItem(position)) {
            null -> throw NoWhenBranchMatchedException()
            else -> item
        }

        holder.binding.apply {
            country = item
            // Forcing a full rebind and running it immediately makes a recycled row show its new
            // country before it is drawn, not a frame later.
            invalidateAll()
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.drop_down_country_item -> {
                val inflater = LayoutInflater.from(parent.context)

                DataBindingUtil.inflate<CountryItemBinding>(inflater, R.layout.drop_down_country_item, parent, false).apply {
                    val currentItem = selectedCountry
                    // The country is read at click time, so a recycled row reports the country it
                    // currently shows; a row with no country ignores the tap.
                    rootLayout.setOnClickListener { country?.let(onCountrySelected) }
                    countryName = currentItem
                }.let {
                    CountryDropDownHolder(it)
                }
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    companion object {
        private val DIFF_CALLBACK = EqualityDiffCallback<CountryDropDownModel>()
    }
}
