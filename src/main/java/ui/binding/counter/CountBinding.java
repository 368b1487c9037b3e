/*
 * Concrete data binding for a row with a title and a count inside a ConstraintLayout.
 * invalidateAll sets bit 2 and requests a rebind; executeBindings reads and clears the bits under
 * the lock and, when a low bit was set, writes the item's name to titleView and its priority, as a
 * decimal string, to countView. Assigning item sets no bit, so invalidateAll must follow it.
 */
package ui.binding.counter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.loans.PritatecPriorityItem;
import app.ui.common.WalletComposables;

public final class CountBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public PritatecPriorityItem item;

    public final ConstraintLayout container;

    public final TextView countView;

    public final TextView titleView;

    /**
     * Pending-change bits, written only under the object's lock.
     */
    public long dirtyFlags;

    public CountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView,
                         TextView countView, ConstraintLayout container) {

        // No observable local fields are tracked, and onFieldChange accordingly reports no change.
        super(bindingComponent, root, DEFAULT_FLAG);
        this.container = container;
        this.countView = countView;
        this.titleView = titleView;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) { dirtyFlags = 2L; }requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object listener, int fieldId) {
        return false;
    }

    /** Only BR._all exists (no variable ids), so no variable is set through here. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final void executeBindings() {
        String item_name = null;
        String item_priority_String = null;
        long dirtyFlags;
        PritatecPriorityItem item;
        {
            int item_priority = 0;
            synchronized(this){
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }
            item = this.item;
            // Mask 3 covers bit 2 from invalidateAll; 2 & 3 is 2, so the views update.
            boolean itemDependentBinding = (dirtyFlags & 3L)!=0L;
            if(itemDependentBinding)
            { item_name = ( (item!=null)? (item.getName()) : null );
                item_priority = ( (item!=null)? (item.getPriority()) : 0 );
                // Integer.toString gives the plain decimal form: priority 3 shows as "3", -12 as
                // "-12".
                item_priority_String = Integer.toString(item.getPriority()); }
            if(itemDependentBinding) { WalletComposables.setTextIfChanged(titleView, item_name);
                WalletComposables.setTextIfChanged(countView, item_priority_String); }
        }
    }
}
