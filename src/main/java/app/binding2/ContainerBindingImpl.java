/*
 * Binds a layout made of a FrameLayout root, an ImageView, a title TextView and a
 * FragmentContainerView, finding them once through mapBindings and the idToIndex table. Its only
 * binding work is putting clickListener on the ImageView kept as rootView. invalidateAll marks bit
 * 2 of dirtyFlags and requests a rebind. executeBindings takes and clears the flags under the lock
 * and attaches the listener when bit 2 was set, and hasPendingBindings reports whether any flag is
 * still set.
 */
package app.binding2;

import com.finance.investing.pritatec.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;

import databinding.listeners.ClickCallback;
import databinding.listeners.ClickListener;

public final class ContainerBindingImpl extends SingleViewBinding implements ClickCallback {
    public final ClickListener clickListener;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true from construction until the
     * first executeBindings clears it.
     */
    public long dirtyFlags = -1;
    /**
     * Maps view ids to slots of the four-entry bindings array, with titleText at 2 and
     * fragmentContainerView at 3. The constructor reads slots 0 and 1 as the root FrameLayout and
     * the ImageView.
     */
    public static final SparseIntArray idToIndex;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.titleText, 2);
        idToIndex.put(R.id.fragmentContainerView, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is the only flag tested, so a pass with only other bits set attaches nothing.
        if ((flags & 2) != 0) {
            this.rootView.setOnClickListener(this.clickListener);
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

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots are requested, matching indices 0 to 3 read by the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, idToIndex));
    }

    // The views are mapped once and handed to the constructor that does the binding.
    private ContainerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1]);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[3];
        TextView textView = (TextView) bindings[2];
        ((ImageView) this.rootView).setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Built before invalidateAll, so the listener already exists when executeBindings first
        // attaches it.
        this.clickListener = new ClickListener(this, 1);
        // Marks the binding dirty so the listener is attached on the first binding pass.
        invalidateAll();
    }

    @Override // databinding.listeners.ClickCallback
    public final void onClick(View view, int sourceId) {
    }
}
