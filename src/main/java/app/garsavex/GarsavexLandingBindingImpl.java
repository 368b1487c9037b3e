package app.garsavex;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The landing layout binds no expression, so a pass only clears the flags. */
public final class GarsavexLandingBindingImpl extends GarsavexLandingBinding {
    public long mDirtyFlags;

    public GarsavexLandingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // BR holds no variable of this layout; the fragment sets itself through setFragment.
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
