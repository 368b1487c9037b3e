/*
 * Binds a DisabledItem into a two-text row. invalidateAll sets bit 2 and requests a rebind;
 * executeBindings swaps the bits to zero under the lock and, if either low bit was set, writes
 * title into firstText and subtitle into secondText. A null item sends null to both texts.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding6.DisabledItem;
import app.ui.common.WalletComposables;

public final class TwoTextLayoutBindingImpl extends TwoTextLayoutBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;
	
	public TwoTextLayoutBindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View root, TextView title, TextView subtitle, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, title, subtitle, constraintLayout);
    }

    static {
        // Filled once at class load with two entries.
        viewIdMap.put(2131362916, 3);
        viewIdMap.put(2131362094, 4);
    }

    @Override
    public final void invalidateAll() {
        // Needed after assigning item, since the field itself sets no dirty bit.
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
        String item_subtitle = null;
        long dirtyFlags;
        DisabledItem item;
        // Reading and clearing in one locked block means an invalidation arriving during the view
        // updates leaves its bit for the next pass.
        synchronized(this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        item = this.item;
        // With dirtyFlags 2 the mask gives 2, so the texts update; with 0 nothing is written.
        boolean itemDependentBinding = (dirtyFlags & 3L)!=0L;
       if(itemDependentBinding)
        { item_title = ( (item!=null)? (item.getTitle()) : null );
            item_subtitle = ( (item!=null)? (item.getSubtitle()) : null );
        }
        if(itemDependentBinding) { WalletComposables.setTextIfChanged(firstText, item_title);
            WalletComposables.setTextIfChanged(secondText, item_subtitle);
        }
    }
}
