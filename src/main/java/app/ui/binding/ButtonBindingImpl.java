/*
 * Concrete binding for the button_preloader layout. mapBindings fills two slots, and the
 * constructor casts slot 0 to AppButton and slot 1 to ProgressBar. The layout has no variables, so
 * a bind only clears the dirty flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.Observable;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.AppButton;

public final class ButtonBindingImpl extends ButtonBinding  {

    public ButtonBindingImpl(DataBindingComponent bindingComponent, View[] views) {
        // With a null id table nothing is looked up by id, so both views are found through their
        // binding tags.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 2, null, null));
    }
    private ButtonBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0]
            , (ProgressBar) bindings[1]
            , (AppButton) bindings[0]
            );
        // Clears the tags that mapBindings read, which leaves each view's tag free for other uses.
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it and calling requestRebind schedules another
                // run of executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object source, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
