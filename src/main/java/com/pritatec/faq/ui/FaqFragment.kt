/*
 * Shows FAQ content in a dialog that slides in from the right. Both the dialog style and the
 * binding's visible flag come from navArgs.args.navigateBack.
 */
package com.pritatec.faq.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import faq.databinding.FaqFragmentBinding

class FaqFragment : BaseDialogFragment2(slideDirection = SlideDirection.RIGHT) {

    private val navArgs by navArgs<FaqFragmentArgs>()

    override fun applyDialogStyle() {
        // For example, true gives the no-animation style, while false, as in both presets, gives
        // the WithBack style.
        if (navArgs.args.navigateBack) {
            setStyle(STYLE_NORMAL, R.style.App_Theme_Dialog_Opaque_NoAnimation)
        } else {
            setStyle(STYLE_NORMAL, R.style.App_Theme_Dialog_Opaque_WithBack)
        }
    }

    @Suppress("INACCESSIBLE_TYPE")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves the dialog fragment to attach the returned root itself.
        val viewBinding = FaqFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = navArgs.args.faqModel
            // The same flag that chose the style also drives the binding's visible variable.
            visible = navArgs.args.navigateBack
            fragment = this@FaqFragment
        }
        return viewBinding.root
    }
}
