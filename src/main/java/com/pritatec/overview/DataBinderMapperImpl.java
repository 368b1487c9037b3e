/*
 * Turns this module's account statement and date selection layouts into their data binding
 * objects. A layout resource id maps to cases 1 to 8 through layoutIdToCode, and the root tag must
 * equal "layout/<name>_0". Most cases then assemble the binding from the views that mapBindings
 * collects, while the two fragment layouts build it from the root alone. Ids outside the table
 * return null, so the 32 mappers from collectDependencies can be asked. The View[] overload checks
 * the tag but creates no binding for any layout.
 */
package com.pritatec.overview;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;

import com.pritatec.core.ui.content.GeneralContentView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

import app.ui.common.AppUiHelpers;
import app.ui.common.BindingAdapters;
import app.ui.common.OfferComposablesKt;

import java.util.ArrayList;
import java.util.List;

import app.statement.binding.AccountStatementEmptyItemBinding;
import app.statement.binding.AccountStatementFiltersBinding;
import app.statement.binding.AccountStatementFilterItemBinding;
import app.statement.binding.AccountStatementBinding;
import app.statement.binding.AccountStatementHeaderItemBinding;
import app.statement.binding.SupportEmailBinding;
import app.statement.binding.StatementSelectDateBinding;
import app.statement.binding.CurrencyStatementItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local case numbers used below
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(8);

  static {
    // Numbering starts at 1 to keep clear of 0, the value SparseIntArray.get gives for a layout id
    // that was never put here.
    layoutIdToCode.put(R.layout.account_statement_empty_item, 1);

    layoutIdToCode.put(R.layout.account_statement_filter_fragment, 2);

    layoutIdToCode.put(R.layout.account_statement_filter_item, 3);

    layoutIdToCode.put(R.layout.account_statement_fragment, 4);

    layoutIdToCode.put(R.layout.account_statement_header_item, 5);

    layoutIdToCode.put(R.layout.account_statement_waiting_list_item, 6);

    layoutIdToCode.put(R.layout.select_date_fragment, 7);

    layoutIdToCode.put(R.layout.select_date_item, 8);
  }

  /**
   * Lists 32 module mappers, including com.pritatec.notifications, that can answer for layouts
   * this class returns null for; the initial capacity of 32 matches the entry count, and a new
   * list is built on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(32);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.analytics.DataBinderMapperImpl());
    result.add(new com.pritatec.bonds.DataBinderMapperImpl());
    result.add(new com.pritatec.config.remote.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.data.changes.DataBinderMapperImpl());
    result.add(new com.pritatec.estate.DataBinderMapperImpl());
    result.add(new com.pritatec.etfs.DataBinderMapperImpl());
    result.add(new com.pritatec.faq.DataBinderMapperImpl());
    result.add(new com.pritatec.info.DataBinderMapperImpl());
    result.add(new com.pritatec.invest.stats.DataBinderMapperImpl());
    result.add(new com.pritatec.invest.strategy.DataBinderMapperImpl());
    result.add(new com.pritatec.loans.DataBinderMapperImpl());
    result.add(new com.pritatec.logout.DataBinderMapperImpl());
    result.add(new com.pritatec.money.DataBinderMapperImpl());
    result.add(new com.pritatec.money.keep.available.DataBinderMapperImpl());
    result.add(new com.pritatec.notifications.DataBinderMapperImpl());
    result.add(new com.pritatec.problem.payments.DataBinderMapperImpl());
    result.add(new com.pritatec.product.config.DataBinderMapperImpl());
    result.add(new com.pritatec.push.notifications.DataBinderMapperImpl());
    result.add(new com.pritatec.raf.DataBinderMapperImpl());
    result.add(new com.pritatec.recap.DataBinderMapperImpl());
    result.add(new com.pritatec.smart.cash.DataBinderMapperImpl());
    result.add(new com.pritatec.suitability.DataBinderMapperImpl());
    result.add(new com.pritatec.survey.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
    result.add(new com.pritatec.garsavex.DataBinderMapperImpl());
    result.add(new com.pritatec.verification.flow.DataBinderMapperImpl());
    result.add(new com.pritatec.web.pages.DataBinderMapperImpl());
    return result;
  }

  /**
   * Known layouts with an untagged or mismatched root throw, unknown ids return null, and every
   * other call returns a binding with all dirty flags set and its views' tags cleared.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.select_date_item gives 8, while an id from another module gives 0 and
    // reaches the null return at the end.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/account_statement_empty_item_0".equals(tag)) {
            // Two slots: slot 0 is the ConstraintLayout root and slot 1 is the message text, the
            // only view the constructor takes.
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 2, null,
                AccountStatementEmptyItemBinding.viewsWithIds);
            TextView messageText = (TextView) bindings[1];
            AccountStatementEmptyItemBinding binding = new AccountStatementEmptyItemBinding(bindingComponent, view, messageText);
            // Mark every binding as dirty so the first pass binds all views
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // This case tags the root through ViewDataBindings.setRootTag rather than
            // R.id.dataBinding, and makes no component check before it.
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for account_statement_empty_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/account_statement_filter_fragment_0".equals(tag)) {
            // No views are mapped or cleared in this case; the constructor gets only the component
            // and the root.
            return new AccountStatementFiltersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for account_statement_filter_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/account_statement_filter_item_0".equals(tag)) {
            // Four slots with no id table: slot 0 is the ConstraintLayout container, and slots 1
            // to 3 hold the title, the checkbox and the divider.
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 4, null, null);
            CheckBox checkBox = (CheckBox) bindings[2];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            View divider = (View) bindings[3];
            AccountStatementFilterItemBinding binding = new AccountStatementFilterItemBinding(bindingComponent, view,
                checkBox, container, titleText, divider);
            // This binding exposes its flags as mDirtyFlags; -1L sets all 64 bits, so every
            // expression counts as changed on the first rebind.
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, OfferComposablesKt.class);
            checkBox.setTag(null);
            container.setTag(null);
            titleText.setTag(null);
            divider.setTag(null);
            // Keeping the binding under R.id.dataBinding on the root lets a later lookup from this
            // view find the same instance.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for account_statement_filter_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/account_statement_fragment_0".equals(tag)) {
            // Built from the root alone, like the filter fragment in case 2.
            return new AccountStatementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for account_statement_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/account_statement_header_item_0".equals(tag)) {
            // Two slots, the FrameLayout root in slot 0 and the title in slot 1; like case 1, this
            // case makes no component check before clearing tags.
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 2, null, null);
            FrameLayout container = (FrameLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            AccountStatementHeaderItemBinding binding = new AccountStatementHeaderItemBinding(bindingComponent, view,
                container, titleText);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.titleText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for account_statement_header_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/account_statement_waiting_list_item_0".equals(tag)) {
            // Three slots are mapped with the SupportEmailBinding.viewIds table; the constructor
            // takes the container and the message text, and only those two have their tags
            // cleared.
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 3, null,
                SupportEmailBinding.viewIds);
            LinearLayout container = (LinearLayout) bindings[0];
            TextView messageText = (TextView) bindings[1];
            ImageView icon = (ImageView) bindings[2];
            SupportEmailBinding binding = new SupportEmailBinding(bindingComponent, view, container, messageText);
            binding.setDirtyFlags(-1L);
            // The class named in the component check varies by layout: AppUiHelpers here and in
            // case 8, BindingAdapters in case 7, OfferComposablesKt in case 3.
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, AppUiHelpers.class);
            container.setTag(null);
            messageText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for account_statement_waiting_list_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/select_date_fragment_0".equals(tag)) {
            // Slot 0 holds the ToolbarLayout and slot 1 the GeneralContentView, while the
            // constructor takes the content view first.
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 2, null, null);
            GeneralContentView contentView = (GeneralContentView) bindings[1];
            ToolbarLayout toolbarLayout = (ToolbarLayout) bindings[0];
            StatementSelectDateBinding binding = new StatementSelectDateBinding(bindingComponent, view, contentView,
                toolbarLayout);
            binding.setDirtyFlags(-1L);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, BindingAdapters.class);
            contentView.setTag(null);
            toolbarLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for select_date_fragment is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/select_date_item_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 3, null, null);
            ImageView icon = (ImageView) bindings[2];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            // Arguments run icon, title, container, which is slots 2, 1 and 0 in that order.
            CurrencyStatementItemBinding binding = new CurrencyStatementItemBinding(bindingComponent, view, icon,
                titleText, container);
            binding.setDirtyFlags(-1L);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, AppUiHelpers.class);
            icon.setTag(null);
            titleText.setTag(null);
            container.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for select_date_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIdToCode; every known id above either returns a
    // binding or throws.
    return null;
  }

  /**
   * No layout has a case for several roots: a known layout whose first view is untagged throws,
   * and every other path returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null at once, before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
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

    /**
     * Id 0 maps to "_all", data binding's id for all properties; every other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
