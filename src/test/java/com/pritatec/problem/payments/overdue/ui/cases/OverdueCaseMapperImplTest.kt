/*
 * Checks how OverdueCaseMapperImpl turns a case, its company and its yearly updates into UI state.
 * The string resources answer each id with "s" followed by the id, so the expected status text is
 * built from the same resource ids. One year holds two updates, and the test reads the lender
 * company name, the joined status and each item's details.
 */
package com.pritatec.problem.payments.overdue.ui.cases

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.LocalDateSerializable
import com.pritatec.data.model.OverdueCaseDO
import com.pritatec.data.model.OverdueCaseUpdatesDO
import com.pritatec.data.model.OverdueTableDO
import com.pritatec.data.model.StatusType
import com.pritatec.data.model.SubStatusType
import com.pritatec.data.model.getStatusStringResource
import com.pritatec.data.model.getStringFromResources
import java.text.NumberFormat
import java.util.Locale
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import theme.StringResources

class OverdueCaseMapperImplTest {

    /**
     * Echoing the id makes every looked-up string traceable: id 42 comes back as "s42".
     */
    private val strings = object : StringResources {
        override fun getString(id: Int) = "s$id"
    }
    private val mapper = OverdueCaseMapperImpl(
        CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US)),
        strings,
        DateFormatter("yyyy-MM-dd", Locale.US),
        DateFormatter("d MMM", Locale.US),
    )
    /**
     * "Group" is the value the test expects back as the lender company name.
     */
    private val case = OverdueTableDO.Case(
        "lc1", Currency(10.0, "EUR"), Currency(90.0, "EUR"), Currency(100.0, "EUR"), 10.0,
        "Group", "Company", CountryModel("Spain", "ES"), null,
    )

    /**
     * Updates differ only in status and substatus. The 40.0 and 60.0 match the "40–60%" range the
     * test expects.
     */
    private fun update(status: StatusType, substatus: SubStatusType?) = OverdueCaseUpdatesDO.YearItems.UpdateItem(
        LocalDateSerializable(LocalDate(2023, 5, 1)), 10.0, 90.0, 40.0, 60.0, "2024", "2025",
        "<p>news</p>", status, substatus, true, false, null, true,
    )

    /**
     * Wraps the updates in a single year "2023", whose own status is NEGOTIATION with no
     * substatus. The company carries only its id.
     */
    private fun map(vararg updates: OverdueCaseUpdatesDO.YearItems.UpdateItem) = mapper.mapCase(
        "lc1", case, OverdueCaseDO.Company("lc1", null, null, null, null),
        OverdueCaseUpdatesDO(listOf(OverdueCaseUpdatesDO.YearItems(updates.toList(), "2023", StatusType.NEGOTIATION, null))),
    )

    @Test
    fun latestUpdateGivesStatusWithSubstatusAndTemporaryDisruptionsShowNoDetails() {
        val latest = update(StatusType.NEGOTIATION, SubStatusType.AGREED_EXIT)
        val content = map(latest, update(StatusType.TEMPORARY_PAYMENT_DISRUPTION, null))
        // If args is null, the test fails with a NullPointerException.
        val uiState = content.args!!.uiState

        assertEquals("Group", uiState.lenderCompanyName)
        // Status and substatus are joined by " - ", as in "s<status id> - s<substatus id>".
        assertEquals(
            "s${StatusType.NEGOTIATION.getStatusStringResource()} - s${SubStatusType.AGREED_EXIT.getStringFromResources()}",
            uiState.status,
        )
        val items = uiState.years.single().items
        assertNotNull(items[0].details)
        // Only the text before the first space is compared, so anything after the range is
        // ignored.
        assertEquals("40–60%", items[0].details!!.expectedRecoveryPercent.substringBefore(" "))
        // The temporary-disruption update, which has no substatus, must have no details.
        assertNull(items[1].details)
    }
}
