/*
 * One-shot layout listener that gives the toolbar's second child a bottom padding equal to the app
 * bar height minus the inner toolbar height.
 */
package app.ui.toolbar;

import android.view.View;
import android.view.ViewGroup;

import com.pritatec.core.ui.toolbar.ToolbarLayout;

public final class ToolbarPaddingListener implements View.OnLayoutChangeListener {
    public final ToolbarLayout toolbar;

    public ToolbarPaddingListener(ToolbarLayout toolbarLayout) {
        this.toolbar = toolbarLayout;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregisters before anything else, so this runs only on the first layout change, even
        // when the child turns out to be missing.
        view.removeOnLayoutChangeListener(this);
        View childAt = this.toolbar.getChildAt(1);
        ViewGroup viewGroup = childAt instanceof ViewGroup ? (ViewGroup) childAt : null;
        if (viewGroup == null) {
            return;
        }
        int bottomPadding = ToolbarLayout.bindingFor(this.toolbar).appBar.getHeight() - ToolbarLayout.bindingFor(this.toolbar).toolbar.getHeight();
        viewGroup.setPadding(viewGroup.getPaddingLeft(), viewGroup.getPaddingTop(), viewGroup.getPaddingRight(), bottomPadding);
        // Turning off clip-to-padding lets the child's content draw into the padded area instead
        // of being cut off there.
        viewGroup.setClipToPadding(false);
    }
}
