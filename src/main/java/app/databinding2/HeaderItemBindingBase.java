package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.navigation.args.MultipleChoiceModel2;

/**
 * Header row binding, with itemState as its variable.
 */
public abstract class HeaderItemBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;
    public final View dividerView;
    public final View headerView;
    public final ImageView iconView;
    public MultipleChoiceModel2 itemState;
    public final TextView titleView;

    /**
     * Parameters are assigned by position. Both plain View parameters compile either way, so
     * swapping them swaps header and divider.
     */
    public HeaderItemBindingBase(DataBindingComponent dataBindingComponent, View view, View view2, ImageView imageView, TextView textView, View view3) {
        super(dataBindingComponent, view, 0);
        this.headerView = view2;
        this.iconView = imageView;
        this.titleView = textView;
        this.dividerView = view3;
    }
}
