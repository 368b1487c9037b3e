/*
 * Holds a serializable snapshot of an account's holdings: one Currency value per asset class plus
 * a cash breakdown. It works with kotlinx.serialization and java.io.Serializable, and its only
 * computation sums active order counts.
 */
package com.pritatec.data.account.model

import com.pritatec.data.common.model.Currency
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AccountOverviewDO(
    val total: Total,
    val loans: Loans,
    val etf: Etfs,
    val bonds: Bonds,
    val melviTo: MelviTo,
    val realEstate: RealEstate,
) : java.io.Serializable {
    /**
     * The JSON keys pendingWithdrawal and keepUninvested fill inProcess and keepAvailable.
     */
    @Serializable
    class Total(
        val value: Currency,
        val available: Currency,
        val reserved: Currency,
        @SerialName("pendingWithdrawal") val inProcess: Currency,
        @SerialName("keepUninvested") val keepAvailable: Currency,
    ) : java.io.Serializable

    @Serializable
    class Loans(
        val value: Currency,
    ) : java.io.Serializable

    /**
     * activeOrderCount defaults to 0 when the payload omits it.
     */
    @Serializable
    class Etfs(
        val value: Currency,
        val activeOrderCount: Int = 0,
    ) : java.io.Serializable

    @Serializable
    class Bonds(
        val value: Currency,
        val activeOrderCount: Int = 0,
    ) : java.io.Serializable

    @Serializable
    class MelviTo(
        val value: Currency,
    ) : java.io.Serializable

    @Serializable
    class RealEstate(
        val value: Currency,
        val activeOrderCount: Int = 0,
    ) : java.io.Serializable

    /**
     * Loans and MelviTo have no count and are left out; counts 2, 0 and 3 give 5.
     */
    fun getActiveOrderCountTotal(): Int = etf.activeOrderCount + bonds.activeOrderCount + realEstate.activeOrderCount
}
