/*
 * Turns inflated views of two layouts into their binding objects. A static table maps each
 * R.layout id to a local constant, and getDataBinder switches on that constant. It then requires
 * the root's plain tag to equal the layout's exact tag string and builds the binding from the
 * views that ViewDataBindings.mapBindings collects. Finally it clears those views' plain tags,
 * attaches the binding to the root and calls invalidateAll. collectDependencies lists the mappers
 * of six other modules.
 */
package com.pritatec.info;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;

import app.ui.common.BindingAdapters;
import app.ui.databinding.LinkTextDataBinding;
import app.ui.databinding.ToolbarDataBinding;
import app.bonds.ui.BondUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_INFOFRAGMENT = 1;

  private static final int LAYOUT_INFOITEM = 2;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not registered here and null is returned.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.info_fragment, LAYOUT_INFOFRAGMENT);
    layoutIds.put(R.layout.info_item, LAYOUT_INFOITEM);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.link.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout whose root has no plain tag fails with RuntimeException before any tag
      // text is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INFOFRAGMENT: {
          // Exact match only: "layout/info_fragment_1" or any other non-null tag reaches the
          // IllegalArgumentException below.
          if ("layout/info_fragment_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 2, null, ToolbarDataBinding.sViewsWithIds);
            // Index 1 is cast to RecyclerView and index 0 to ToolbarLayout, matching the
            // constructor's parameter order.
            ToolbarDataBinding _binding = new ToolbarDataBinding(bindingComponent, view, (androidx.recyclerview.widget.RecyclerView) bindings[1], (com.pritatec.core.ui.toolbar.ToolbarLayout) bindings[0]);
            // -1L sets all 64 dirty bits before the first rebind.
            _binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(_binding, BindingAdapters.class);
            _binding.toolbar.setTag(null);
            // Stores the binding under R.id.dataBinding directly, whereas info_item attaches it
            // with ViewDataBindings.setRootTag.
            view.setTag(R.id.dataBinding, _binding);
            _binding.invalidateAll();
            return _binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.concat(tag, "The tag for info_fragment is invalid. Received: "));
        }
        case  LAYOUT_INFOITEM: {
          if ("layout/info_item_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 3, null, null);
            LinkTextDataBinding _binding = new LinkTextDataBinding(bindingComponent, view, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
            _binding.mDirtyFlags = -1L;
            // Runs before any plain tags are cleared; afterwards the ConstraintLayout at index 0
            // and both text views lose their tags.
            ViewDataBindings.ensureBindingComponentIsNotNull(_binding, BondUtils.class);
            ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
            _binding.linkTextView.setTag(null);
            _binding.valueTextView.setTag(null);
            ViewDataBindings.setRootTag(_binding, view);
            _binding.invalidateAll();
            return _binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.concat(tag, "The tag for info_item is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked, and null is returned for every input even when the tag is
      // present.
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
        return localId == 0 ? "_all" : null;
    }
}
