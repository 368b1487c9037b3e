/*
 * Keeps the keyboard view in step with the existing-PIN view model through a one-bit dirty flag.
 * The layout maps three bound views, and only the keyboard receives data. setViewModel and
 * invalidateAll set bit 1 and request a rebind. setFragment just stores the fragment.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.security.pin.ExistingPinViewModel;
import com.pritatec.account.ui.security.pin.existing.EnterExistingPinFragment;
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView;

/**
 * Binding of change_pin_existing_fragment (the account module mapper's case 8): the PIN keyboard
 * shows the view model's keyboard state.
 */
public final class EnterExistingPinBindingImpl extends EnterExistingPinBinding {
    /**
     * All bits are set until the constructor's invalidateAll assigns 1.
     */
    private long mDirtyFlags = -1L;

    public EnterExistingPinBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    /** Bound views: the root layout (0), the logo (binding_1) and the keyboard (binding_2). */
    private EnterExistingPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (PinKeyboardView) bindings[2]);
        // The root layout, logo and keyboard tags are cleared once they are mapped; the logo is
        // never bound afterwards.
        rootLayout.setTag(null);
        logoView.setTag(null);
        keyboard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(EnterExistingPinFragment fragment) {
        // No dirty bit and no rebind, because executeBindings never reads the fragment.
        mFragment = fragment;
    }

    /** A new view model rebinds the keyboard to its state. */
    @Override
    public void setViewModel(ExistingPinViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // OR adds bit 1 without dropping pending bits, while invalidateAll replaces them with
            // 1.
            mDirtyFlags |= 1L;
        }
        requestRebind();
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
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets a change during this pass schedule a
        // new rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExistingPinViewModel viewModel = mViewModel;
        // The state is read only when bit 1 is set and a view model exists. Otherwise the keyboard
        // keeps its current state.
        if ((dirtyFlags & 1L) != 0L && viewModel != null) {
            keyboard.setState(viewModel.getState().getPinKeyboard());
        }
    }
}
