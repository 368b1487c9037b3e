/*
 * Shows a row of pin-code dots driven by one shared state object. The inflated icon row binds to
 * it, and setError and setProgress write its observable fields so the binding can redraw.
 */
package com.pritatec.core.ui.pincode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.loading.LoadingState
import app.ui.binding.IconRowBinding
import com.pritatec.core.R

class PincodeDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val dotsState = LoadingState()

    init {
        IconRowBinding.inflate(LayoutInflater.from(context), this, true).also {
            it.item = dotsState
        }
        // In the layout editor, a static preview layout is added as well.
        if (isInEditMode) {
            View.inflate(context, R.layout.pincode_dots_layout, this)
        }
    }

    fun setError(error: Boolean) {
        dotsState.error.set(error)
    }

    fun setProgress(newProgress: Int) {
        dotsState.progress.set(newProgress)
    }
}
