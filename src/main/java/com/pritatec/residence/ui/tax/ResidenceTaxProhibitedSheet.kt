/*
 * Shows ResidenceTaxProhibitedScreen in a bottom sheet, and ResidenceTaxCallback opens it for its
 * fallback index. The content is rendered through a ComposeView. Both back navigation and the
 * screen's close action dismiss the sheet, so every way out is a plain dismiss.
 */
package com.pritatec.residence.ui.tax

import I0.t1_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import app.ui.base.BaseDialogFragment2 as BaseSheetFragment
import app.ui.base.SlideDirection as SheetPosition

class ResidenceTaxProhibitedSheet : BaseSheetFragment(
    "residence_tax_prohibited_screen",
    SheetPosition.BOTTOM,
) {

    override fun navigateBack() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition strategy is set before setContent, so it governs the composition
            // from the start.
            setViewCompositionStrategy(t1_2.a)
            setContent {
                ResidenceTaxProhibitedScreen(onClose = { dismiss() })
            }
        }
}
