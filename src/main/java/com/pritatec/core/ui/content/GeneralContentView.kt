/*
 * Frame that inflates a swipe-to-refresh list and exposes its binding, refresh layout and
 * RecyclerView to callers, who set the adapter and refresh handling.
 */
package com.pritatec.core.ui.content

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.RefreshableListBinding
import app.dialog.model.InfoDialogViewState

/**
 * View with a list inside a swipe-to-refresh layout.
 */
class GeneralContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated eagerly while the properties initialize, so swipeRefresh and items can read it
     * directly.
     */
    val binding: RefreshableListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.general_content_view, this, true
    )
    val swipeRefresh: SwipeRefreshLayout = binding.swipeRefresh
    val items: RecyclerView = binding.items

    init {
        // Animates changes when children are added or removed.
        layoutTransition = LayoutTransition()
    }

    /**
     * Passes the state to the layout's data binding as its view model.
     */
    fun setContentState(contentState: InfoDialogViewState) {
        binding.setViewModel(contentState)
    }

    override fun onDetachedFromWindow() {
        // Dropping the adapter on detach releases its link to this list; callers must set the
        // adapter again if the view is reattached.
        items.adapter = null
        super.onDetachedFromWindow()
    }
}
