/*
 * Shows suggestions from a GalvoVikState in a list and reports taps back to that state. The
 * adapter forwards each tap to onSuggestionClicked, which calls onClicked on whichever state
 * setState bound last. Each measure pass reads the root window insets and sets two binding flags:
 * whether the keyboard is visible, and whether little screen height is left above it.
 */
package com.pritatec.core.ui.input.suggestion

import galvovik.ui.GalvoVikAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.pritatec.core.R
import androidx.databinding.DataBindingUtil
import app.ui.common.UiComponents.Companion.pxToDp
import app.ui.binding.SuggestionListBinding
import kotlin.jvm.JvmOverloads

class GalvoVikView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {

    // Lazy, so the layout is inflated on first use. In edit mode init never touches it and
    // inflates the preview layout instead.
    private val binding: SuggestionListBinding by lazy {
        DataBindingUtil.inflate<SuggestionListBinding>(LayoutInflater.from(context), R.layout.input_suggestion_view, this, true)
    }

    init {
        if (isInEditMode) {
            View.inflate(context, R.layout.preview_suggestion_input, this)
        } else {
            binding.suggestionList.adapter = GalvoVikAdapter(::onSuggestionClicked)
        }
    }

    fun setState(state: GalvoVikState) {
        binding.state = state
        // Makes the binding re-evaluate all its expressions against the new state.
        binding.invalidateAll()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // ViewCompat returns null insets while the view is not attached. In that case both flags
        // keep their previous values.
        ViewCompat.getRootWindowInsets(this)?.let {
            binding.isExpanded = it.isVisible(WindowInsetsCompat.Type.ime())

            // For example, 800 dp of screen with a 450 dp keyboard inset leaves 350 dp, which is
            // under 380, so isHighlighted is true. With no keyboard the inset is 0, and the flag
            // is true only if the screen itself is under 380 dp.
            val metrics = DisplayMetrics()
            // If no activity is found, metrics keep the default values of a new DisplayMetrics.
            context.findActivity()?.windowManager?.defaultDisplay?.getMetrics(metrics)

            // Screen height in dp left above the bottom inset
            binding.isHighlighted =
                pxToDp(metrics.heightPixels) - pxToDp(it.getInsets(WindowInsetsCompat.Type.ime()).bottom) < 380
        }
    }

    internal fun onSuggestionClicked(model: GalvoVikModel) {
        // If no state has been bound yet, the tap is dropped.
        binding.state?.onClicked(model)
    }
}

/** The activity that this context is or wraps, if any. */
private tailrec fun Context.findActivity(): Activity? =
    if (this is Activity) this else (this as? ContextWrapper)?.baseContext?.findActivity()
