/*
 * Turns an inflated view and a layout key into the binding object for one of three layouts, and
 * names the other modules' mappers that the data binding runtime also consults. The single-view
 * getDataBinder first translates the key through layoutIds, then checks the root view's tag
 * against the expected layout tag before building the binding. Keys not in the table yield null.
 * The view-array overload only checks the first view's tag and never builds a binding.
 */
package com.pritatec.garsavex;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;

import app.garsavex.GeneralErrorBinding;
import app.garsavex.GarsavexLandingBindingImpl;
import app.garsavex.GarsavexRequestPermissionBindingImpl;

import com.pritatec.core.ui.error.GeneralErrorView;

import app.ui.common.OfferComposablesKt;

import runtime.HashCombiner;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout key accepted by getDataBinder to a local case number from 1 to 3; it is
   * filled once in the static block and read by both getDataBinder overloads.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(2131558895, 1);
    layoutIds.put(2131558896, 2);
    layoutIds.put(2131558897, 3);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call creates fresh mapper instances; the capacity of 7 matches the seven mappers added
    // below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.finance.locale.DataBinderMapperImpl());
    result.add(new com.pritatec.analytics.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unknown layoutId such as 42 gives 0,
    // fails the > 0 test and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root is required for every known layout; a missing tag is an error rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/garsavex_fragment_0".equals(tag)) {
            // Map the layout's views and set up the binding in place
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 3, null, null);
            // mapBindings filled three slots: index 0 is the root FrameLayout, 1 the ProgressBar
            // and 2 the GeneralErrorView, so these casts depend on that layout's structure.
            GeneralErrorView errorView = (GeneralErrorView) bindings[2];
            ProgressBar progressBar = (ProgressBar) bindings[1];
            // GeneralErrorBinding is this layout's binding; it starts with everything to rebind.
            GeneralErrorBinding binding = new GeneralErrorBinding(component, view, errorView, progressBar);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, OfferComposablesKt.class);
            // The tags are cleared only after the binding has been constructed with these views,
            // and before setRootTag marks the root as belonging to this binding.
            errorView.setTag(null);
            progressBar.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // A known key whose root carries any other tag is rejected with IllegalArgumentException
          // instead of falling back to null.
          throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for garsavex_fragment is invalid. Received: "));
        }
        case  2: {
          if ("layout/garsavex_landing_fragment_0".equals(tag)) {
            return new GarsavexLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for garsavex_landing_fragment is invalid. Received: "));
        }
        case  3: {
          if ("layout/garsavex_request_permission_fragment_0".equals(tag)) {
            return new GarsavexRequestPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for garsavex_request_permission_fragment is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table lookup; otherwise only views[0] is checked, and
    // even a known key ends in null.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; any other id, such as 5, maps to null.
        return localId == 0 ? "_all" : null;
    }
}
