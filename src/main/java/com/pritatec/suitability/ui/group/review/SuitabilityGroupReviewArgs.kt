/*
 * Navigation arguments for the review screen, holding a title and the steps, passed as a
 * Parcelable.
 */
package com.pritatec.suitability.ui.group.review

import android.os.Parcelable
import androidx.annotation.Keep
import com.pritatec.suitability.network.model.SuitabilityStep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
internal data class SuitabilityGroupReviewArgs(
    val title: String,
    val steps: List<SuitabilityStep>
) : Parcelable
