/*
 * Releases or resets whatever object target holds when dispose is called, with variant choosing
 * the action. The actions are clearing a list, dropping cached references, marking an entry
 * disposed, invoking a callback, releasing a handle, closing a dialog or sheet, or tearing down a
 * popup window. Variants 0 to 7 have explicit cases, and any other value is treated as a popup
 * holder.
 */
package app.ui;

import app.platform.CallbackHolder;

import handles.ResourceHandle;

import sheets.SheetDialog;

import app.lazy.LazyHolder;
import app.lazy.SlotHolder;
import app.lazy.LazyEntry;

import app.ui.window.DialogHandle;
import app.ui.window.PopupWindowHolder;

import androidx.lifecycle.v0_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import runtime.DisposableHandle;

public final class ResetDisposable
implements DisposableHandle {
    // Selects what dispose() resets.
    public final int variant;
    public final Object target;

    public ResetDisposable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            default: {
                // Dismisses first, then passes the holder and null to v0_2.e, and only then
                // removes the view from the window manager. removeViewImmediate detaches the view
                // synchronously.
                PopupWindowHolder popupWindowHolder = (PopupWindowHolder)this.target;
                popupWindowHolder.dismissInternal();
                v0_2.e(popupWindowHolder, null);
                popupWindowHolder.windowManager.removeViewImmediate(popupWindowHolder);
                break;
            }
            case 6: {
                // The dialog is dismissed before its controller is closed. Case 7 repeats this
                // order for a DialogHandle.
                SheetDialog sheetDialog = (SheetDialog)this.target;
                sheetDialog.dismiss();
                sheetDialog.controller.close();
                break;
            }
            case 7: {
                DialogHandle dialogHandle = (DialogHandle)this.target;
                dialogHandle.dismiss();
                dialogHandle.controller.close();
                break;
            }
            case 4: {
                ((CallbackHolder)this.target).callback.invoke();
                break;
            }
            case 5: {
                ((ResourceHandle)this.target).release();
                break;
            }
            case 0: {
                // Sets the state to an empty list rather than null, so readers of items still get
                // a list after dispose.
                List list = CollectionsKt.emptyList();
                ((TextClipboard)this.target).items.setValue(list);
                break;
            }
            case 1: {
                ((LazyHolder)this.target).cachedView = null;
                break;
            }
            case 2: {
                ((SlotHolder)this.target).cachedState = null;
                break;
            }
            case 3: {
                ((LazyEntry)this.target).disposed = true;
            }
        }
    }
}
