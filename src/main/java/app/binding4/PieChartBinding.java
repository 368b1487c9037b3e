/*
 * Abstract data binding for a row holding a PieChart, a ConstraintLayout container and a
 * RecyclerView, with a Header as its item and a static inflate helper.
 */
package app.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.Header;

import com.github.mikephil.charting.charts.PieChart;

public abstract class PieChartBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    /**
     * This Header is the app.binding6 pie chart row, not the breakdown2 HeaderItem.
     */
    public Header item;

    public final PieChart chartView;

    public final ConstraintLayout container;

    public final RecyclerView recyclerView;

    public PieChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, PieChart chart, ConstraintLayout container, RecyclerView recyclerView) {
        // No observable local fields are tracked by the base class.
        super(bindingComponent, root, DEFAULT_FLAG);
        // Constructor parameter chart is stored as chartView; container and recyclerView keep
        // their names.
        this.chartView = chart;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    /** Inflates loan_status_header_item; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static PieChartBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The explicit type argument fixes the return type, so a different binding class behind
        // that layout would fail the cast on return.
        return androidx.databinding.DataBindingUtil.<PieChartBinding>inflate(inflater, app.R.layout.loan_status_header_item, root, attachToRoot);
    }
}
