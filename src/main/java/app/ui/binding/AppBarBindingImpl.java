/*
 * Binds the views of the toolbar layout. The public constructor walks the inflated tree with
 * mapBindings into a nine-slot array, using sViewsWithIds for views found by id. It then casts the
 * slots to their widget types and hands them to AppBarBinding. The layout declares no variables,
 * so the dirty-flag methods only track whether a first bind is pending, and executeBindings has
 * nothing to write.
 */
package app.ui.binding;

import com.finance.investing.pritatec.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Observable;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AppBarBindingImpl extends AppBarBinding  {

    // View id to binding index.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 has no id entry here. The constructor reads that slot as the AppBarLayout, so it
        // comes from the layout's binding tag.
        sViewsWithIds.put(R.id.collapsingToolbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.titleContainer, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.backIcon, 6);
        sViewsWithIds.put(R.id.actionButton, 7);
        sViewsWithIds.put(R.id.logoImage, 8);
    }

    public AppBarBindingImpl(DataBindingComponent bindingComponent, View[] views) {
        // The count 9 must exceed the highest slot, which is 8, so adding a view needs both a
        // table entry and a larger count.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 9, null, sViewsWithIds));
    }
    private AppBarBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0]
            , (AppBarLayout) bindings[0]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (Toolbar) bindings[2]
            , (Button) bindings[7]
            , (ImageView) bindings[8]
            );
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        LinearLayout titleContainer = (LinearLayout) bindings[3];
        this.appBar.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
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

    /**
     * Starts with every bit set. Any nonzero value makes hasPendingBindings return true until
     * executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
