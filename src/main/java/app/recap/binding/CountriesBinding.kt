/*
 * Fills the countries story from countries: valueText gets a pluralized invested-countries
 * sentence with the count in green, and labelText gets the top-country sentence with its display
 * name in green. invalidateAll sets bit 0x04 and requests a rebind. executeBindings then takes and
 * clears the bits under the lock, and redraws only when they match the 0x05 mask.
 */
package app.recap.binding

import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pritatec.data.common.model.getDisplayCountry
import app.invest.ui.colorSubstring
import app.ui.view.getViewDimension

class CountriesBinding(
  bindingComponent: androidx.databinding.DataBindingComponent,
  root: View,
  btPrev: TextView,
  btNext: TextView,
  contentLayout: ConstraintLayout,
) : StoryPortfolioCountriesBinding(bindingComponent, root, btPrev, btNext, contentLayout) {
  var dirtyFlags: Long = 0

  override fun executeBindings() {
    var dirtyFlags: Long
    // Copying and clearing in one locked step means an invalidateAll that arrives during the bind
    // leaves its bit for the next pass instead of having it wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val countries = this.countries
    var countriesCountCastInt = 0
    var topCountryArg: String? = null
    // With countries null, the count stays 0 and topCountryArg stays null.
    if ((dirtyFlags and 0x05L != 0L) && (countries != null)) {
      topCountryArg = countries.topCountry
      val countriesCount = countries.countriesCount
      countriesCountCastInt = countriesCount
    }
    if (dirtyFlags and 0x05L != 0L) {
      // The count both picks the plural form and fills its argument. The same string is then
      // colored inside the full sentence.
      val countriesCount = valueText.context.resources.getQuantityString(R.plurals.invested_countries, countriesCountCastInt, countriesCountCastInt)
      val context = valueText.context
      val contentDescription = context.getString(R.string.recap_invested_countries, countriesCount)
      val recapInvestedCountries = SpannableString(contentDescription)
      val color = getViewDimension(valueText, R.color.green)
      recapInvestedCountries.colorSubstring(color, countriesCount)
      valueText.text = recapInvestedCountries
      // topCountryArg is unwrapped with !!, so countries must be set before a bind runs with these
      // bits dirty.
      val topCountryArgCallRecapPlaceholderPattern =
        labelText.context.getString(R.string.recap_country_top, getDisplayCountry(topCountryArg!!))
      val topCountryArgCallRecapPlaceholderPattern0 = SpannableString(topCountryArgCallRecapPlaceholderPattern)
      val color0 = getViewDimension(labelText, R.color.green)
      topCountryArgCallRecapPlaceholderPattern0.colorSubstring(color0, getDisplayCountry(topCountryArg))
      labelText.text = topCountryArgCallRecapPlaceholderPattern0
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 0x04 and 0x05 give 0x04, so the next executeBindings redraws both views.
      dirtyFlags = 0x04L
    }
    requestRebind()
  }

  override fun onFieldChange(id: Int, componentRef: Any?, observableField: Int): Boolean {
    return false
  }

  companion object {
    val viewIds =
      SparseIntArray().apply {
        put(R.id.vSpacing, 3)
      }
  }


    // Only BR._all exists (no variable ids), so no variable is set through here.

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
