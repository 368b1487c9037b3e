/*
 * Abstract data binding for a card layout. It holds ten inflated views and a CheckMarkItem as its
 * bound variable. inflate creates the concrete binding. setItem stores the item and calls
 * invalidateAll, so the next executeBindings repaints from it, and getItem returns the item last
 * stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.suitability.question.CheckMarkItem;

public abstract class CardBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;
    public final Button actionButton;
    public final View bannerView;
    public final ImageView arrowView;
    public final ImageView badgeView;
    /**
     * Starts null, and setItem is the only assignment in this class. Because the field is public,
     * a direct write does not request a rebind.
     */
    public CheckMarkItem cardState;
    public final View cardDividerView;
    public final ImageView cardIconView;
    public final TextView hintView;
    public final ImageView logoView;
    public final TextView nameView;
    public final TextView valueView;

    /**
     * The parameters arrive in a different order from the field declarations: the first ImageView
     * becomes logoView, the Button becomes actionButton, and the last TextView becomes hintView.
     */
    public CardBindingBase(DataBindingComponent dataBindingComponent, View view, ImageView imageView, View view2, ImageView imageView2, TextView textView, View view3, ImageView imageView3, TextView textView2, Button button, ImageView imageView4, TextView textView3) {
        // The final 0 tells ViewDataBinding that there are no observable local fields, so no
        // field-change listeners are registered.
        super(dataBindingComponent, view, 0);
        this.logoView = imageView;
        this.bannerView = view2;
        this.cardIconView = imageView2;
        this.nameView = textView;
        this.cardDividerView = view3;
        this.arrowView = imageView3;
        this.valueView = textView2;
        this.actionButton = button;
        this.badgeView = imageView4;
        this.hintView = textView3;
    }

    /** Inflates suitability_answer_option; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static CardBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<CardBindingBase>inflate(inflater, app.R.layout.suitability_answer_option, root, attachToRoot);
    }

    /** The survey adapter reads the bound survey item as item. */
    public CheckMarkItem getItem() {
        return cardState;
    }

    /** The survey adapter binds its item as item; the views follow cardState only through a full rebind. */
    public void setItem(CheckMarkItem item) {
        // The item is stored before invalidateAll so that the rebind it schedules reads the new
        // item.
        this.cardState = item;
        invalidateAll();
    }
}
