/*
 * Abstract holder for a language row with an image, a title and a root ConstraintLayout. getItem
 * reads the stored LanguageModel, while setItem is left to subclasses, which decide whether
 * setting it also triggers a rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import language.LanguageModel;

public abstract class ImageTitleBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public LanguageModel mViewModel;
    public static final int defaultIndex = 0;

    /** The row's language (the layout's item variable). */
    public LanguageModel getItem() {
        return mViewModel;
    }

    public abstract void setItem(LanguageModel item);

    public ImageTitleBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView titleView, ConstraintLayout rootLayout) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
