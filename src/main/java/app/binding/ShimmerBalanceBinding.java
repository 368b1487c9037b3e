package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chart5.ChartInfoModel;
import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.PercentDiffView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class ShimmerBalanceBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView value;
    public final ShimmerLayout valueLoading;

    public final TextView date;
    public final ShimmerLayout dateLoading;
    public final PercentDiffView diffRaw;
    /**
     * Boxed, so it can be null, which is distinct from false.
     */
    public Boolean flag;

    public ChartInfoModel viewData;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShimmerBalanceBinding(DataBindingComponent bindingComponent, View root, TextView textView, ShimmerLayout shimmerLayout, PercentDiffView percentDiffView, TextView textView2, ShimmerLayout shimmerLayout2) {
        // Five observable local fields. The views arrive as date, date shimmer, percent
        // diff, value, value shimmer, which is not field order.
        super(bindingComponent, root, 5);
        this.date = textView;
        this.dateLoading = shimmerLayout;
        this.diffRaw = percentDiffView;
        this.value = textView2;
        this.valueLoading = shimmerLayout2;
    }

    /** Inflates chart_info_view; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static ShimmerBalanceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<ShimmerBalanceBinding>inflateInternal(inflater, R.layout.chart_info_view, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
