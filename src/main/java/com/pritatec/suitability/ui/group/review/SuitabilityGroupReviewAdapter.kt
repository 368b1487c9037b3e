/*
 * Shows review rows in a RecyclerView and diffs each new list by question text and by full
 * equality. Each row's root view passes the model bound to it to the click callback.
 */
package com.pritatec.suitability.ui.group.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SuitabilityStepItemBinding
import com.pritatec.suitability.R

internal class SuitabilityGroupReviewAdapter(
    private val onStepClicked: (SuitabilityGroupReviewModel) -> Unit
) : ListAdapter<SuitabilityGroupReviewModel, RecyclerView.ViewHolder>(
    diffCallback
) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SuitabilityGroupReviewModel>() {
            // Rows are matched by question text, so a row whose answer changes is updated in place
            // rather than removed and re-added.
            override fun areItemsTheSame(a: SuitabilityGroupReviewModel, b: SuitabilityGroupReviewModel): Boolean =
                a.question == b.question

            override fun areContentsTheSame(a: SuitabilityGroupReviewModel, b: SuitabilityGroupReviewModel): Boolean =
                a == b
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = DataBindingUtil.inflate<SuitabilityStepItemBinding>(LayoutInflater.from(parent.context), R.layout.suitability_group_review_item, parent, false).run {
        // The listener reads the binding's step at click time, so it follows any rebinding; before
        // the first bind, step is null and a click does nothing.
        itemRoot.setOnClickListener { step?.let(onStepClicked) }
        SuitabilityGroupReviewHolder(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = with(holder as SuitabilityGroupReviewHolder) {
        binding.step = getItem(position)
        binding.executePendingBindings()
    }
}
