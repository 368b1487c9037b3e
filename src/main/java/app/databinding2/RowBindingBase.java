package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.suitability.question.ChoiceItem;

/**
 * Row binding with seven views, with rowState as its variable.
 */
public abstract class RowBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;
    public final TextView amountText;
    public final View rowBgView;
    public ChoiceItem rowState;
    public final TextView primaryText;
    public final View separatorView;
    public final TextView secondaryText;
    public final ImageView statusIcon;
    public final TextView tertiaryText;

    /**
     * Order is background, primary, secondary, separator, tertiary, amount, status icon. Swapping
     * adjacent TextViews or Views still compiles.
     */
    public RowBindingBase(DataBindingComponent dataBindingComponent, View view, View view2, TextView textView, TextView textView2, View view3, TextView textView3, TextView textView4, ImageView imageView) {
        super(dataBindingComponent, view, 0);
        this.rowBgView = view2;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.separatorView = view3;
        this.tertiaryText = textView3;
        this.amountText = textView4;
        this.statusIcon = imageView;
    }

    /** Inflates suitability_warning; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static RowBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<RowBindingBase>inflate(inflater, app.R.layout.suitability_warning, root, attachToRoot);
    }

    /** The survey adapter reads the bound survey item as item. */
    public ChoiceItem getItem() {
        return rowState;
    }

    /** The survey adapter binds its item as item; the views follow rowState only through a full rebind. */
    public void setItem(ChoiceItem item) {
        this.rowState = item;
        invalidateAll();
    }
}
