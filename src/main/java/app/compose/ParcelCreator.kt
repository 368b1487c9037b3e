package app.compose

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.databinding.fields.NonNullObservableField
import app.invest.lendercompanies.AdvancedLenderFilter
import app.invest.lendercompanies.HeaderItem
import app.invest.lendercompanies.LenderItem
import com.pritatec.data.invest.model.LenderCompanyDO
import ui.info.InfoModel

/**
 * The CREATOR of several parcelable types: either a kind that picks the type, or a function that
 * reads the value. Each kind reads the fields in the order its type's writeToParcel writes them.
 */
class ParcelCreator private constructor(
    @JvmField val kind: Int,
    private val read: ((Parcel) -> Any?)?,
) : Parcelable.Creator<Any?> {

    constructor(kind: Int) : this(kind, null)

    constructor(read: (Parcel) -> Any?) : this(-1, read)

    override fun createFromParcel(parcel: Parcel): Any? {
        read?.let { return it(parcel) }
        return when (kind) {
            8 -> InfoModel(parcel.readString()!!, parcel.readString()!!)
            15 -> HeaderItem(
                parcel.readParcelable(ObservableBoolean::class.java.classLoader)!!,
                parcel.readParcelable(ObservableBoolean::class.java.classLoader)!!,
                readField(parcel),
                readField(parcel),
            )
            16 -> LenderItem(
                parcel.readParcelable(LenderCompanyDO::class.java.classLoader)!!,
                parcel.readParcelable(ObservableBoolean::class.java.classLoader)!!,
                parcel.readParcelable(ObservableInt::class.java.classLoader)!!,
                readField(parcel),
                // Written inline by its own writeToParcel, with no class name before it.
                filterCreator().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
            else -> throw IllegalArgumentException("No parcelable type for kind $kind")
        }
    }

    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        8 -> arrayOfNulls<InfoModel>(size)
        15 -> arrayOfNulls<HeaderItem>(size)
        16 -> arrayOfNulls<LenderItem>(size)
        else -> arrayOfNulls<Any>(size)
    }

    private companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun <T> readField(parcel: Parcel): NonNullObservableField<T> =
            parcel.readSerializable() as NonNullObservableField<T>

        /** The CREATOR that the Parcelize plugin gives AdvancedLenderFilter. */
        @Suppress("UNCHECKED_CAST")
        fun filterCreator(): Parcelable.Creator<AdvancedLenderFilter> =
            AdvancedLenderFilter::class.java.getField("CREATOR").get(null) as Parcelable.Creator<AdvancedLenderFilter>
    }
}
