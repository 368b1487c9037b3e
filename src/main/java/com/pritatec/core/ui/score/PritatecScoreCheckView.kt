package com.pritatec.core.ui.score

import app.etf.strategy.CallbackThunk

import android.content.Context
import android.util.AttributeSet

import ui.state.NavigationClickListener
import ui.state.CheckableItemState

import app.ui.base.LifecycleConstraintLayout

import app.ui.binding.ScoreCheckBinding

class PritatecScoreCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleConstraintLayout(context, attrs, 0) {

    /**
     * Created lazily and first read in init, so the binding is built during construction.
     */
    private val bindingLazy = lazy(CallbackThunk(27, context, this))

    private val binding: ScoreCheckBinding
        get() = bindingLazy.value as ScoreCheckBinding

    val state: CheckableItemState = CheckableItemState()

    init {
        // The binding gets this view as its view variable before any caller can use it.
        binding.apply {
            view = this@PritatecScoreCheckView
        }
    }

    fun setOnClick(onClick: () -> Unit) {
        // Only the trailing icon reacts to taps, not the rest of this view.
        binding.trailingIcon.setOnClickListener(NavigationClickListener(0, onClick))
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
