/*
 * Sets the stored view back to enabled each time the PopupMenu it is attached to is dismissed.
 */
package com.pritatec.invest.strategy.ui.overview;

import android.view.View;
import android.widget.PopupMenu;

public final class ViewEnablingDismissListener implements PopupMenu.OnDismissListener {
    public final View view;

    public ViewEnablingDismissListener(View view) {
        this.view = view;
    }

    @Override // android.widget.PopupMenu.OnDismissListener
    public final void onDismiss(PopupMenu popupMenu) {
        // Applies whatever state the view had before, so repeated dismissals leave it enabled.
        this.view.setEnabled(true);
    }
}
