package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.pritatec.account.ui.security.pin.enter.PinEnterViewModel;
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView;

/**
 * Binding of change_pin_new_fragment (the account module mapper's case 9): the PIN keyboard shows
 * the view model's keyboard state. NewPinFragment sets mFragment and mViewModel right after
 * inflating, before the first pass runs.
 */
public final class EnterPinBinding extends NewPinBinding {
    private long mDirtyFlags = -1L;

    public EnterPinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    /** Bound views: the root layout (0), the logo (binding_1) and the keyboard (binding_2). */
    private EnterPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (PinKeyboardView) bindings[2]);
        rootLayout.setTag(null);
        logoView.setTag(null);
        keyboard.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PinEnterViewModel viewModel = mViewModel;
        if ((dirtyFlags & 1L) != 0L && viewModel != null) {
            keyboard.setState(viewModel.getState().getPinKeyboard());
        }
    }
}
