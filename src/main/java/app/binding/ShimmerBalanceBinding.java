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

    public final TextView changeText;
    public final ShimmerLayout changeShimmer;

    public final TextView valueText;
    public final ShimmerLayout valueShimmer;
    public final PercentDiffView percentDiff;
    /**
     * Boxed, so it can be null, which is distinct from false.
     */
    public Boolean flag;

    public ChartInfoModel viewData;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShimmerBalanceBinding(DataBindingComponent bindingComponent, View root, TextView textView, ShimmerLayout shimmerLayout, PercentDiffView percentDiffView, TextView textView2, ShimmerLayout shimmerLayout2) {
        // Five observable local fields. The views arrive as value text, value shimmer, percent
        // diff, change text, change shimmer, which is not field order.
        super(bindingComponent, root, 5);
        this.valueText = textView;
        this.valueShimmer = shimmerLayout;
        this.percentDiff = percentDiffView;
        this.changeText = textView2;
        this.changeShimmer = shimmerLayout2;
    }

    /** Inflates chart_info_view, the layout that ChartInfoView hosts. */
    public static ShimmerBalanceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ShimmerBalanceBinding>inflateInternal(inflater, R.layout.chart_info_view, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
