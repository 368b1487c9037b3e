/*
 * One selectable value with a label, a sort position and optional referenced field names.
 */
package com.pritatec.dynamic.forms.network.model

data class DynamicReferredValueDO(
    val sortId: Int,
    val label: String,
    val info: String? = null,
    val value: String,
    val referenceFields: List<String>? = null
)
