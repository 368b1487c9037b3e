/*
 * Concrete binding for the tax number input. It maps the inflated views, installs a click listener
 * on the text field, and in executeBindings copies the current taxNumber's text and a hint into
 * the field and its layout. Rebinds are driven by the pendingFlags bit set, which invalidateAll
 * writes under the instance lock and executeBindings consumes. onItemClicked asks taxNumberView to
 * show its picker.
 */
package residence.tax.binding;

import com.finance.investing.pritatec.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.ui.click.ViewClickListener;
import app.ui.common.WalletComposables;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritatec.residence.ui.tax.number.TaxNumber;
import com.pritatec.residence.ui.tax.number.TaxNumberInputView;
import databinding.listeners.ClickListener;

public final class TaxNumberBindingImpl extends TaxNumberBinding implements ViewClickListener {
    public final ClickListener clickListener;
    /**
     * Starts as -1, with all bits set, but the constructor's invalidateAll call replaces it with 8
     * before any binding runs.
     */
    public long pendingFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Tells mapBindings to put the view with this id in slot 3 of the mapped array.
        viewIdMap.put(R.id.imageView, 3);
    }

    public TaxNumberBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 4 is the size of the array mapBindings fills. Slots 0 to 2 hold the root, layout and
        // field, and slot 3 holds the image view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    private TaxNumberBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Slot indexes must match the casts. Slot 0 is the frame, 2 the edit text, 1 the layout. A
        // mismatch throws ClassCastException.
        super(dataBindingComponent, view, (FrameLayout) views[0], (TextInputEditText) views[2], (TextInputLayout) views[1]);
        // Clears the tags mapBindings used to find these views. setRootTag then links this binding
        // to its root view.
        this.rootLayout.setTag(null);
        this.taxNumberField.setTag(null);
        this.taxNumberLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /** Its variables (taxNumber, taxNumberView) are set as fields; no BR id reaches them. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed.
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than OR-ing it in, so any earlier bits are replaced by the
            // full-rebind bit.
            this.pendingFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object source, int i2) {
        return false;
    }

    @Override
    public final void onItemClicked(View view, int i) {
        TaxNumberInputView taxNumberInputView = this.taxNumberView;
        if (taxNumberInputView != null) {
            // With no taxNumberView set, clicks do nothing.
            taxNumberInputView.showTaxNumberPicker();
        }
    }

    @Override
    public final void executeBindings() {
        String hint;
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so an invalidation arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        String text = null;
        TaxNumber taxNumber = this.taxNumber;
        // Bit 1: tax number changed, bit 8: full rebind.
        long taxNumberDirty = 9 & dirtyFlags;
        // Example: after invalidateAll, dirtyFlags is 8 and 9 & 8 is 8, so text and hint are
        // recomputed. The 8 bit also reinstalls the click listener below.
        if (taxNumberDirty != 0) {
            if (taxNumber != null) {
                text = taxNumber.getText();
            }
            boolean noTaxNumber = taxNumber == null;
            if (taxNumberDirty != 0) {
                if (noTaxNumber) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (noTaxNumber) {
                // With no tax number the hint is the empty string and text stays null.
                hint = "";
            } else {
                hint = this.taxNumberLayout.getResources().getString(2132018390);
            }
        } else {
            hint = null;
        }
        if ((dirtyFlags & 8) != 0) {
            this.taxNumberField.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            WalletComposables.setTextIfChanged(this.taxNumberField, text);
            this.taxNumberLayout.setHint(hint);
        }
    }
}
