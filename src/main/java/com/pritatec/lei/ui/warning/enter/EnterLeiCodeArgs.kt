/*
 * Navigation arguments for the entry sheet, serializable by kotlinx and by Java.
 */
package com.pritatec.lei.ui.warning.enter

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EnterLeiCodeArgs(
    val popBackStackAmount: Int,
) : java.io.Serializable
