/*
 * Rebuilds one of five parcelled types, chosen by kind: 0 gives a pie chart Header, 1 an
 * investment details item, 2 a chooser model, 3 a chooser type, and any other kind a generic
 * drop-down model. Each branch reads the fields in the exact order that the matching type writes
 * them, so the two sides must change together.
 */
package app.binding6

import android.os.Parcel
import android.os.Parcelable
import app.chooser.ChooserModel
import app.chooser.ChooserType
import com.pritatec.data.model.InvestmentsDetailsType
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownModel

// Shared Parcelable creator; kind selects the type that is read from the parcel
internal class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            val dataSize = parcel.readInt()
            val data = ArrayList<PieChartData>(dataSize)
            repeat(dataSize) {
                // Each list size is read first and used to size its ArrayList; a null element
                // throws at the !!.
                data.add(parcel.readParcelable<PieChartData>(Header::class.java.classLoader)!!)
            }
            val colorsSize = parcel.readInt()
            val colors = ArrayList<Int>(colorsSize)
            repeat(colorsSize) {
                colors.add(parcel.readInt())
            }
            val chartLegendSize = parcel.readInt()
            val chartLegend = ArrayList<PieChartData>(chartLegendSize)
            repeat(chartLegendSize) {
                chartLegend.add(parcel.readParcelable<PieChartData>(Header::class.java.classLoader)!!)
            }
            Header(data, colors, chartLegend)
        }
        1 -> InvestmentDetailsItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            InvestmentsDetailsType.valueOf(parcel.readString()!!)
        )
        2 -> {
            val isMainCurrency = parcel.readInt() != 0
            val currencyDescription = parcel.readString()
            val currencyCode = parcel.readString()
            // Only the description must be present; a null code is passed through as it was read.
            ChooserModel(isMainCurrency, currencyDescription!!, currencyCode)
        }
        3 -> ChooserType.valueOf(parcel.readString()!!)
        else -> GenericDropDownModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.createStringArrayList()
        )
    }

    /**
     * Each array is created with its real element type and only then cast to Array<Any?>. For
     * example, newArray(3) for kind 1 yields an Array<InvestmentDetailsItem?> holding three nulls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<Header>(size)
        1 -> arrayOfNulls<InvestmentDetailsItem>(size)
        2 -> arrayOfNulls<ChooserModel>(size)
        3 -> arrayOfNulls<ChooserType>(size)
        else -> arrayOfNulls<GenericDropDownModel>(size)
    } as Array<Any?>
}
