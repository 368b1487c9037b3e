package ui.details

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateRangeTypeTest {

    @Test
    fun statementPeriodSurvivesTheParcelOfTheSelectDateArgs() {
        val parcel = Parcel.obtain()
        try {
            DateRangeType.LAST_MONTH.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            assertEquals(DateRangeType.LAST_MONTH, DateRangeType.CREATOR.createFromParcel(parcel))
        } finally {
            parcel.recycle()
        }
    }
}
