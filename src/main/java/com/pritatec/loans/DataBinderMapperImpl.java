/*
 * Data-binding mapper for the loans module: a static table maps four layout ids to the indices 1
 * to 4. getDataBinder uses that index and the root view's tag string to pick the binding class. A
 * tag that does not match the expected layout name raises IllegalArgumentException, and a
 * registered layout whose view has no tag raises RuntimeException. Unregistered ids return null,
 * and collectDependencies lists the fifteen other mappers this one depends on.
 */
package com.pritatec.loans;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;

import java.util.ArrayList;
import java.util.List;

import ui.binding.counter.ChangeLoansPriorityBinding;
import ui.binding.counter.CountBinding;
import ui.binding.counter.LoansReturnsDetailsBindingImpl;
import ui.binding.counter.ReturnsSummaryBinding;

import runtime.HashCombiner;

public class DataBinderMapperImpl extends DataBinderMapper {
   public static final SparseIntArray layoutIds;

   static {
      // Initial capacity 4 matches the four entries put below. Indices start at 1 because
      // SparseIntArray.get returns 0 for a missing key, which the lookup treats as unregistered.
      SparseIntArray ids = new SparseIntArray(4);
      layoutIds = ids;
      ids.put(2131558483, 1);
      layoutIds.put(2131558484, 2);
      layoutIds.put(2131558485, 3);
      layoutIds.put(2131558628, 4);
   }

   public List<DataBinderMapper> collectDependencies() {
      ArrayList dependencies = new ArrayList(15);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.analytics.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.config.remote.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.core.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.core.ui.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.data.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.data.changes.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.docs.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.invest.stats.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.invest.strategy.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.problem.payments.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.suitability.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.theme.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.web.pages.DataBinderMapperImpl());
      return dependencies;
   }

   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // The parameter is reused: from here it holds the table index, not the layout id, so 0 means
      // the layout is not handled here.
      layoutId = layoutIds.get(layoutId);
      if (layoutId > 0) {
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         // Index to binding: 1 ReturnsSummaryBinding, 2 ChangeLoansPriorityBinding, 3 CountBinding
         // built in place, 4 LoansReturnsDetailsBindingImpl; any other index falls through to
         // null.
         if (layoutId != 1) {
            if (layoutId != 2) {
               if (layoutId == 3) {
                  if ("layout/change_loans_priority_pritatec_item_0".equals(tag)) {
                     // Collects three views from the hierarchy; position 0 is the ConstraintLayout
                     // and positions 1 and 2 are the text views, which the constructor takes in
                     // the order 2 then 1.
                     Object[] bindings = ViewDataBindings.mapBindings(component, view, 3, null, null);
                     TextView firstTextView = (TextView) bindings[2];
                     ConstraintLayout layout = (ConstraintLayout) bindings[0];
                     TextView secondTextView = (TextView) bindings[1];
                     CountBinding binding = new CountBinding(component, view, firstTextView, secondTextView, layout);
                     // -1L sets every dirty bit, so the first refresh covers all bound values.
                     binding.dirtyFlags = -1L;
                     // Tags are cleared only on the three child views; the root view instead
                     // receives the binding itself on the next tag call.
                     firstTextView.setTag(null);
                     secondTextView.setTag(null);
                     layout.setTag(null);
                     // Root tag that links the view to its binding.
                     view.setTag(R.id.dataBinding, binding);
                     binding.invalidateAll();
                     return binding;
                  }

                  // The rejected tag is combined with this text by HashCombiner.prefixed and
                  // thrown as the message; this happens when the index matched but the tag names a
                  // different layout.
                  tag = HashCombiner.prefixed(tag, "The tag for change_loans_priority_pritatec_item is invalid. Received: ");
                  throw new IllegalArgumentException((String) tag);
               }

               if (layoutId == 4) {
                  if ("layout/loans_returns_details_fragment_0".equals(tag)) {
                     // Unlike index 3, this binding and those for indices 1 and 2 are set up
                     // entirely by their own constructors.
                     return new LoansReturnsDetailsBindingImpl(component, view);
                  }

                  tag = HashCombiner.prefixed(tag, "The tag for loans_returns_details_fragment is invalid. Received: ");
                  throw new IllegalArgumentException((String) tag);
               }
            } else {
               if ("layout/change_loans_priority_fragment_0".equals(tag)) {
                  return new ChangeLoansPriorityBinding(component, view);
               }

               tag = HashCombiner.prefixed(tag, "The tag for change_loans_priority_fragment is invalid. Received: ");
               throw new IllegalArgumentException((String) tag);
            }
         } else {
            // Index 1 is checked against the change_loans_priority_custom_item tag and answered
            // with ReturnsSummaryBinding.
            if ("layout/change_loans_priority_custom_item_0".equals(tag)) {
               return new ReturnsSummaryBinding(component, view);
            }

            tag = HashCombiner.prefixed(tag, "The tag for change_loans_priority_custom_item is invalid. Received: ");
            throw new IllegalArgumentException((String) tag);
         }
      }

      return null;
   }

   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Only the first view's tag is checked; once past that check this variant returns null, even
      // for a registered layout.
      if (views.length != 0 && layoutIds.get(layoutId) > 0) {
         if (views[0].getTag() == null) {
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
        // Id 0 maps to "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
