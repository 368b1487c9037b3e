package app.evlarex

import androidx.databinding.ObservableBoolean

/**
 * One country of the filter list: [key] is what the selection hands back, [isoCode] picks the flag and [name] is
 * the label; the item's check box is bound two-way to [checked].
 */
data class EvlaRexCountryModel(
    val key: String,
    val isoCode: String,
    val name: String,
    val checked: ObservableBoolean = ObservableBoolean()
)
