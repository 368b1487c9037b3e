/*
 * Holds a row's binding so the adapter can set its model and run pending bindings.
 */
package com.pritatec.suitability.ui.group.review

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SuitabilityStepItemBinding

internal class SuitabilityGroupReviewHolder(
    val binding: SuitabilityStepItemBinding
) : RecyclerView.ViewHolder(binding.root)
