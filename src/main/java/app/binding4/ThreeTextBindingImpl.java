/*
 * Fills a three-text header from its HeaderItem. invalidateAll sets a dirty bit and requests a
 * rebind; executeBindings takes and clears the bits under the lock and, when either low bit is
 * set, copies amount total, header title and total into the first, second and third texts.
 * Assigning item alone sets no bit, so invalidateAll must follow it.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.invest.breakdown2.HeaderItem;
import app.ui.common.WalletComposables;

public final class ThreeTextBindingImpl extends ThreeTextBinding {

    /**
     * Filled once by the static block when the class loads.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;
	
	public ThreeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView first, TextView second, TextView third) {
        super(bindingComponent, root, first, second, third);
    }

    static {
        viewIdMap.put(2131363792, 4);
    }

    @Override
    public final void invalidateAll() {
        // Bit value 2 is the only bit set in this class; the lock keeps it from racing the
        // read-and-clear in executeBindings.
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
        String item_total = null;
        String item_amountTotal = null;
        String item_headerTitle = null;
        long dirtyFlags;
        HeaderItem item;
        synchronized(this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        item = this.item;
        // After invalidateAll, 2 & 3 is 2, so the views update; a second pass without invalidation
        // sees 0 and skips.
        boolean itemDependentBinding = (dirtyFlags & 3L)!=0L;
       if(itemDependentBinding)
        { item_total = ( (item!=null)? (item.getTotal()) : null );
            item_amountTotal = ( (item!=null)? (item.getAmountTotal()) : null );
            item_headerTitle = ( (item!=null)? (item.getHeaderTitle()) : null );
        }
        if(itemDependentBinding) { WalletComposables.setTextIfChanged(firstText, item_amountTotal);
            WalletComposables.setTextIfChanged(secondText, item_headerTitle);
            WalletComposables.setTextIfChanged(thirdText, item_total);
        }
    }
}
