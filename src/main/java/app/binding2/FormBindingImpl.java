/*
 * Concrete binding for the card form fields that declares no variables and performs no view
 * updates. dirtyFlags only records that a rebind was requested: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it. The constructor passes every view
 * straight to CardFormFieldsBinding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torbetix.access.checkout.ui.AccessCheckoutEditText;

public final class FormBindingImpl extends CardFormFieldsBinding {
    /**
     * Starts at 0 because it is never initialised and the constructor does not call invalidateAll,
     * so nothing is pending until invalidateAll runs.
     */
    public long dirtyFlags;
    public static final SparseIntArray idToIndex = new SparseIntArray();

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough here because every invalidation means the same thing.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Assigns thirteen view ids to slots 1 through 13, with one slot for each id.
        idToIndex.put(2131362618, 1);
        idToIndex.put(2131362614, 2);
        idToIndex.put(2131362616, 3);
        idToIndex.put(2131362617, 4);
        idToIndex.put(2131362615, 5);
        idToIndex.put(2131362778, 6);
        idToIndex.put(2131362601, 7);
        idToIndex.put(2131362602, 8);
        idToIndex.put(2131362609, 9);
        idToIndex.put(2131362594, 10);
        idToIndex.put(2131362595, 11);
        idToIndex.put(2131362603, 12);
        idToIndex.put(2131362596, 13);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    /**
     * Hands all three inputs, three labels and two images to the parent in the same order.
     */
    public FormBindingImpl(DataBindingComponent bindingComponent, View view, AccessCheckoutEditText accessCheckoutEditText, TextView textView, AccessCheckoutEditText accessCheckoutEditText2, TextView textView2, AccessCheckoutEditText accessCheckoutEditText3, TextView textView3, ImageView imageView, ImageView imageView2) {
        super(bindingComponent, view, accessCheckoutEditText, textView, accessCheckoutEditText2, textView2, accessCheckoutEditText3, textView3, imageView, imageView2);
    }

    /** This layout declares no variable that BR names, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
