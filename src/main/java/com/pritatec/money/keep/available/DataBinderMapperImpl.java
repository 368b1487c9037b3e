/*
 * Resolves a layout resource id to a generated binding for the one layout this module registers,
 * and names the other mappers the data binding runtime should also consult. Each lookup first
 * turns the layout id into a local code through layoutIdToCode. A code of 0 means the layout
 * belongs elsewhere, and null is returned. A known layout whose root view has no tag, or the wrong
 * tag, throws instead of returning a binding.
 */
package com.pritatec.money.keep.available;

import androidx.databinding.DataBindingComponent;
import app.ui.keepavailable.KeepAvailableBinding;
import runtime.HashCombiner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local code for keep_available_fragment; it must stay above 0, because getDataBinder reads 0 as
   * an unregistered layout.
   */
  private static final int LAYOUT_KEEPAVAILABLEFRAGMENT = 1;

  public static final SparseIntArray layoutIdToCode = new SparseIntArray(1);

  static {
    layoutIdToCode.put(R.layout.keep_available_fragment, LAYOUT_KEEPAVAILABLEFRAGMENT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.data.changes.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so a layout id from another module skips
    // straight to the null return.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_KEEPAVAILABLEFRAGMENT: {
            // Only the tag variant ending in _0 is accepted; any other tag for this layout throws
            // below.
            if ("layout/keep_available_fragment_0".equals(tag)) {
              return new KeepAvailableBinding(component, view);
            }
            throw new IllegalArgumentException(HashCombiner.formatMessage(tag, "The tag for keep_available_fragment is invalid. Received: "));
          }
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of range.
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

    @Override
    public String convertBrIdToString(int localId) {
        // BR id 0 maps to _all; every other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
