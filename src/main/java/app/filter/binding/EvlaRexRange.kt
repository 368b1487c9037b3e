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
