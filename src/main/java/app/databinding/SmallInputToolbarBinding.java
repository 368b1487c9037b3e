/*
 * Exposes two small input views and a toolbar. It also holds public fields typed as
 * RangeFilterSheet and RangeFilterViewModel, which callers set directly without any rebind.
 * Invalidation and the binding pass belong to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.input.small.SmallInputView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

import invest.strategy.rangefilter.RangeFilterSheet;
import invest.strategy.rangefilter.RangeFilterViewModel;

public abstract class SmallInputToolbarBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final SmallInputView firstInput;

    public final SmallInputView secondInput;

    public final ToolbarLayout toolbar;

    public RangeFilterViewModel mSecondaryViewModel;
    public RangeFilterSheet mViewModel;

    public SmallInputToolbarBinding(DataBindingComponent dataBindingComponent, View root,
            SmallInputView firstInput, SmallInputView secondInput, ToolbarLayout toolbar) {
        // The base class is sized for three observable local fields in this layout.
        super(dataBindingComponent, root, 3);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.toolbar = toolbar;
    }
}
