/*
 * Carries one lending company's row in the pending payments list: display strings, a per-country
 * breakdown, and flags for showing the row and its underline.
 */
package pendingpayments

import com.pritatec.data.account.model.payment.pending.CountryDistributionDO

data class LendingCompanyItem(
            val name: String,
            val url: String,
            val amount: String,
            val countries: List<CountryDistributionDO>,
            val visible: Boolean,
            val underlineVisible: Boolean
    ) : PendingPaymentsItem() {

    /**
     * The printed label starts with LendingCompany rather than the class name.
     */
    override fun toString(): String =
            "LendingCompany(name=" + name + ", url=" + url + ", amount=" + amount + ", countries=" + countries +
                    ", visible=" + visible + ", underlineVisible=" + underlineVisible + ")"
}
