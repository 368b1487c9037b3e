package app.ui.actions;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.adapters.ToolbarTransition;
import app.adapters.TransitionHelper;
import app.ui.common.ViewDensity;

import com.pritatec.core.ui.toolbar.ToolbarLayout;

/**
 * Toolbar actions run once a view has been laid out. Case 2 (ToolbarLayout.setButtonIcon): the toolbar's
 * end padding makes room for the image button, its width plus 8dp, animated like setButtonText's.
 */
public final class ToolbarAnimationAction implements Runnable {
    private final View view;
    private final ToolbarLayout toolbarLayout;
    private final View button;
    private final int caseId;

    public ToolbarAnimationAction(View view, ToolbarLayout toolbarLayout, View button, int caseId) {
        this.view = view;
        this.toolbarLayout = toolbarLayout;
        this.button = button;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        if (caseId != 2) {
            throw new IllegalArgumentException("Unknown toolbar action " + caseId);
        }
        Toolbar toolbar = ToolbarLayout.bindingFor(toolbarLayout).toolbar;
        TransitionHelper.beginDelayedTransition(toolbar, new ToolbarTransition());
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop(),
                button.getWidth() + ViewDensity.INSTANCE.viewDpToPx(view, 8), toolbar.getPaddingBottom());
    }
}
