/*
 * Data binding mapper whose own layout table starts empty. collectDependencies returns three other
 * mappers for lookups to go through. Neither getDataBinder overload ever returns a binding: each
 * returns null, or throws when a layout listed in layoutIds comes with an untagged view.
 */
package com.pritatec.analytics;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List collectDependencies() {
    // The capacity matches the three mappers added below.
    final ArrayList result = new ArrayList(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.finance.locale.DataBinderMapperImpl());
    result.add(new com.pritatec.braze.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any id not in layoutIds exits here
    // without touching the view.
    if (layoutIds.get(layoutId) <= 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Tested first so that view[0] is never read from an empty array.
    if (view.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId) <= 0) {
      return null;
    }
    Object tag = view[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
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
        // Only id 0 has a name; every other id maps to null.
        return localId == 0 ? "_all" : null;
    }
}
