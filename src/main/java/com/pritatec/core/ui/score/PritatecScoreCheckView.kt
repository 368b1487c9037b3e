/*
 * A compound view that inflates the score check layout into itself and hands itself to that layout
 * as the scoreCheck variable. It holds a CheckableItemState and lets callers attach a click action
 * to the trailing icon.
 */
package com.pritatec.core.ui.score

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.pritatec.core.R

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
     * Inflation is lazy, but init reads the binding, so the layout is inflated and attached during
     * construction.
     */
    private val bindingLazy = lazy { DataBindingUtil.inflate<ScoreCheckBinding>(LayoutInflater.from(context), R.layout.pritatec_score_check_view, this, true) }

    private val binding: ScoreCheckBinding
        get() = bindingLazy.value as ScoreCheckBinding

    val state: CheckableItemState = CheckableItemState()

    init {
        binding.apply {
            scoreCheck = this@PritatecScoreCheckView
        }
    }

    fun setOnClick(onClick: () -> Unit) {
        // Each call replaces the earlier listener, and onClick is wrapped in a
        // NavigationClickListener with 0 as its first argument.
        binding.trailingIcon.setOnClickListener(NavigationClickListener(0, onClick))
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
