/*
 * Describes one form field as received, with its type, optional subtype, texts, value, flags and
 * related field ids.
 */
package com.pritatec.dynamic.forms.network.model

/**
 * id, sortId, type, editable, mandatory, expandable and hidden have no defaults and must always be
 * given. selected defaults to false but is nullable.
 */
data class DynamicFieldDO(
    val id: String,
    val sortId: Int,
    val type: DynamicFieldType,
    val subType: DynamicFieldSubType? = null,
    val label: String? = null,
    val additionalText: String? = null,
    val placeholderText: String? = null,
    val valuesReference: String? = null,
    val expandableTitle: String? = null,
    val value: String? = null,
    val text: String? = null,
    val editable: Boolean,
    val mandatory: Boolean,
    val expandable: Boolean,
    val selected: Boolean? = false,
    val hidden: Boolean,
    val relatedFields: List<String>? = null,
    val minNumberOfChoices: Int? = null,
    val maxNumberOfChoices: Int? = null
)
