package app.filter.binding

import android.os.Parcelable
import app.databinding.fields.NonNullObservableField
import com.pritatec.data.invest.model.LCAdvancedFilterType
import kotlinx.parcelize.Parcelize

/**
 * Bounds are observable, so each from/to edit can be watched separately.
 */
@Parcelize
data class EvlaRexRange(val type: LCAdvancedFilterType,
                         val from: NonNullObservableField<String>,
                         val to: NonNullObservableField<String>): Parcelable

/** A bound as the range sheet leaves its text: a comma reads as the decimal mark, and text that is no number is no bound (NaN). */
fun String.boundValue(): Double = replace(',', '.').toDoubleOrNull() ?: Double.NaN
