package app.forms.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_action_button (the dynamic forms mapper's case): the row's container, its label
 * and the button area. The layout binds no variable, so a pass only clears the dirty flag; the
 * mapper maps the views and clears their tags.
 */
public class ActionButtonBinding extends ViewDataBinding {
    /** Every view of the layout is tagged, so none is found by id. */
    public static final SparseIntArray sViewsWithIds = null;

    public final View button;
    public final TextView label;
    public final ConstraintLayout container;
    public long mDirtyFlags = -1L;

    public ActionButtonBinding(DataBindingComponent component, View root, View button, TextView label, ConstraintLayout container) {
        super(component, root, 0);
        this.button = button;
        this.label = label;
        this.container = container;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
