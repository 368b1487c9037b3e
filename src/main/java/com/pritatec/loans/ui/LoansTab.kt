/*
 * Holds a tab title and accessibility id, serialized under the fixed name given in SerialName.
 */
package com.pritatec.loans.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pritatec.loans.ui.LoansTabsComposable.LoansTab")
internal data class LoansTab(
    val title: String,
    val accessibilityId: String,
)
