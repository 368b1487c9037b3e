package app.databinding;

import android.view.View;

import androidx.databinding.a_2;
import androidx.databinding.n_2;

/**
 * Has the same body as PlainBinding: there are no views, and s() only clears the flags.
 */
public final class PlainBindingImpl extends n_2  {

    public static final int VIEW_INDEX_MARKER = 0;

    /**
     * Zero until the first B(), so x() reports nothing pending before then.
     */
    public long mDirtyFlags;

    public PlainBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void B() {
        synchronized(this) {
                // Replaces pending bits rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        H();
    }

    @Override
    public final boolean x() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, a_2 object) {
        return false;
    }

    @Override
    public final void s() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
