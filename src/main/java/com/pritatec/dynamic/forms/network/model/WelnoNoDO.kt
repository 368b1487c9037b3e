/*
 * Describes one dynamic form screen: its title texts, fields, actions and optional challenge, plus
 * optional string-keyed maps to reference fields and referred values.
 */
package com.pritatec.dynamic.forms.network.model

import com.pritatec.data.common.model.ChallengeDO

data class WelnoNoDO(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val previousApiEndpointPath: String?,
    val challengeDO: ChallengeDO?,
    val fields: List<DynamicFieldDO>,
    val actions: List<DynamicActionDO>,
    val referenceFields: Map<String, List<DynamicFieldDO>>?,
    val referenceValues: Map<String, List<DynamicReferredValueDO>>?
)
