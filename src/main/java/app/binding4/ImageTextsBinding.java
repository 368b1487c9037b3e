/*
 * Abstract data binding for an icon-and-two-texts row: it holds the views and the item, and leaves
 * the binding logic to a subclass.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding6.InvestmentDetailsItem;

public abstract class ImageTextsBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned directly; nothing here schedules a rebind when it changes.
     */
    public InvestmentDetailsItem item;

    public final ImageView iconView;

    public final TextView firstText;

    public final TextView secondText;

    public ImageTextsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView icon, TextView title, TextView subtitle) {
        // The third argument is the count of observable local fields the base class tracks; zero
        // means none.
        super(bindingComponent, root, DEFAULT_FLAG);
        this.iconView = icon;
        // Constructor parameters title and subtitle become firstText and secondText.
        this.firstText = title;
        this.secondText = subtitle;
    }

    /** Inflates loan_status_item; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static ImageTextsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<ImageTextsBinding>inflate(inflater, app.R.layout.loan_status_item, root, attachToRoot);
    }
}
