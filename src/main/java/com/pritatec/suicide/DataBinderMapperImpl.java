/*
 * Resolves data-binding classes for this module's one layout and lists the mappers of four other
 * modules alongside it. A layout resource id is first translated through layoutIdMap to a local
 * number. Only a known number together with the matching view tag produces a binding. The
 * multi-view lookup never returns a binding, and only BR id 0 has a name.
 */
package com.pritatec.suicide;

import databinding.DropDownCountryFragmentBinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds one entry, mapping suicide_activity to local number 1.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.suicide_activity, 1);
  }

  @Override
  public List collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.config.remote.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so the > 0 test sends any other layout
    // straight to the null result.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the tag "layout/suicide_activity_0" is accepted. Any other non-null tag throws
          // IllegalArgumentException, and a null tag has already thrown RuntimeException.
          if ("layout/suicide_activity_0".equals(tag)) {
            return new DropDownCountryFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for suicide_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout returns null here, once the tag check has
      // passed without throwing.
      switch(localizedLayoutId) {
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
        // Id 0 is named "_all". Every other id yields null.
        return localId == 0 ? "_all" : null;
    }
}
