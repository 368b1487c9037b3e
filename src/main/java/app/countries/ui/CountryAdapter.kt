/*
 * Binds CountryModel items into data-bound rows, marks the preselected country and reports taps
 * through a callback.
 */
package app.countries.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diffing.LambdaDiffCallback
import app.ui.databinding3.CountrySelectBinding as CountryItemBinding
import com.pritatec.data.common.model.CountryModel

/**
 * Adapter for the country list.
 */
internal class CountryAdapter(
    private val selectedCountry: CountryModel?,
    private val onCountrySelected: (CountryModel) -> Unit
) : ListAdapter<CountryModel, CountryViewHolder>(LambdaDiffCallback()) {

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // executePendingBindings applies the new item at once, so a recycled row does not show the
        // previous country during layout.
        holder.binding.setItem(getItem(position))
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CountryItemBinding.inflate(layoutInflater, parent, false)
        // The listener is attached once per row and reads binding.item at tap time, so it reports
        // whichever country is bound then; a row with no item ignores the tap.
        binding.itemLayout.setOnClickListener {
            binding.item?.let(onCountrySelected)
        }
        binding.selectedCountry = selectedCountry
        return CountryViewHolder(binding)
    }

}
