package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.a_2;
import androidx.databinding.n_2;

import app.injection.BindingComponent;

/**
 * Wraps one FrameLayout. s() only clears the flags, so a rebind leaves the view untouched.
 */
public final class FrameBinding extends n_2 {

    public static final int VIEW_INDEX_MARKER = 0;

    public final FrameLayout frameLayout;

    public FrameBinding(BindingComponent dataBindingComponent, View root,
            FrameLayout frameLayout) {
        super(dataBindingComponent, root, VIEW_INDEX_MARKER);
        this.frameLayout = frameLayout;
    }

    @Override
    public final void B() {
        synchronized(this) {
            // Replaces any pending bits with 0x2 rather than adding to them.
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
    /**
     * Zero until the first B(), so x() reports nothing pending before then.
     */
    public long mDirtyFlags;
}
