/*
 * Mapper for a module that binds no layouts itself. layoutIds has no entries, so a lookup never
 * yields a local index above 0 and both getDataBinder methods return null without building
 * anything. collectDependencies returns new instances of nine other mappers, covering the modules
 * whose bindings this one relies on.
 */
package com.pritatec.product.invest;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * No entries are ever put, so every get returns 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 equals the number of mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.data.changes.DataBinderMapperImpl());
    result.add(new com.pritatec.image.loader.DataBinderMapperImpl());
    result.add(new com.pritatec.link.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With layoutIds empty, this test is false for every id, so the tag check is not reached.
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
    // Guards the views[0] access below for an empty array.
    if (views.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId) > 0) {
      // Only the first view's tag is checked; no binding is built from the array.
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
        // Only id 0 has a name, "_all"; other ids give null.
        return localId == 0 ? "_all" : null;
    }
}
