/*
 * Abstract binding for the profit graph layout. It keeps a chart info view, the chart, a container
 * and an error view, and an mU field holding a PortfolioChartViewModel. setViewModel stores the
 * model and then calls invalidateAll, so the next pass is not limited to model-dependent
 * expressions. inflate uses profit_graph_view through DataBindingUtil, with the result type
 * inferred from the return type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import dependencies.PortfolioChartViewModel;

import com.finance.investing.pritatec.R;
import com.pritatec.core.ui.chart.ChartInfoView;
import com.pritatec.core.ui.chart.ChartView;
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphErrorView;

public abstract class ProfitGraphBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull public final ChartInfoView autoInfoView;

  @NonNull public final ChartView chartView;

  @NonNull public final ConstraintLayout container;

  @NonNull public final ProfitGraphErrorView errorView;

  public PortfolioChartViewModel mU;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProfitGraphBinding2(DataBindingComponent _bindingComponent, View _root,
      ChartInfoView autoInfoView, ChartView chartView, ConstraintLayout container,
      ProfitGraphErrorView errorView) {
    // 5 is the observable local field count.
    super(_bindingComponent, _root, 5);
    this.autoInfoView = autoInfoView;
    this.chartView = chartView;
    this.container = container;
    this.errorView = errorView;
  }

  public PortfolioChartViewModel getViewModel() {
    return mU;
  }

  /** Sets the chart's view model and rebinds the views. */
  public void setViewModel(PortfolioChartViewModel viewModel) {
    mU = viewModel;
    // Storing mU before invalidateAll matters, because the rebind that follows must read the new
    // model. invalidateAll itself is implemented by the concrete subclass.
    invalidateAll();
  }

  public static ProfitGraphBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profit_graph_view, root, attachToRoot);
  }
}
