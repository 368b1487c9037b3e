/*
 * A parcelable set of lender filter criteria. It holds lists of selected values plus minimum and
 * maximum bounds for LTV, initial LTV and APR. differenceCount compares two filters group by group
 * and counts how many groups differ, from 0 up to 11. lenderCompanyId is never compared.
 */
package app.invest.lendercompanies

import android.os.Parcelable
import app.ui.common.NumberUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvancedLenderFilter(
    val lenderCompanyId: String,
    val statuses: List<String>,
    val scheduleTypes: List<String>,
    val investmentStructure: List<String>,
    val loanTypes: List<String>,
    val pendingPaymentsStatus: List<String>,
    val buyback: List<String>,
    val scheduleExtension: List<String>,
    val lateLoanExposure: List<String>?,
    val minLtv: Double,
    val maxLtv: Double,
    val minInitialLtv: Double,
    val maxInitialLtv: Double,
    val minApr: Double,
    val maxApr: Double,
) : Parcelable {
    /**
     * Builds a filter from the list criteria alone. All six range bounds are set to NaN.
     */
    constructor(
        lenderCompanyId: String,
        statuses: List<String>,
        scheduleTypes: List<String>,
        investmentStructure: List<String>,
        loanTypes: List<String>,
        pendingPaymentsStatus: List<String>,
        buyback: List<String>,
        scheduleExtension: List<String>,
        lateLoanExposure: List<String>?
    ) : this(
        lenderCompanyId = lenderCompanyId,
        statuses = statuses,
        scheduleTypes = scheduleTypes,
        investmentStructure = investmentStructure,
        loanTypes = loanTypes,
        pendingPaymentsStatus = pendingPaymentsStatus,
        buyback = buyback,
        scheduleExtension = scheduleExtension,
        lateLoanExposure = lateLoanExposure,
        minLtv = Double.NaN,
        maxLtv = Double.NaN,
        minInitialLtv = Double.NaN,
        maxInitialLtv = Double.NaN,
        minApr = Double.NaN,
        maxApr = Double.NaN,
    )

    /**
     * Counts one per criterion group, not one per value. A list group counts only when other holds
     * a value that this filter lacks: buyback [a] against other [a, b] adds 1, but [a, b] against
     * [a] adds 0. There are eight list groups. Each min and max pair adds at most 1, when
     * NumberUtils.isEqual rejects either bound. So both LTV bounds differing still adds just 1,
     * and the total is at most 11.
     */
    fun differenceCount(other: AdvancedLenderFilter): Int {
        var diffNumber = 0
        if (!buyback.containsAll(other.buyback)) diffNumber++
        if (!loanTypes.containsAll(other.loanTypes)) diffNumber++
        if (!pendingPaymentsStatus.containsAll(other.pendingPaymentsStatus)) diffNumber++
        if (!statuses.containsAll(other.statuses)) diffNumber++
        if (!investmentStructure.containsAll(other.investmentStructure)) diffNumber++
        if (!scheduleTypes.containsAll(other.scheduleTypes)) diffNumber++
        val currentLateLoans = this.lateLoanExposure ?: emptyList()
        // A null list on either side counts as empty. So a null lateLoanExposure on other never
        // adds to the count.
        val oldLateLoans = other.lateLoanExposure ?: emptyList()
        if (!currentLateLoans.containsAll(oldLateLoans)) diffNumber++
        //special case for scheduleExtension: not update counter if original filter is empty
        if (scheduleExtension.isNotEmpty() && !scheduleExtension.containsAll(
                other.scheduleExtension
            )
        ) diffNumber++
        if (!NumberUtils.isEqual(other.minLtv, minLtv) || !NumberUtils.isEqual(other.maxLtv, maxLtv)) diffNumber++
        if (!NumberUtils.isEqual(other.minInitialLtv, minInitialLtv) ||
            !NumberUtils.isEqual(other.maxInitialLtv, maxInitialLtv)
        ) diffNumber++
        if (!NumberUtils.isEqual(other.minApr, minApr) || !NumberUtils.isEqual(other.maxApr, maxApr)) diffNumber++
        return diffNumber
    }
}
