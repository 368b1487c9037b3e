/*
 * Checks ProfileInstallerLogger's helpers for dynamic forms. A drop-down's options come from the
 * form's map of value lists, chosen by the field's valuesReference and sorted by sort id, and a
 * field's label is looked up by its value.
 */
package profile.installer

import com.pritatec.dynamic.forms.network.model.DynamicFieldDO
import com.pritatec.dynamic.forms.network.model.DynamicFieldSubType
import com.pritatec.dynamic.forms.network.model.DynamicFieldType
import com.pritatec.dynamic.forms.network.model.DynamicReferredValueDO
import com.pritatec.dynamic.forms.network.model.WelnoNoDO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DynamicFormRulesTest {

    /**
     * Every field refers to the form's countries list.
     */
    private fun field(id: String, type: DynamicFieldType, subType: DynamicFieldSubType? = null, value: String? = null) =
        DynamicFieldDO(id, 0, type, subType, valuesReference = "countries", value = value,
            editable = true, mandatory = true, expandable = false, hidden = false)

    /**
     * Given out of sort order; the first argument is the sort id that the helper sorts by.
     */
    private val values = listOf(
        DynamicReferredValueDO(3, "Spain", value = "ES"),
        DynamicReferredValueDO(1, "Austria", value = "AT"),
        DynamicReferredValueDO(2, "Latvia", value = "LV"),
    )

    private fun form(fields: List<DynamicFieldDO>) =
        WelnoNoDO(null, null, null, null, null, fields, emptyList(), null, mapOf("countries" to values))

    @Test
    fun referredValuesAreSortedBySortIdAndLabelledByTheFieldValue() {
        val country = field("country", DynamicFieldType.DROP_DOWN_LIST, value = "LV")
        val form = form(listOf(country))
        // Sort ids 1, 2 and 3 give Austria, Latvia and Spain, whatever order the list is in.
        assertEquals(listOf("AT", "LV", "ES"), ProfileInstallerLogger.getSortedReferredValues(form, country).map { it.value })
        assertEquals("Latvia", ProfileInstallerLogger.getReferredValueLabel(form, country))
        // A value with no matching entry yields no label text instead of failing.
        assertEquals("", ProfileInstallerLogger.getReferredValueLabel(form, country.copy(value = "XX")))
    }

    @Test
    fun theLastDropDownIsCountedAmongDropDownsWithoutSubType() {
        val form = form(listOf(
            field("a", DynamicFieldType.DROP_DOWN_LIST),
            field("b", DynamicFieldType.TEXT_FIELD),
            field("c", DynamicFieldType.DROP_DOWN_LIST),
            field("d", DynamicFieldType.DROP_DOWN_LIST, DynamicFieldSubType.CHECK_MARK),
        ))
        // a and c are the only drop-downs without a subtype. 1 counts as the last and 2 does not,
        // which means d, with its CHECK_MARK subtype, is left out of the count.
        assertTrue(ProfileInstallerLogger.isLastDropDownField(1, form))
        assertFalse(ProfileInstallerLogger.isLastDropDownField(2, form))
    }
}
