package app.compose

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmountInputKindTest {

    @Test
    fun onlyDecimalInputAndRealEstateTakeDecimals() {
        assertEquals(KeyboardType.DECIMAL, DecimalInput.keyboardType)
        assertEquals(KeyboardType.DECIMAL, RealEstateInvest("Flat", "EE123", null).keyboardType)
        assertEquals(KeyboardType.INTEGER, MelviToInvestType.keyboardType)
        assertEquals(KeyboardType.INTEGER, MelviToWithdrawType.keyboardType)
        assertEquals(KeyboardType.INTEGER, BondsInvest("Bond", "EE456", "https://img").keyboardType)
    }

    @Test
    fun kindTravelsInTheScreenArguments() {
        val bond: AmountInputKind = BondsInvest("Bond", "EE456", "https://img")
        val out = Bundle().apply {
            putParcelable("bond", bond)
            putParcelable("cash", MelviToWithdrawType)
        }
        val parcel = android.os.Parcel.obtain()
        out.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = AmountInputKind::class.java.classLoader }
        parcel.recycle()

        @Suppress("DEPRECATION")
        assertEquals(bond, back.getParcelable<AmountInputKind>("bond"))
        @Suppress("DEPRECATION")
        assertEquals(MelviToWithdrawType, back.getParcelable<AmountInputKind>("cash"))
    }
}
