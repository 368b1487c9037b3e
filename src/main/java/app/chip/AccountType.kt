package app.chip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The portfolio a chip button selects: the whole account, its claims or its notes. Sent as the
 * CHIP_BUTTON_ITEM argument of the stats screens.
 */
@Parcelize
enum class AccountType : Parcelable {
    TOTAL,
    CLAIMS,
    NOTES,
}
