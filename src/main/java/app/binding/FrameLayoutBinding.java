package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final FrameLayout container;
    public final View bottomView;

    public final View topView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, View topView, View bottomView) {
        // No observable local fields and no binding variables. Callers pass the container, then
        // the top view, then the bottom view.
        super(bindingComponent, root, 0);
        this.container = frameLayout;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    /** Inflates pausable_progress; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static FrameLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<FrameLayoutBinding>inflate(inflater, app.R.layout.pausable_progress, root, attachToRoot);
    }

    /** The progress overlay's full (max) bar: the bottom view. */
    public View getMaxProgress() {
        return bottomView;
    }

    /** The progress overlay's filling front bar, drawn over the max bar: the top view. */
    public View getFrontProgress() {
        return topView;
    }
}
