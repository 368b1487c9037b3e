/*
 * Pushes the view model's PIN keyboard state into the keyboard view. Bit 1 is the only dirty flag.
 * setViewModel and invalidateAll set it and request a rebind, and executeBindings takes and clears
 * it under the lock before setting the state. setFragment only stores the fragment, and
 * executeBindings never reads it. The binding registers no observables, so onFieldChange never
 * marks anything dirty.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritatec.account.ui.security.pin.confirm.ConfirmPinFragment;
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinViewModel;
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView;

/**
 * Binding of change_pin_confirm_fragment (the repeat-new-PIN step): the PIN keyboard shows the
 * view model's keyboard state.
 */
public class ConfirmPinBinding extends ViewDataBinding {
    public final PinKeyboardView keyboard;
    public ConfirmPinFragment mFragment;
    public ConfirmPinViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ConfirmPinBinding(DataBindingComponent bindingComponent, View root) {
        // Two bound views are mapped: the root at index 0 and the keyboard at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ConfirmPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.keyboard = (PinKeyboardView) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.keyboard.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    public static ConfirmPinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ConfirmPinBinding>inflate(inflater, app.R.layout.change_pin_confirm_fragment, root, attachToRoot);
    }

    public ConfirmPinFragment getFragment() {
        return mFragment;
    }

    public void setFragment(ConfirmPinFragment fragment) {
        // Sets no dirty bit and requests no rebind.
        mFragment = fragment;
    }

    public ConfirmPinViewModel getViewModel() {
        return mViewModel;
    }

    /** A new view model rebinds the keyboard to its state. */
    public void setViewModel(ConfirmPinViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // OR keeps any bit already pending. invalidateAll instead assigns 1.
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
        // BR holds no variable of this layout; the fragment sets fragment and viewModel directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a setViewModel during the rebind
        // sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ConfirmPinViewModel viewModel = mViewModel;
        // A null view model leaves the keyboard as it was. For example, the constructor's
        // invalidateAll runs with flag 1 but sets nothing until setViewModel is called.
        if ((dirtyFlags & 1L) != 0L && viewModel != null) {
            keyboard.setState(viewModel.getState().getPinKeyboard());
        }
    }
}
