/*
 * Holds one lender company row. Its display fields come from a LenderCompanyDO, alongside the
 * screen's minimum rate. The selection flag and rate sit in observable wrappers so the row layout
 * can update them in place.
 */
package diversification2

import androidx.annotation.DrawableRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import com.pritatec.data.invest.model.LCStatus
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.PritatecScore

/**
 * The adapter's content check compares items with this data class's generated equals, so every
 * constructor field takes part.
 */
data class DiversificationItem(
    val id: String,
    val status: LCStatus,
    val name: String,
    val country: String,
    val selected: ObservableBoolean,
    val filtersCount: Int = 0,
    val lenderCompany: LenderCompanyDO,
    val riskScore: PritatecScore,
    val rating: String?,
    @DrawableRes val ratingDrawable: Int?,
    val underline: Boolean,
    val minDiversification: Float,
    val diversificationRate: ObservableFloat
) {
    /**
     * Logs label these items DradaNorDiversificationModel, not DiversificationItem.
     */
    override fun toString(): String =
        "DradaNorDiversificationModel(id=$id, status=$status, name=$name, country=$country" +
            ", selected=$selected, filtersCount=$filtersCount, lenderCompany=$lenderCompany, riskScore=$riskScore" +
            ", rating=$rating, ratingDrawable=$ratingDrawable, underline=$underline" +
            ", minDiversification=$minDiversification, diversificationRate=$diversificationRate)"
}
