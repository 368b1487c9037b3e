package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.suitability.question.FaqList;

/**
 * Holds one inner view plus the itemState variable. No observed fields are declared.
 */
public abstract class InnerViewBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;
    public final View innerView;
    public FaqList itemState;

    public InnerViewBindingBase(DataBindingComponent dataBindingComponent, View view, View view2) {
        super(dataBindingComponent, view, 0);
        this.innerView = view2;
    }

    /** Inflates inner_view; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static InnerViewBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<InnerViewBindingBase>inflate(inflater, app.R.layout.inner_view, root, attachToRoot);
    }

    /** The survey adapter reads the bound survey item as item. */
    public FaqList getItem() {
        return itemState;
    }
}
