/*
 * Holds one action as received, with its sort order, style, operation, optional url, the ids it
 * depends on, and properties to post.
 */
package com.pritatec.dynamic.forms.network.model

class DynamicActionDO(
    val id: String,
    val sortId: Int,
    val title: String,
    val style: ActionStyle,
    val operation: ActionOperation,
    val url: String?,
    val dependentUpon: List<String>,
    val postProperties: Map<String, Any>
)
