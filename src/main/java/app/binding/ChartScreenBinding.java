/*
 * Binds the chart screen by keeping references to the views of chart_view: the list, chart list,
 * texts, dividers, overlay, empty view and progress bar. It also holds the ChartModel state and an
 * amount. ChartView inflates it through inflate and hands in the model through setViewData, which
 * triggers a full rebind, and getViewData returns that same state field.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chart5.ChartModel;
import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.chart.UntouchableRecyclerView;

public abstract class ChartScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout container;
    public final View bottomDivider;
    public final View emptyView;
    public final TextView header;
    public final UntouchableRecyclerView chartList;
    public final TextView subtitleText;
    public final TextView changeText;
    public final View overlay;
    public final TextView titleText;
    public final View topDivider;
    public final RecyclerView list;
    public final TextView dateText;
    public final ProgressBar progress;
    public final TextView valueText;
    public ChartModel state;
    /**
     * Amount variable for the layout, which stays null until it is set.
     */
    public Double amount;

    static {
        DEFAULT_VALUE = 0;
    }

    public ChartScreenBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, TextView textView, View topDivider, View bottomDivider, View emptyView, View overlay, TextView titleText, TextView subtitleText, TextView valueText, TextView changeText, TextView dateText, ConstraintLayout constraintLayout, UntouchableRecyclerView chartList, ProgressBar progress) {
        // One observable local field is tracked, and the first two views arrive as the list and
        // the header, in a different order from the field declarations.
        super(bindingComponent, root, 1);
        this.list = recyclerView;
        this.header = textView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.emptyView = emptyView;
        this.overlay = overlay;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.changeText = changeText;
        this.dateText = dateText;
        this.container = constraintLayout;
        this.chartList = chartList;
        this.progress = progress;
    }

    /** Inflates chart_view, the layout that ChartView hosts. */
    public static ChartScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChartScreenBinding>inflateInternal(inflater, R.layout.chart_view, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /** The chart model under the name ChartView sets it by; it is the state the bindings read. */
    public ChartModel getViewData() {
        return state;
    }

    public void setViewData(ChartModel viewData) {
        this.state = viewData;
        // Marks every binding dirty and requests a rebind, so the new state reaches the views on
        // the next binding pass rather than at once.
        invalidateAll();
    }
}
