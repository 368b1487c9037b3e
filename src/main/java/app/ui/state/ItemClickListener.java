/*
 * A click listener for a docs row: a click reads the UiEvent bound to the row and, if one is
 * present, passes it to the handler's callback. A row with no bound state ignores the click.
 */
package app.ui.state;

import android.view.View;

import docs.binding.DocsItemBinding;

public final class ItemClickListener implements View.OnClickListener {
    public final int classId;
    public final ActionHandler handler;
    public final DocsItemBinding holder;

    public ItemClickListener(DocsItemBinding docsRowBinding, ActionHandler actionHandler, int i) {
        this.classId = i;
        this.holder = docsRowBinding;
        this.handler = actionHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both ids run identical code, so the id given at construction does not change what a
        // click does.
        switch (this.classId) {
            case 0:
                UiEvent uiEvent = this.holder.getUiState();
                if (uiEvent != null) {
                    this.handler.callback.invoke(uiEvent);
                    return;
                }
                return;
            default:
                UiEvent uiEvent2 = this.holder.getUiState();
                if (uiEvent2 != null) {
                    this.handler.callback.invoke(uiEvent2);
                    return;
                }
                return;
        }
    }
}
