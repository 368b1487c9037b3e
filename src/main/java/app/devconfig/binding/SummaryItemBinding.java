package app.devconfig.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.devconfig.DevConfigUser;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for one summary row. viewData supplies the label text, is set after construction and may
 * be null.
 */
public abstract class SummaryItemBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    public final FrameLayout frame;

    public final TextView label;
    public DevConfigUser viewData;

    public SummaryItemBinding(DataBindingComponent component, View root, FrameLayout frame, TextView label) {
        super(component, root, 0);
        this.frame = frame;
        this.label = label;
    }

}
