/*
 * Toolbar view that shows a brand icon and an optional close button, driven by a state feature.
 * StateFeatureDelegate is built from a ToolbarFeature factory plus the state, action and event
 * classes, and getFeature returns its value. Once attached outside edit mode, the view dispatches
 * SetClose: false after resetting a DEFAULT branding shape, true for any other shape. render casts
 * the state to ToolbarState, shows its icon, and moves the close button to the end when showClose
 * is set. The close button only becomes visible through setOnCloseListener.
 */
package com.garsavex.views.verifftoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.garsavex.sdk.R
import com.garsavex.sdk.internal.BaseToolbarView
import com.garsavex.sdk.internal.Branding
import com.garsavex.sdk.internal.DefaultToolbarStrings
import com.garsavex.sdk.internal.EffectHandler
import com.garsavex.sdk.internal.LayoutInflaterProvider
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.StateFeatureDelegate
import com.garsavex.sdk.internal.ToolbarAction
import com.garsavex.sdk.internal.ToolbarBinding
import com.garsavex.sdk.internal.ToolbarEffect
import com.garsavex.sdk.internal.ToolbarEvent
import com.garsavex.sdk.internal.ToolbarFeature
import com.garsavex.sdk.internal.ToolbarState
import com.garsavex.sdk.internal.ToolbarStrings
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.ViewDirection
import com.garsavex.sdk.internal.ViewState
import config.ImageShape

class GarsavexToolbarView(context: Context, attrs: AttributeSet?) : BaseToolbarView(context, attrs) {

    /**
     * Edit mode uses built-in strings and Branding.default, so previews never read
     * ViewDependencies.
     */
    private val strings: ToolbarStrings = if (isInEditMode) {
        DefaultToolbarStrings()
    } else {
        ViewDependencies.toolbarStrings
    }

    private val binding = ToolbarBinding.inflate(LayoutInflaterProvider.inflater(this), this)

    private val branding = if (isInEditMode) Branding.default else ViewDependencies.branding

    private val resourcesProvider = ResourcesProvider(context, branding)

    private val feature = StateFeatureDelegate(
        { ToolbarFeature(this) },
        ToolbarState::class,
        ToolbarAction::class,
        ToolbarEvent::class
    )

    init {
        // The brand icon stays hidden until render supplies one; only edit mode shows the bundled
        // logo right away.
        binding.toolbarBrandIcon.visibility = View.INVISIBLE
        if (isInEditMode) {
            binding.toolbarBrandIcon.setImageResource(R.drawable.ic_garsavex_logo_type_24dp)
            binding.toolbarBrandIcon.visibility = View.VISIBLE
        }
    }

    override fun handleEffect(effect: ToolbarEffect) {
        EffectHandler.handle(effect)
    }

    override fun render(state: ViewState) {
        // Throws ClassCastException if a state of any other type is passed.
        state as ToolbarState
        binding.toolbarBrandIcon.also {
            it.setImageDrawable(state.icon)
            it.visibility = View.VISIBLE
        }
        if (state.showClose) {
            LayoutInflaterProvider.setDirection(binding.toolbarBtnClose, ViewDirection.END)
        }
    }

    override fun getFeature(): ToolbarFeature {
        // The cast holds because the delegate's factory builds a ToolbarFeature.
        return feature.value as ToolbarFeature
    }

    fun setOnCloseListener(onClose: () -> Unit) {
        val close = binding.toolbarBtnClose
        close.visibility = View.VISIBLE
        close.contentDescription = strings.closeButtonDescription
        close.setOnClickListener { onClose() }
        close.setImageDrawable(resourcesProvider.drawable(R.drawable.ic_close_24dp))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            dispatch(
                ToolbarAction.SetClose(
                    if (branding.shape == ImageShape.DEFAULT) {
                        // A DEFAULT shape is reset and sends false; any other shape sends true.
                        branding.resetShape()
                        false
                    } else {
                        true
                    }
                )
            )
        }
    }

    companion object {

        const val DEFAULT_STATE = 0
    }
}
