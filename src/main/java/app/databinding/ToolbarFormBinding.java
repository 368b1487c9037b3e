/*
 * Abstract binding for a toolbar form with three text views, two checkboxes and two dividers,
 * carrying nullable EvlaRexBottomSheet and EvlaRexViewModel fields. It declares only views, model
 * fields and a constructor that reserves three observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritatec.core.ui.toolbar.ToolbarLayout;

import app.holder.EvlaRexBottomSheet;
import app.holder.EvlaRexViewModel;
import androidx.databinding.DataBindingComponent;

public abstract class ToolbarFormBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarLayout toolbar;

  @NonNull
  public final CheckBox selectAllCheck;

  @NonNull
  public final CheckBox clearCheck;

  @Nullable
  public EvlaRexBottomSheet filterModel;

  @Nullable
  public EvlaRexViewModel sortModel;

  /**
   * Views arrive as titleText, toolbar, valueText, selectAllCheck, divider, emptyText, clearCheck,
   * footerDivider, which differs from the field order, so callers must follow this order.
   */
  public ToolbarFormBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, ToolbarLayout toolbar, TextView valueText, CheckBox selectAllCheck,
      View divider, TextView emptyText, CheckBox clearCheck, View footerDivider) {
    // Three observed local field slots are reserved.
    super(_bindingComponent, _root, 3);
    this.divider = divider;
    this.footerDivider = footerDivider;
    this.valueText = valueText;
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.selectAllCheck = selectAllCheck;
    this.clearCheck = clearCheck;
  }
}
