/*
 * Maps data-binding layouts for this module and points the binding runtime at seventeen other
 * mappers whose layouts it also serves. Its own layout table is empty, so every lookup through it
 * falls through: both getDataBinder overloads return null, getLayoutId returns 0, and only BR id 0
 * has a name.
 */
package com.pritatec.bonds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity 17 matches the seventeen mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.analytics.DataBinderMapperImpl());
    result.add(new com.pritatec.config.remote.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.data.changes.DataBinderMapperImpl());
    result.add(new com.pritatec.docs.DataBinderMapperImpl());
    result.add(new com.pritatec.image.loader.DataBinderMapperImpl());
    result.add(new com.pritatec.lei.DataBinderMapperImpl());
    result.add(new com.pritatec.link.DataBinderMapperImpl());
    result.add(new com.pritatec.money.DataBinderMapperImpl());
    result.add(new com.pritatec.product.config.DataBinderMapperImpl());
    result.add(new com.pritatec.product.invest.DataBinderMapperImpl());
    result.add(new com.pritatec.suitability.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a layout id to a positive local id; get returns 0 for any key not present, which the
   * binders treat as unknown.
   */
  public static final SparseIntArray layoutIds;

  static {
    // Built with no entries, so every layoutIds.get call yields 0.
    SparseIntArray tempLayouts = new SparseIntArray(0);
    layoutIds = tempLayouts;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the empty table this is 0, so the tag check is skipped and null is returned for any
    // layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to inspect, so it returns null at once.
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
        // Id 0 is named "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
