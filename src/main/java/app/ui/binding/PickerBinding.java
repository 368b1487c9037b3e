/*
 * Abstract binding for a paged container with a FrameLayout, a ConstraintLayout root and one more
 * view. The page numbers and current item are kept in fields, and subclasses implement the three
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chart6.CurrentItem;
import androidx.databinding.DataBindingComponent;

public abstract class PickerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final FrameLayout container;

    public Integer mCurrentPage;

    public Integer mTotalPages;

    public CurrentItem mCurrentItem;

    public final View view;

    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public PickerBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout container, ConstraintLayout rootLayout, View view) {
        // The 2 is the number of observable local fields the binding may watch.
        super(_bindingComponent, _root, 2);
        this.container = container;
        this.rootLayout = rootLayout;
        this.view = view;
    }

    public abstract void setCurrentPage(Integer viewModel);

    public abstract void setCurrentItem(CurrentItem currentItem);

    public abstract void setTotalPages(Integer viewModel);
}
