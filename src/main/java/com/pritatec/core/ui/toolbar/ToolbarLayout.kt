/*
 * A coordinator layout whose app bar binding holds a toolbar, two title texts, a navigation button
 * and a trailing button that is shown either as an image or as text. As the app bar collapses, an
 * offset listener fades and slides the toolbar and fades the subtitle text. Unless a styled
 * attribute turns it off, the second child gets bottom padding equal to the app bar's height
 * beyond the toolbar.
 */
package com.pritatec.core.ui.toolbar

import app.ui.actions.ToolbarAnimationAction

import app.adapters.TransitionHelper
import app.adapters.ToolbarTransition

import app.ui.layout.OnLayoutHelper

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import android.view.LayoutInflater

import app.ui.attrs.InputCurrencyAttrs

import app.ui.common.ViewDensity as UiComponents
import app.ui.common.WalletComposables

import app.ui.toolbar.ToolbarPaddingListener

import app.ui.binding.AppBarBinding

import app.bonds.ui.BondUtils

import compat.ResourceCompat

import kotlin.math.max

class ToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs, 0) {

    /**
     * The binding is inflated into this layout on first access. Outside edit mode, init triggers
     * that, so the app bar is added before any children declared in XML.
     */
    private val bindingLazy = lazy { AppBarBinding.inflate(LayoutInflater.from(context), this, true) }

    private val binding: AppBarBinding
        get() = bindingLazy.value as AppBarBinding

    init {
        if (!isInEditMode) {
            // Fades and slides the toolbar while the app bar collapses
            binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
                val totalOffset = verticalOffset + appBar.totalScrollRange
                // maxScroll is the app bar height beyond the toolbar. totalOffset is the distance
                // left before the bar is fully collapsed, since verticalOffset runs from 0 down to
                // minus totalScrollRange.
                val maxScroll = binding.appBar.height - binding.toolbar.height
                binding.toolbar.apply {
                    // Example: with maxScroll 100, totalOffset 0 gives alpha 1 and 25 gives 0.5,
                    // so the toolbar shows as the bar nears full collapse.
                    alpha = (maxScroll - totalOffset * 2).toFloat() / maxScroll.toFloat()
                    // Example: at totalOffset 0 the shift is 0, at 50 of 100 it is half the
                    // toolbar height, and at maxScroll or more it is the full height.
                    translationY = height * (1.0F - max((maxScroll - totalOffset).toFloat() / maxScroll.toFloat(), 0F))
                }
                // This uses the same ratio in the other direction: alpha 0 when fully collapsed,
                // rising to 1 once totalOffset reaches maxScroll.
                binding.subtitleText.alpha = 1F - max((maxScroll - totalOffset).toFloat() / maxScroll.toFloat(), 0F)
            })

            val a = context.theme.obtainStyledAttributes(attrs, InputCurrencyAttrs.ToolbarLayout, 0, 0)
            try {
                // Content padding is applied unless the attribute turns it off
                if (a.getBoolean(0, true)) {
                    applyContentPadding()
                }
            } finally {
                a.recycle()
            }
        }
    }

    fun setNavigationIcon(navigationIcon: Drawable?) {
        binding.buttonNavigation.setImageDrawable(navigationIcon)
        BondUtils.fade(binding.buttonNavigation, navigationIcon != null)

        // The left inset is 56dp with an icon and 16dp without one, and the right inset is kept as
        // it is.
        binding.toolbar.setContentInsetsAbsolute(
            UiComponents.viewDpToPx(this, if (navigationIcon != null) 56 else 16),
            binding.toolbar.contentInsetRight
        )
    }

    /**
     * Mirrors the Drawable overload, keyed on whether a resource id is given.
     */
    fun setNavigationIcon(navigationIconRes: Int?) {
        if (navigationIconRes != null) {
            binding.buttonNavigation.setImageResource(navigationIconRes)
        } else {
            binding.buttonNavigation.setImageDrawable(null)
        }
        BondUtils.fade(binding.buttonNavigation, navigationIconRes != null)

        binding.toolbar.setContentInsetsAbsolute(
            UiComponents.viewDpToPx(this, if (navigationIconRes != null) 56 else 16),
            binding.toolbar.contentInsetRight
        )
    }

    /**
     * Switches the trailing button to its image form by fading out the text form. Each call passes
     * a new ToolbarAnimationAction to OnLayoutHelper.add.
     */
    fun setButtonIcon(resId: Int) {
        binding.apply {
            BondUtils.fade(toolbarButton, false)
            toolbarImageButton.apply {
                setImageDrawable(ResourceCompat.getDrawable(context, resId))
                BondUtils.fade(this, true)
                OnLayoutHelper.add(this, ToolbarAnimationAction(this, this@ToolbarLayout, this, 2))
            }
        }

    }

    fun setButtonText(toolbarButton: String) {
        binding.apply {
            BondUtils.fade(toolbarImageButton, false)
            this.toolbarButton.apply {
                BondUtils.hide(this, false)
                text = toolbarButton
                measure(WRAP_CONTENT, WRAP_CONTENT)
            }
            // Example: a text button measured at 120px gives the toolbar a right padding of 120px
            // plus 8dp, and ToolbarTransition animates the change.
            val width = this.toolbarButton.measuredWidth
            TransitionHelper.beginDelayedTransition(toolbar, ToolbarTransition())
            toolbar.setPadding(
                toolbar.paddingLeft,
                toolbar.paddingTop,
                width + UiComponents.viewDpToPx(this.toolbarButton, 8),
                toolbar.paddingBottom
            )
        }
    }

    fun applyContentPadding() {
        // Before the first layout, or while one is pending, heights are not final. In that case a
        // ToolbarPaddingListener is added and no padding is applied yet.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(ToolbarPaddingListener(this))
            return
        }
        // Child index 1 is treated as the content, and the call does nothing if that child is
        // absent or is not a ViewGroup.
        val contentLayout = getChildAt(1) as? ViewGroup ?: return
        // Example: an app bar of 200px and a toolbar of 56px give a bottom padding of 144px.
        contentLayout.setPadding(
            contentLayout.paddingLeft,
            contentLayout.paddingTop,
            contentLayout.paddingRight,
            binding.appBar.height - binding.toolbar.height
        )
        // Lets children draw into the bottom padding instead of being cut off at it.
        contentLayout.clipToPadding = false
    }

    fun setButtonClickListener(clickListener: View.OnClickListener) {
        binding.apply {
            toolbarImageButton.setOnClickListener(clickListener)
            toolbarButton.setOnClickListener(clickListener)
        }
    }
    
    fun setButtonColor(color: Int) {
        binding.apply {
            toolbarButton.setTextColor(color)
            WalletComposables.setImageTintColor(toolbarImageButton, color)
        }
    }

    fun setButtonVisible(visible: Boolean) {
        binding.apply {
            BondUtils.fade(toolbarImageButton, visible)
            BondUtils.hide(toolbarButton, !visible)
        }
    }

    fun setNavigationIconClickListener(clickListener: View.OnClickListener) {
        binding.buttonNavigation.setOnClickListener(clickListener)
    }

    fun setNavigationIconColor(color: Int) {
        WalletComposables.setImageTintColor(binding.buttonNavigation, color)
    }
    
    fun setSubtitle(subtitle: String) {
        binding.apply {
            titleText.visibility = if (TextUtils.isEmpty(subtitle)) View.GONE else View.VISIBLE
            titleText.text = subtitle
        }
    }

    fun setTitle(title: String) {
        binding.apply {
            subtitleText.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
            subtitleText.text = title

            // The title also goes to the toolbar itself, which stays visible when collapsed, while
            // the text view fades out.
            toolbar.setTitle(title)
        }
    }

    fun setToolbarColor(color: Int) {
        binding.appBar.setBackgroundColor(color)
    }

    /**
     * Colours both places that setTitle writes to.
     */
    fun setToolbarTitleColor(color: Int) {
        binding.apply {
            toolbar.setTitleTextColor(color)
            subtitleText.setTextColor(color)
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0

        /** The app bar binding of [layout], for its listeners (ToolbarPaddingListener, ToolbarAnimationAction). */
        @JvmStatic
        fun bindingFor(layout: ToolbarLayout): AppBarBinding = layout.binding
    }
}
