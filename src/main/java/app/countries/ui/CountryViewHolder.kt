/*
 * Row holder that keeps the country item's data binding so the adapter can rebind the row and read
 * its item.
 */
package app.countries.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding3.CountrySelectBinding as CountryItemBinding

internal class CountryViewHolder : RecyclerView.ViewHolder {

    val binding: CountryItemBinding

    constructor(binding: CountryItemBinding) : super(binding.getRoot()) {
        this.binding = binding
    }
}
