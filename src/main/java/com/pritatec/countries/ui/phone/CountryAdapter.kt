/*
 * Shows country rows with their calling codes in a RecyclerView through data binding, diffing the
 * list by ISO code. The selected id and the click callback given at construction are written into
 * each binding once, when its holder is created; binding a position then only swaps in that row's
 * country. Tapping a row passes the country's ISO code to the callback.
 */
package com.pritatec.countries.ui.phone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.pritatec.countries.R
import app.ui.databinding3.PhoneCountryItemBinding
import kotlin.NoWhenBranchMatchedException

class CountryAdapter(
    val selectedCountryId: String,
    val onCountrySelected: (String) -> Unit
) : ListAdapter<CountryPhoneModel, CountryViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        null -> throw IllegalArgumentException("Unexpected position: $position")
        else -> R.layout.phone_country_item
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.binding.apply {
            country = getItem(position) ?: throw NoWhenBranchMatchedException()
            // Refreshing the whole layout right away means a recycled holder never shows its
            // previous country, even for one frame.
            invalidateAll()
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return when (viewType) {
            R.layout.phone_country_item -> {
                val binding = PhoneCountryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    itemLayout.setOnClickListener {
                        // The country is read when the click happens, so a recycled holder reports
                        // the row it currently shows.
                        onCountrySelected(country!!.isoCode)
                    }
                    selectedCountryCode = this@CountryAdapter.selectedCountryId
                }
                CountryViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }

    companion object {
        /**
         * Two rows count as the same item when their ISO codes match.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CountryPhoneModel>() {
            override fun areItemsTheSame(oldItem: CountryPhoneModel, newItem: CountryPhoneModel): Boolean =
                oldItem.isoCode == newItem.isoCode

            override fun areContentsTheSame(oldItem: CountryPhoneModel, newItem: CountryPhoneModel): Boolean =
                oldItem.isoCode == newItem.isoCode
        }
    }
}
