package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.suitability.question.CheckBoxItem;

/**
 * Check row binding, with checkState as its variable.
 */
public abstract class CheckItemBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;
    public final TextView captionView;
    public final CheckBox checkBox;
    public CheckBoxItem checkState;
    public final View contentView;
    public final View footerView;

    /**
     * Parameters are assigned by position. Swapping the two plain View arguments compiles but
     * exchanges content and footer.
     */
    public CheckItemBindingBase(DataBindingComponent dataBindingComponent, View view, CheckBox checkBox2, View view2, TextView textView, View view3) {
        super(dataBindingComponent, view, 0);
        this.checkBox = checkBox2;
        this.contentView = view2;
        this.captionView = textView;
        this.footerView = view3;
    }

    /** Inflates suitability_checkbox_option; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static CheckItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<CheckItemBindingBase>inflate(inflater, app.R.layout.suitability_checkbox_option, root, attachToRoot);
    }

    /** The survey adapter reads the bound survey item as item. */
    public CheckBoxItem getItem() {
        return checkState;
    }

    /** The survey adapter binds its item as item; the views follow checkState only through a full rebind. */
    public void setItem(CheckBoxItem item) {
        this.checkState = item;
        invalidateAll();
    }
}
