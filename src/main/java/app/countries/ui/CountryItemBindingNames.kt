package app.countries.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBindings
import app.ui.databinding3.CountrySelectBinding
import com.pritatec.countries.R
import com.pritatec.data.common.model.CountryModel

/**
 * The names the country picker's adapter gives app.ui.databinding3.CountrySelectBinding (country_pick_item): its
 * generated inflate (slots as the module's mapper reads them: row 0, flag 1, name 2, arrow 3), the row's country
 * (item), the country already chosen (selectedCountry) and the row layout that takes the click (itemLayout).
 */
fun CountrySelectBinding.Companion.inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CountrySelectBinding {
    val root = inflater.inflate(R.layout.country_pick_item, parent, false)
    if (attachToParent) parent?.addView(root)
    val component = DataBindingUtil.getDefaultComponent()
    val views = ViewDataBindings.mapBindings(component, root, 5, null, CountrySelectBinding.viewIds)
    return CountrySelectBinding(component, root, views[3] as ImageView, views[0] as ConstraintLayout,
        views[1] as ImageView, views[2] as TextView).apply {
        arrow.tag = null
        countryItem.tag = null
        countryFlag.tag = null
        countryName.tag = null
        invalidateAll()
    }
}

val CountrySelectBinding.item: CountryModel? get() = country

fun CountrySelectBinding.setItem(item: CountryModel?) {
    country = item
    invalidateAll()
}

var CountrySelectBinding.selectedCountry: CountryModel?
    get() = selected
    set(value) {
        selected = value
        invalidateAll()
    }

val CountrySelectBinding.itemLayout: ConstraintLayout get() = countryItem
