/*
 * Binds a BadDebtItem into a two-text row: invalidateAll sets bit 2 and requests a rebind, and
 * executeBindings takes and clears the bits under the lock, then, if either low bit was set,
 * writes the item's amount into titleView. subtitleView is not written here.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.binding6.BadDebtItem;
import app.ui.common.WalletComposables;

public final class TwoTextBindingImpl extends TwoTextBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

	public TwoTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView title, TextView subtitle) {
        super(bindingComponent, root, title, subtitle);
    }

    static {
        // Filled once at class load.
        viewIdMap.put(2131362130, 2);
    }

    @Override
    public final void invalidateAll() {
        // Assigning item sets no bit, so call this afterwards for the new item to reach the view.
        synchronized(this) { dirtyFlags = 2L; }requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object listener, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        String item_title = null;
        long dirtyFlags;
        BadDebtItem item;
        synchronized(this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        item = this.item;
        boolean titleViewBinding = (dirtyFlags & 3L) != 0L;
		// Despite the variable name this holds getAmount; a null item sends null to titleView.
		if(titleViewBinding) item_title = ( (item != null)? (item.getAmount()) : null );
        if(titleViewBinding) WalletComposables.setTextIfChanged(titleView, item_title);
    }
}
