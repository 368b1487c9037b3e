/*
 * Data binding mapper for a module with no layouts of its own. layoutIds is empty, so both
 * getDataBinder methods skip their tag checks and return null. The mappers listed in
 * collectDependencies are the ones this module names for bindings it does not build itself.
 */
package com.pritatec.product.config;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns SparseIntArray's default 0 for every id and the "> 0" checks below never
   * pass.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four mappers added.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only ids found in layoutIds lead to the tag check; a null tag then throws RuntimeException.
    if (layoutIds.get(layoutId) > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns early so views[0] is never read on an empty array.
    if (views.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId) > 0) {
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
        // Id 0 maps to "_all"; this mapper names no other id and returns null for it.
        return localId == 0 ? "_all" : null;
    }
}
