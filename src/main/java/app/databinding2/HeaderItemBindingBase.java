/*
 * Abstract binding for a multiple-choice header row. It keeps four view references besides the
 * root, plus a MultipleChoiceModel, and inflate builds the concrete binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.navigation.args.MultipleChoiceModel;

/**
 * Header row binding, with item as its variable.
 */
public abstract class HeaderItemBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;
    public final View dividerView;
    public final View headerView;
    public final ImageView iconView;
    /**
     * No setter is declared here, so assigning item directly does not request a rebind.
     */
    public MultipleChoiceModel item;
    public final TextView titleView;

    public HeaderItemBindingBase(DataBindingComponent dataBindingComponent, View view, View view2, ImageView imageView, TextView textView, View view3) {
        // 0 observable local fields, so nothing in this binding listens for field changes.
        super(dataBindingComponent, view, 0);
        this.headerView = view2;
        this.iconView = imageView;
        this.titleView = textView;
        this.dividerView = view3;
    }

    /** Inflates suitability_multiple_choice_item; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static HeaderItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Goes through ViewDataBinding.inflateInternal and passes DataBindingUtil's default
        // component explicitly.
        return ViewDataBinding.<HeaderItemBindingBase>inflateInternal(inflater, R.layout.suitability_multiple_choice_item,
                root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
