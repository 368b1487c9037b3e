package parcelable

import account.security.GeneralItemState
import account.security.PinState
import android.os.Parcel
import android.os.Parcelable
import app.chart5.Label
import app.chart5.LabelAlignment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.details.EmptyItem
import ui.details.PeriodHeader
import ui.details.TitledValue

@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun eachKindReadsBackWhatItsTypeWrote() {
        val label = Label("12%", LabelAlignment.END)
        assertEquals(label, roundTrip(label, Label.CREATOR))
        val row = TitledValue("Interest", "3.20 EUR", true)
        assertEquals(row, roundTrip(row, TitledValue.CREATOR))
        assertEquals(PeriodHeader("March 2024"), roundTrip(PeriodHeader("March 2024"), PeriodHeader.CREATOR))
        val item = GeneralItemState(PinState.CHANGE_PIN)
        assertEquals(item, roundTrip(item, GeneralItemState.CREATOR))
        assertSame(EmptyItem, roundTrip(EmptyItem, EmptyItem.CREATOR))
    }

    @Test
    fun newArrayGivesAnArrayOfTheKindsType() {
        assertEquals(Label::class.java, Label.CREATOR.newArray(2).javaClass.componentType)
        assertEquals(2, TitledValue.CREATOR.newArray(2).size)
    }
}
