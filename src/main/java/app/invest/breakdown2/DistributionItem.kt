/*
 * One bar row: label, formatted value, raw percent used for sorting and trimming, a 0–100 progress
 * and a drawable id.
 */
package app.invest.breakdown2

import kotlinx.parcelize.Parcelize

@Parcelize
data class DistributionItem(val title: String, val value: String, val percentRaw: Double, val progress: Int, val progressDrawable: Int) : ParcelableModel() {
    override fun toString(): String =
            "Item(title=$title, value=$value, percentRaw=$percentRaw, progress=$progress, progressDrawable=$progressDrawable)"
}
