package app.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the amount screen moves money into or out of. The whens over it in AmountFieldResolver and
 * ProductInvestStateMapper list every kind with no else branch.
 */
sealed class AmountInputKind : Parcelable {
    /** Only DecimalInput and RealEstateInvest take decimal amounts (as AmountFieldResolver says). */
    open val keyboardType: KeyboardType
        get() = KeyboardType.INTEGER
}

/** Moving available cash into the smart cash wallet. */
@Parcelize
data object MelviToInvestType : AmountInputKind()

/** Moving money out of the smart cash wallet back to cash. */
@Parcelize
data object MelviToWithdrawType : AmountInputKind()

/** An amount with decimals moved to the external account. */
@Parcelize
data object DecimalInput : AmountInputKind() {
    override val keyboardType: KeyboardType
        get() = KeyboardType.DECIMAL
}

/** Investing in a bond, shown by its name, ISIN and image. */
@Parcelize
data class BondsInvest(val title: String, val isin: String, val imageUrl: String?) : AmountInputKind()

/** Investing in a real-estate project, shown by its name, ISIN and image. */
@Parcelize
data class RealEstateInvest(val title: String, val isin: String, val imageUrl: String?) : AmountInputKind() {
    override val keyboardType: KeyboardType
        get() = KeyboardType.DECIMAL
}

/** Buying into the ETF portfolio (whole amounts, from available cash). */
@Parcelize
data object EtfInvest : AmountInputKind()
