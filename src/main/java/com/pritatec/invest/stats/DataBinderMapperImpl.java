/*
 * Creates the binding objects for ten loan-status and stats-breakdown layouts. A static table maps
 * each R.layout id to a local constant from 1 to 10. getDataBinder switches on that constant and
 * requires the root's plain tag to be exactly "layout/<name>_0". It then passes the views that
 * ViewDataBindings.mapBindings collects, by fixed index, to the matching binding constructor. Each
 * case clears the plain tags of the bound views, attaches the binding to the root and ends with
 * invalidateAll. Four layouts attach through ViewDataBindings.setRootTag and six through
 * view.setTag(R.id.dataBinding, ...). collectDependencies supplies the mappers of nine other
 * modules.
 */
package com.pritatec.invest.stats;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;

import app.ui.common.CountryUtils;
import app.ui.common.UiComponents;
import app.ui.common.UiHelpers;
import app.ui.common.WalletComposables;
import app.ui.binding.ViewBindingAdapters;

import app.binding4.ContentBinding;
import app.binding4.ContentViewBinding;
import app.binding4.ImageTextBinding;
import app.binding4.LoanStatusPagerBindingImpl;
import app.binding4.PieChartBindingImpl;
import app.binding4.ProgressTextBinding;
import app.binding4.StatsBreakdownPagerBindingImpl;
import app.binding4.ThreeTextBindingImpl;
import app.binding4.TwoTextBindingImpl;
import app.binding4.TwoTextLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LOANSTATUSBADDEBT = 1;

  private static final int LAYOUT_LOANSTATUSFRAGMENT = 2;

  private static final int LAYOUT_LOANSTATUSHEADERITEM = 3;

  private static final int LAYOUT_LOANSTATUSITEM = 4;

  private static final int LAYOUT_LOANSTATUSITEMDISABLED = 5;

  private static final int LAYOUT_LOANSTATUSPAGERFRAGMENT = 6;

  private static final int LAYOUT_STATSBREAKDOWNFRAGMENT = 7;

  private static final int LAYOUT_STATSBREAKDOWNHEADER = 8;

  private static final int LAYOUT_STATSBREAKDOWNITEM = 9;

  private static final int LAYOUT_STATSBREAKDOWNPAGERFRAGMENT = 10;

  /**
   * No value is 0, since SparseIntArray.get returns 0 for a missing key; that 0 is what sends
   * unregistered layouts to the final return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.loan_status_bad_debt, LAYOUT_LOANSTATUSBADDEBT);
    layoutIds.put(R.layout.loan_status_fragment, LAYOUT_LOANSTATUSFRAGMENT);
    layoutIds.put(R.layout.loan_status_header_item, LAYOUT_LOANSTATUSHEADERITEM);
    layoutIds.put(R.layout.loan_status_item, LAYOUT_LOANSTATUSITEM);
    layoutIds.put(R.layout.loan_status_item_disabled, LAYOUT_LOANSTATUSITEMDISABLED);
    layoutIds.put(R.layout.loan_status_pager_fragment, LAYOUT_LOANSTATUSPAGERFRAGMENT);
    layoutIds.put(R.layout.stats_breakdown_fragment, LAYOUT_STATSBREAKDOWNFRAGMENT);
    layoutIds.put(R.layout.stats_breakdown_header, LAYOUT_STATSBREAKDOWNHEADER);
    layoutIds.put(R.layout.stats_breakdown_item, LAYOUT_STATSBREAKDOWNITEM);
    layoutIds.put(R.layout.stats_breakdown_pager_fragment, LAYOUT_STATSBREAKDOWNPAGERFRAGMENT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.analytics.DataBinderMapperImpl());
    result.add(new com.pritatec.config.remote.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.faq.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id not in the table gives 0, skipping the tag check and the switch entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Any registered layout must carry a plain tag; null fails here before the per-layout string
      // comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOANSTATUSBADDEBT: {
          // Only this exact tag builds the binding; any other non-null tag throws
          // IllegalArgumentException with the received tag in the message.
          if ("layout/loan_status_bad_debt_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 3, null, TwoTextBindingImpl.viewIdMap);
            // Text views at indices 1 and 2 go to the constructor, and the FrameLayout at index 0
            // is cleared on the next unnumbered line and treated as the root holder by setRootTag.
            TwoTextBindingImpl _binding = new TwoTextBindingImpl(bindingComponent, view, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
            _binding.titleView.setTag(null);
            ((android.widget.FrameLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(_binding, view);
            _binding.invalidateAll();
            return _binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.concat(tag, "The tag for loan_status_bad_debt is invalid. Received: "));
        }
        case  LAYOUT_LOANSTATUSFRAGMENT: {
          // The whole layout is one GeneralContentView at index 0, so mapBindings yields one
          // useful entry.
          if ("layout/loan_status_fragment_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 1, null, null);
            ContentViewBinding _binding = new ContentViewBinding(bindingComponent, view, (com.pritatec.core.ui.content.GeneralContentView) bindings[0]);
            // -1L sets all 64 dirty bits before invalidateAll; this case uses the setter rather
            // than the field access seen in other mappers.
            _binding.setDirtyFlags(-1L);
            ViewDataBindings.ensureBindingComponentIsNotNull(_binding, UiHelpers.class);
            _binding.getContentView().setTag(null);
            // Binding is attached under R.id.dataBinding after the content view's tag is cleared,
            // so the root stays findable by that key.
            view.setTag(R.id.dataBinding, _binding);
            _binding.invalidateAll();
            return _binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.concat(tag, "The tag for loan_status_fragment is invalid. Received: "));
        }
        case  LAYOUT_LOANSTATUSHEADERITEM: {
          if ("layout/loan_status_header_item_0".equals(tag)) {
            // The index-to-view order is PieChart 1, ConstraintLayout container 0, RecyclerView 2;
            // the casts must follow the constructor's parameter order, not the index order.
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 4, null, PieChartBindingImpl.Companion.getSViewsWithIds());
            PieChartBindingImpl _binding = new PieChartBindingImpl(bindingComponent, view, (com.github.mikephil.charting.charts.PieChart) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
            _binding.setDirtyFlags(-1L);
            ViewDataBindings.ensureBindingComponentIsNotNull(_binding, CountryUtils.class);
            _binding.chartView.setTag(null);
            _binding.container.setTag(null);
            _binding.recyclerView.setTag(null);
            view.setTag(R.id.dataBinding, _binding);
            // invalidateAll comes last so the first rebind sees the views already untagged and the
            // binding attached.
            _binding.invalidateAll();
            return _binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.concat(tag, "The tag for loan_status_header_item is invalid. Received: "));
        }
        case  LAYOUT_LOANSTATUSITEM: {
          if ("layout/loan_status_item_0".equals(tag)) {
            // The ImageView is at index 1 and the two TextViews at 2 and 3; the ConstraintLayout
            // at index 0 is not passed to the constructor but has its tag cleared before
            // setRootTag.
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 5, null, ImageTextBinding.Companion.getSViewsWithIds());
            ImageTextBinding _binding = new ImageTextBinding(bindingComponent, view, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
            ViewDataBindings.ensureBindingComponentIsNotNull(_binding, UiComponents.class);
            _binding.iconView.setTag(null);
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            _binding.firstText.setTag(null);
            _binding.secondText.setTag(null);
            ViewDataBindings.setRootTag(_binding, view);
            _binding.invalidateAll();
            return _binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.concat(tag, "The tag for loan_status_item is invalid. Received: "));
        }
        case  LAYOUT_LOANSTATUSITEMDISABLED: {
          if ("layout/loan_status_item_disabled_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 5, null, TwoTextLayoutBindingImpl.viewIdMap);
            // Two TextViews at 1 and 2 and the ConstraintLayout container at 0; unlike
            // loan_status_item, the container is a binding field, so its tag is cleared through
            // the binding.
            TwoTextLayoutBindingImpl _binding = new TwoTextLayoutBindingImpl(bindingComponent, view, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
            _binding.container.setTag(null);
            _binding.firstText.setTag(null);
            _binding.secondText.setTag(null);
            view.setTag(R.id.dataBinding, _binding);
            _binding.invalidateAll();
            return _binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.concat(tag, "The tag for loan_status_item_disabled is invalid. Received: "));
        }
        case  LAYOUT_LOANSTATUSPAGERFRAGMENT: {
          if ("layout/loan_status_pager_fragment_0".equals(tag)) {
            // ViewPager is index 3, TabLayout 1 and ToolbarLayout 0; no entry at index 2 is passed
            // on.
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 4, null, LoanStatusPagerBindingImpl.Companion.getSViewsWithIds());
            LoanStatusPagerBindingImpl _binding = new LoanStatusPagerBindingImpl(bindingComponent, view, (androidx.viewpager.widget.ViewPager) bindings[3], (com.google.android.material.tabs.TabLayout) bindings[1], (com.pritatec.core.ui.toolbar.ToolbarLayout) bindings[0]);
            _binding.setDirtyFlags(-1L);
            ViewDataBindings.ensureBindingComponentIsNotNull(_binding, ViewBindingAdapters.class);
            // Only the tabs and toolbar tags are cleared; the ViewPager's tag is left as set.
            _binding.tabs.setTag(null);
            _binding.toolbar.setTag(null);
            view.setTag(R.id.dataBinding, _binding);
            _binding.invalidateAll();
            return _binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.concat(tag, "The tag for loan_status_pager_fragment is invalid. Received: "));
        }
        case  LAYOUT_STATSBREAKDOWNFRAGMENT: {
          if ("layout/stats_breakdown_fragment_0".equals(tag)) {
            // Same single GeneralContentView shape as loan_status_fragment, but built as
            // ContentBinding.
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 1, null, null);
            ContentBinding _binding = new ContentBinding(bindingComponent, view, (com.pritatec.core.ui.content.GeneralContentView) bindings[0]);
            ViewDataBindings.ensureBindingComponentIsNotNull(_binding, UiHelpers.class);
            _binding.getContentView().setTag(null);
            view.setTag(R.id.dataBinding, _binding);
            _binding.invalidateAll();
            return _binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.concat(tag, "The tag for stats_breakdown_fragment is invalid. Received: "));
        }
        case  LAYOUT_STATSBREAKDOWNHEADER: {
          if ("layout/stats_breakdown_header_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 5, null, ThreeTextBindingImpl.viewIdMap);
            // The TextViews go in at indices 3, 2, 1 in that order, so the first constructor
            // argument is the last-collected view.
            ThreeTextBindingImpl _binding = new ThreeTextBindingImpl(bindingComponent, view, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
            _binding.firstText.setTag(null);
            _binding.secondText.setTag(null);
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            _binding.thirdText.setTag(null);
            ViewDataBindings.setRootTag(_binding, view);
            _binding.invalidateAll();
            return _binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.concat(tag, "The tag for stats_breakdown_header is invalid. Received: "));
        }
        case  LAYOUT_STATSBREAKDOWNITEM: {
          if ("layout/stats_breakdown_item_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 4, null, null);
            // Indices go in as TextView 2, ProgressBar 3, TextView 1; the views are reached
            // afterwards only through the binding's getters.
            ProgressTextBinding _binding = new ProgressTextBinding(bindingComponent, view, (android.widget.TextView) bindings[2], (android.widget.ProgressBar) bindings[3], (android.widget.TextView) bindings[1]);
            ViewDataBindings.ensureBindingComponentIsNotNull(_binding, WalletComposables.class);
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            _binding.getLabelView().setTag(null);
            _binding.getProgressBar().setTag(null);
            _binding.getValueView().setTag(null);
            ViewDataBindings.setRootTag(_binding, view);
            _binding.invalidateAll();
            return _binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.concat(tag, "The tag for stats_breakdown_item is invalid. Received: "));
        }
        case  LAYOUT_STATSBREAKDOWNPAGERFRAGMENT: {
          if ("layout/stats_breakdown_pager_fragment_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 4, null, StatsBreakdownPagerBindingImpl.Companion.getSViewsWithIds());
            // Same ViewPager 3, TabLayout 1, ToolbarLayout 0 order as loan_status_pager_fragment,
            // attached under R.id.dataBinding.
            StatsBreakdownPagerBindingImpl _binding = new StatsBreakdownPagerBindingImpl(bindingComponent, view, (androidx.viewpager.widget.ViewPager) bindings[3], (com.google.android.material.tabs.TabLayout) bindings[1], (com.pritatec.core.ui.toolbar.ToolbarLayout) bindings[0]);
            ViewDataBindings.ensureBindingComponentIsNotNull(_binding, ViewBindingAdapters.class);
            _binding.tabs.setTag(null);
            _binding.toolbar.setTag(null);
            view.setTag(R.id.dataBinding, _binding);
            _binding.invalidateAll();
            return _binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.concat(tag, "The tag for stats_breakdown_pager_fragment is invalid. Received: "));
        }
      }
    }
    // Reached only for unregistered layout ids, since every registered constant has a case that
    // returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before the table is consulted, so views[0] below always exists.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; with a tag present the method still returns null, as
      // no multi-root layout is built here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; every other id maps to null.
        return localId == 0 ? "_all" : null;
    }
}
