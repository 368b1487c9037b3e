/*
 * Show listener that stretches a BottomSheetDialog's sheet view to full height and opens it
 * expanded, taking skipCollapsed from the owning fragment's isSkipCollapsed.
 */
package app.ui.base

import android.content.DialogInterface
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import logging.Logger

/**
 * Listener which expands [BottomSheetDialog]
 */
class BottomSheetExpandListener(private val fragment: BaseBottomSheetDialogFragment<*, *>) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The cast fails for any dialog that is not a BottomSheetDialog; the base fragment's
        // onCreateDialog always builds one.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)

        if (bottomSheet == null) {
            Logger.warn("Bottom sheet with id=R.id.design_bottom_sheet not found.")
            return
        }

        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Reassigning the params requests a new layout so the changed height takes effect.
        bottomSheet.layoutParams = bottomSheet.layoutParams

        val dialogBehavior = BottomSheetBehavior.from(bottomSheet)
        dialogBehavior.skipCollapsed = fragment.isSkipCollapsed()

        // Peek height equals the display height, e.g. 2400 px on a 2400-pixel-tall screen, so even
        // a collapsed sheet shows at that height.
        val peekHeight = Resources.getSystem().displayMetrics.heightPixels
        dialogBehavior.peekHeight = peekHeight
        dialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
