/*
 * Holds the views of a chart list layout (a divider, a root ConstraintLayout, an
 * UntouchableRecyclerView for the chart, and title and description TextViews) along with a
 * nullable MultipleChoice item. The constructor only stores the views it is given, and binding
 * them to the item is left to a subclass.
 */
package app.forms.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.form.MultipleChoice;

import com.pritatec.core.ui.chart.UntouchableRecyclerView;

@SuppressWarnings("all")
public abstract class ChartListBinding extends ViewDataBinding {
  @Nullable
  public MultipleChoice item;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UntouchableRecyclerView chartList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  public ChartListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View divider,
      ConstraintLayout rootLayout, UntouchableRecyclerView chartList, TextView titleView,
      TextView descriptionView) {
    // The 1 is the number of local observable fields this binding tracks, which sizes
    // ViewDataBinding's registration table.
    super(bindingComponent, root, 1);
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.chartList = chartList;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }
}
