/*
 * Frame that wraps an inflated action button and progress bar and switches between showing the
 * button's text and showing the progress bar.
 */
package com.pritatec.core.ui.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ButtonBinding
import app.ui.common.setVisibleOrGone

class PreloaderButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflation happens on first access and attaches the layout to this frame; whichever public
     * method is called first triggers it.
     */
    private val bindingLazy: Lazy<ButtonBinding> = lazy {
        val inflater = LayoutInflater.from(context)
        val binding = ButtonBinding.inflate(inflater, this, true)
        binding
    }

    private val binding: ButtonBinding
        get() = bindingLazy.value

    fun setLoadingState(enabled: Boolean, loading: Boolean, text: String?) {
        // The frame and the inner button are both enabled or disabled together.
        this.isEnabled = enabled
        binding.actionButton.isEnabled = enabled
        binding.progressBar.setVisibleOrGone(loading)
        // While loading, the text is cleared, so callers must pass the text again when loading
        // ends.
        binding.actionButton.text = if (loading) null else text
    }

    /**
     * Clicks go to the inner button, not the frame.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.actionButton.setOnClickListener(l)
    }

}
