package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.injection.DataBindingComponent;

public final class FrameLayoutBindingImpl extends FrameLayoutBinding {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // View ids map to indexes 1 to 3, in container, top, bottom order.
        idIndexMap.put(R.id.container, 1);
        idIndexMap.put(R.id.top_view, 2);
        idIndexMap.put(R.id.bottom_view, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void B() {
        // Everything is marked dirty before H() runs. This class reads and writes dirtyFlags only
        // under this lock.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        H();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean G(int localFieldId, int fieldId, androidx.databinding.a_2 observable) {
        // There are no observed fields, so a change is never reported.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean x() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void s() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public FrameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, View view, View view2) {
        super(bindingComponent, root, frameLayout, view, view2);
    }
}
