/*
 * Parcelable navigation arguments for a step group: its title, the pager index opened first, and
 * its steps.
 */
package com.pritatec.suitability.ui.group

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.suitability.network.model.SuitabilityStep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SuitabilityGroupArgs(
    val title: String,
    val initialStep: Int,
    val steps: List<SuitabilityStep>
) : Parcelable
