/*
 * Converts a dynamic form's server field descriptions into observable view models for list
 * display, and turns the form's tertiary buttons into Action items. buildFieldModel switches on
 * field type and then on subtype, and returns null for any combination it does not handle, so
 * callers must drop nulls. The linkType argument is read as the field's position in df2.fields and
 * converted into a position among only the drop-down or only the multiple-choice fields.
 * currentFields decides which text and drop-down fields start enabled. Toggle switches call
 * buildFieldModel again for their nested fields, passing an empty list.
 */
package app.quaravex

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.fields.NonNullObservableField
import com.pritatec.dynamic.forms.network.model.ActionStyle
import com.pritatec.dynamic.forms.network.model.DynamicFieldDO
import com.pritatec.dynamic.forms.network.model.DynamicFieldSubType
import com.pritatec.dynamic.forms.network.model.DynamicFieldType
import com.pritatec.dynamic.forms.network.model.WelnoNoDO
import com.pritatec.dynamic.forms.network.model.DynamicReferredValueDO
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownModel
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownModel
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceOptions
import app.form.Action
import app.form.CheckBox2
import app.form.CheckMark
import app.form.Country2
import app.form.Disclaimer
import app.form.ExpandableTextField
import app.form.FullScreenPage
import app.form.Generic
import app.form.MultipleChoice
import app.form.ObservableModel
import app.form.StringLabel
import app.form.Subtitle
import app.form.TextFieldItem
import app.form.ToggleSwitchItem
import profile.installer.ProfileInstallerLogger
import dynamic.forms.mapping.FieldType
import app.checkout.CheckoutSessionListener
import support.util.SupportUtils
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceOptions as MultipleChoiceMapper

/**
 * Maps between the DynamicFieldDO and a ViewModel that can be used in a RecyclerView
 */
class FormFieldMapper(
    private val labelField: SupportUtils,
    private val textField: SupportUtils,
    private val disclaimerField: ProfileInstallerLogger,
    private val page: app.typeface.TemporalQueryAdapter,
    private val checkBox: ProfileInstallerLogger,
    private val dropDown: ProfileInstallerLogger,
    private val actions: CheckoutSessionListener,
    private val multipleChoice: MultipleChoiceMapper
) {

    /**
     * Keeps only BUTTON_TERTIARY actions and orders them by id, so the button order does not
     * follow the server order; the fourth Action argument is always false here.
     */
    fun mapTertiaryActions(form: WelnoNoDO): List<Action> {
        return form.actions.filter { action ->
            action.style == ActionStyle.BUTTON_TERTIARY
        }.sortedBy {
            it.id
        }.map {
            Action(it.id, it.title, it.postProperties, false)
        }.filterIsInstance<Action>()
    }

    /**
     * Returns null both for unsupported type and subtype pairs and for a disclaimer without a
     * label, because the elvis return leaves the whole function. The toggle, drop-down and
     * multiple-choice branches look up formField's referenced values and fields in df2.
     */
    fun buildFieldModel(linkType: Int, formField: DynamicFieldDO, df2: WelnoNoDO, currentFields: List<DynamicFieldDO>): ObservableModel? {
        return when (formField.type) {
            // Only three label subtypes are handled; a missing label text becomes an empty string,
            // and the item is still built.
            DynamicFieldType.LABEL -> {
                when (formField.subType) {
                    DynamicFieldSubType.CHECK_MARK -> CheckMark(formField.id, formField.label ?: "")
                    DynamicFieldSubType.STRING -> StringLabel(formField.id, formField.label ?: "")
                    DynamicFieldSubType.SUBTITLE -> Subtitle(formField.id, formField.label ?: "")
                    else -> null
                }
            }
            DynamicFieldType.TEXT_FIELD -> {
                // Enabled only when currentFields already holds a field with the same id; with an
                // empty list, as for nested toggle fields, the field starts disabled.
                val enable = formField.containsFieldId(currentFields)
                // Expandable fields ignore subType and the enabled check, and both of their flags
                // always start true; the promo icon is used only for the promo_code id, and 0 is
                // passed otherwise.
                if (formField.expandable) {
                    ExpandableTextField(
                        formField.id,
                        NonNullObservableField(""),
                        ObservableBoolean(true),
                        ObservableBoolean(true),
                        NonNullObservableField(formField.value ?: ""),
                        formField.placeholderText ?: "",
                        formField.expandableTitle ?: "",
                        if (formField.id == "promo_code") R.drawable.ic_promo else 0
                    )
                } else {
                    when (formField.subType) {
                        DynamicFieldSubType.STRING -> {
                            // The first flag is true only for a non-empty value: null makes
                            // isEmpty() null, and null != false selects false; "" also gives
                            // false; "ab" gives true.
                            TextFieldItem(
                                formField.id,
                                NonNullObservableField(""),
                                ObservableBoolean(if (formField.value?.isEmpty() != false) false else true),
                                ObservableBoolean(true),
                                NonNullObservableField(formField.value ?: ""),
                                formField.placeholderText ?: "",
                                ObservableBoolean(enable),
                                FieldType.INPUT,
                                false
                            )
                        }
                        else -> {
                            // A non-expandable text field of any subtype other than STRING
                            // produces no model.
                            null
                        }
                    }
                }
            }
            DynamicFieldType.DISCLAIMER -> {
                // A null label makes buildFieldModel itself return null, unlike the other
                // branches, which fall back to an empty string.
                Disclaimer(
                    formField.id,
                    formField.label ?: return null)
            }
            // The icon is picked from three hard-coded field ids; every other id gets 0.
            DynamicFieldType.FULL_SCREEN_PAGE -> {
                FullScreenPage(
                    formField.id,
                    formField.label ?: "",
                    formField.additionalText ?: "",
                    when (formField.id) {
                        "subscribe_all" -> R.drawable.ic_launch
                        "page_field_company" -> R.drawable.ic_info
                        "wrong_way" -> R.drawable.ic_error
                        else -> 0
                    })
            }
            DynamicFieldType.CHECK_BOX -> {
                // The third flag is true for any optional box and mirrors the selection for a
                // mandatory one, so an unchecked mandatory box starts with it false; a null
                // selection counts as unchecked.
                CheckBox2(
                    formField.id,
                    ObservableBoolean(true),
                    ObservableBoolean(if (formField.mandatory) formField.selected ?: false else true),
                    ObservableBoolean(formField.selected ?: false),
                    formField.text ?: "",
                    formField.mandatory)
            }
            DynamicFieldType.TOGGLE_SWITCH -> {
                // A toggle whose valuesReference has no entry in df2.referenceValues yields null,
                // and so does a form with no reference values at all.
                val referenceValues = df2.referenceValues?.get(formField.valuesReference) ?: return null
                val map = mutableMapOf<String?, List<ObservableModel>>()
                // Each reference value maps its label to models built from the reference-field
                // list keyed by its first referenceFields entry. first() throws on an empty list.
                // A null list or an unknown key skips the value, and a repeated label overwrites
                // the earlier entry.
                referenceValues.forEach {
                    val referenceFields =
                        df2.referenceFields?.get(it.referenceFields?.first())
                    if (referenceFields != null) {
                        // Nested fields are built with their index as linkType and no current
                        // fields, so nested text and drop-down fields start disabled;
                        // mapIndexedNotNull drops unsupported nested fields.
                        map[it.label] =
                            referenceFields.mapIndexedNotNull { index, field ->
                                buildFieldModel(index, field, df2, emptyList())
                            }
                    }
                }
                return ToggleSwitchItem(formField.id, formField.value ?: "", ObservableField(map))
            }
            DynamicFieldType.DROP_DOWN_LIST -> {
                val enable = formField.containsFieldId(currentFields)
                // Position among the drop down fields, assuming they follow all the other fields
                val fieldsWithNestedDropDowns = df2.fields.filter { field ->
                    field.type != DynamicFieldType.DROP_DOWN_LIST
                }
                // Subtracting the count of non-drop-down fields turns the overall position into a
                // position among drop-downs: at linkType 5 with three other fields,
                // compensatedIndex is 2.
                val compensatedIndex = linkType - fieldsWithNestedDropDowns.size
                // Country and all other subtypes build their options the same way, sorted
                // ascending by value, with the first option marked upperLine and the option at the
                // last index marked bottomLine. Only the generic model also receives the
                // reference-field map, each option's referenceFields and the last-field flag.
                return when (formField.subType) {
                    DynamicFieldSubType.COUNTRY -> {
                        // The second flag is true only for a non-null, non-empty value, the same
                        // rule as for plain text fields; the shown label comes from
                        // getReferredValueLabel.
                        Country2(
                            formField.id,
                            ObservableBoolean(enable),
                            ObservableBoolean(!(formField.value?.isEmpty() ?: true)),
                            ObservableBoolean(true),
                            NonNullObservableField(formField.value ?: ""),
                            NonNullObservableField(ProfileInstallerLogger.getReferredValueLabel(df2, formField)),
                            ProfileInstallerLogger.getSortedReferredValues(df2, formField).sortedBy {
                                it.value
                            }.mapIndexed { index, item ->
                                CountryDropDownModel(name = item.label,
                                    code = item.value,
                                    upperLine = index == 0,
                                    bottomLine = index == ProfileInstallerLogger.getSortedReferredValues(df2, formField).size - 1)
                            },
                            formField.placeholderText ?: "",
                            false)
                    }
                    else -> {
                        // A null df2.referenceFields is replaced by an empty map; compensatedIndex
                        // is used only here, never for country lists.
                        Generic(
                            formField.id,
                            ObservableBoolean(enable),
                            ObservableBoolean(!(formField.value?.isEmpty() ?: true)),
                            ObservableBoolean(true),
                            df2.referenceFields ?: mapOf(),
                            NonNullObservableField(formField.value ?: ""),
                            NonNullObservableField(ProfileInstallerLogger.getReferredValueLabel(df2, formField)),
                            ProfileInstallerLogger.getSortedReferredValues(df2, formField).sortedBy {
                                it.value
                            }.mapIndexed { index, item ->
                                GenericDropDownModel(name = item.label,
                                    code = item.value,
                                    upperLine = index == 0,
                                    bottomLine = index == ProfileInstallerLogger.getSortedReferredValues(df2, formField).size - 1,
                                    referenceFields = item.referenceFields)
                            },
                            formField.placeholderText ?: "",
                            ProfileInstallerLogger.isLastDropDownField(compensatedIndex, df2),
                            true)
                    }
                }
            }
            DynamicFieldType.MULTIPLE_CHOICE -> {
                // Position among the multiple choice fields, assuming they follow all the other fields
                val fieldsWithNestedDropDowns = df2.fields.filter { field ->
                    field.type != DynamicFieldType.MULTIPLE_CHOICE
                }
                // Same position arithmetic as for drop-downs, but it counts every field that is
                // not MULTIPLE_CHOICE.
                val compensatedIndex = linkType - fieldsWithNestedDropDowns.size

                // The subtitle text comes from the first SUBTITLE-subtype field anywhere in
                // df2.fields, not from this field, and is empty when there is none. The selection
                // list starts empty, and a missing maxNumberOfChoices becomes 0. The final flag is
                // true when compensatedIndex equals the count of MULTIPLE_CHOICE fields with a
                // null subType, minus one: at linkType 6, with four other fields and three such
                // fields, 2 equals 2.
                MultipleChoice(
                    formField.id,
                    ObservableBoolean(),
                    ObservableBoolean(),
                    formField.placeholderText ?: "",
                    df2.fields.firstOrNull {
                        it.subType == DynamicFieldSubType.SUBTITLE
                    }?.label ?: "",
                    MultipleChoiceOptions.getSortedValues(df2, formField).sortedByDescending {
                        // Options are sorted descending by value, the reverse of the drop-down
                        // order, and collected into an ArrayList<Any> that mixes Standard and
                        // Input models.
                        it.value
                    }.mapIndexedTo(ArrayList<Any>()) { index, str ->
                        if (str.referenceFields.isNullOrEmpty()) {
                            MultipleChoiceModel.Standard(
                                str.label,
                                str.value,
                                ObservableBoolean(),
                                index == 0,
                                index == MultipleChoiceOptions.getSortedValues(df2, formField).size - 1)
                        } else {
                            MultipleChoiceModel.Input(
                                str.label,
                                str.value,
                                ObservableBoolean(),
                                ObservableBoolean(),
                                NonNullObservableField(getItemWatcher(str,
                                    df2.referenceFields)?.value ?: ""),
                                NonNullObservableField(getItemWatcher(str,
                                    df2.referenceFields)?.placeholderText ?: ""),
                                getItemWatcher(
                                    str,
                                    df2.referenceFields)?.id ?: "",
                                index == 0,
                                index == MultipleChoiceOptions.getSortedValues(df2, formField).size - 1)
                        }
                    },
                    NonNullObservableField(listOf<String>()),
                    formField.maxNumberOfChoices ?: 0,
                    compensatedIndex == df2.fields.filter { field ->
                        field.type == DynamicFieldType.MULTIPLE_CHOICE && field.subType == null
                    }.size - 1,
                )
            }
            else -> {
                // Any other field type produces no model.
                null
            }
        }
    }

    /**
     * Looks up the value's first referenceFields key in fields and returns the first field of that
     * list; a null map, a null or empty key list, an unknown key or an empty list all give null
     * instead of throwing.
     */
    private fun getItemWatcher(referredValue: DynamicReferredValueDO,
                               fields: Map<String, List<DynamicFieldDO>>?): DynamicFieldDO? {
        return fields?.get(referredValue.referenceFields?.firstOrNull())?.firstOrNull()
    }

    private companion object {
        /**
         * Matches by id only, so a different field object with an equal id counts as present; an
         * empty currentFields always gives false.
         */
        fun DynamicFieldDO.containsFieldId(currentFields: List<DynamicFieldDO>): Boolean {
            return currentFields.map {
                it.id
            }.contains(id)
        }
    }
}
