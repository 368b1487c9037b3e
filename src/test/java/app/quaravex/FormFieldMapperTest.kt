/*
 * Checks how FormFieldMapper.buildFieldModel turns a country drop-down and a toggle switch into
 * view models. The field helper builds a DynamicFieldDO that is editable, optional, not expandable
 * and not hidden. The form helper builds a WelnoNoDO whose referenced values and referenced fields
 * the mapper looks up by the field's valuesReference key. Only buildFieldModel is exercised.
 */
package app.quaravex

import app.checkout.CheckoutSessionListener
import app.form.Country2
import app.form.ToggleSwitchItem
import app.typeface.TemporalQueryAdapter
import com.pritatec.dynamic.forms.network.model.DynamicFieldDO
import com.pritatec.dynamic.forms.network.model.DynamicFieldSubType
import com.pritatec.dynamic.forms.network.model.DynamicFieldType
import com.pritatec.dynamic.forms.network.model.DynamicReferredValueDO
import com.pritatec.dynamic.forms.network.model.WelnoNoDO
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import profile.installer.ProfileInstallerLogger
import support.util.SupportUtils

class FormFieldMapperTest {

    private val mapper = FormFieldMapper(
        SupportUtils(1), SupportUtils(3), ProfileInstallerLogger(), TemporalQueryAdapter(2),
        ProfileInstallerLogger(), ProfileInstallerLogger(), CheckoutSessionListener(), MultipleChoiceOptions()
    )

    private fun field(id: String, type: DynamicFieldType, subType: DynamicFieldSubType? = null, value: String? = null,
                      valuesReference: String? = null) =
        DynamicFieldDO(id, 0, type, subType, value = value, valuesReference = valuesReference,
            editable = true, mandatory = false, expandable = false, hidden = false)

    private fun form(fields: List<DynamicFieldDO>, referenceFields: Map<String, List<DynamicFieldDO>>? = null,
                     referenceValues: Map<String, List<DynamicReferredValueDO>>? = null) =
        WelnoNoDO("f", null, null, null, null, fields, emptyList(), referenceFields, referenceValues)

    @Test
    fun countryDropDownShowsTheChosenLabelAndItsOptionsByCode() {
        // The stored value is the code LV, while the model is expected to show the label of the
        // referenced value whose value is LV.
        val country = field("country", DynamicFieldType.DROP_DOWN_LIST, DynamicFieldSubType.COUNTRY, "LV", "countries")
        val values = listOf(
            DynamicReferredValueDO(1, "Latvia", value = "LV"),
            DynamicReferredValueDO(2, "Estonia", value = "EE"),
            DynamicReferredValueDO(3, "Germany", value = "DE"),
        )
        val form = form(listOf(country), referenceValues = mapOf("countries" to values))

        // The whole form is passed so the mapper can resolve the countries key to its referenced
        // values.
        val model = mapper.buildFieldModel(0, country, form, listOf(country)) as Country2

        assertEquals("Latvia", model.value.get())
        // Every field() fixture is editable, and the model reports enabled.
        assertEquals(true, model.enabled.get())
        val options = model.valuesReference.map { it as CountryDropDownModel }
        // The expected order DE, EE, LV differs from the reference order LV, EE, DE.
        assertEquals(listOf("DE", "EE", "LV"), options.map { it.code })
        // Only the first option in that order carries upperLine.
        assertEquals(listOf(true, false, false), options.map { it.upperLine })
    }

    @Test
    fun toggleSwitchGroupsTheReferencedFieldsByOptionLabelAndNeedsItsValues() {
        val toggle = field("kind", DynamicFieldType.TOGGLE_SWITCH, value = "Person", valuesReference = "kinds")
        val nested = field("note", DynamicFieldType.LABEL, DynamicFieldSubType.STRING).copy(label = "Private person")
        // Person refers to the key person, which the form defines; Company refers to unknown,
        // which it does not.
        val values = listOf(
            DynamicReferredValueDO(1, "Person", value = "P", referenceFields = listOf("person")),
            DynamicReferredValueDO(2, "Company", value = "C", referenceFields = listOf("unknown")),
        )
        val form = form(listOf(toggle), mapOf("person" to listOf(nested)), mapOf("kinds" to values))

        val model = mapper.buildFieldModel(0, toggle, form, emptyList()) as ToggleSwitchItem

        @Suppress("UNCHECKED_CAST")
        val tabs = model.valuesReference.get() as Map<String?, List<Any>>
        // Company, whose referenced key is absent from referenceFields, gives no tab, so Person is
        // the only key.
        assertEquals(setOf("Person"), tabs.keys)
        // The Person tab holds one item, matching the single nested field under person.
        assertEquals(1, tabs.getValue("Person").size)
        // With a form that has neither referenceFields nor referenceValues, buildFieldModel
        // returns null instead of a model.
        assertNull(mapper.buildFieldModel(0, toggle, form(listOf(toggle)), emptyList()))
    }
}
