/*
 * Abstract holder for a settings card row's views (root layout, image, title and divider) and the
 * SettingsItem shown in it. It declares no binding pass, so that logic belongs to subclasses.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.account.settings.SettingsItem;
import androidx.databinding.DataBindingComponent;

public abstract class CardItemBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public SettingsItem mViewModel;
    public static final int defaultIndex = 0;

    public CardItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, ImageView imageView, TextView titleView, View divider) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.divider = divider;
    }
}
