/*
 * Creates the generated data-binding objects for this module's five layouts. A static table turns
 * each layout resource id into a case number from 1 to 5. getDataBinder looks the id up, requires
 * the root view's tag to be the exact string for that case, maps the tagged children with
 * ViewDataBindings.mapBindings and builds the matching binding class. collectDependencies supplies
 * the library's mapper and three other modules' mappers.
 */
package com.pritatec.countries;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.AppUiHelpers;
import app.ui.common.UiComponents;

import app.ui.databinding3.CountryItemBinding;
import app.ui.databinding3.CountryPickerBinding;
import app.ui.databinding3.CountrySelectBinding;
import app.ui.databinding3.PhoneCountryItemBinding;
import app.ui.databinding3.PhoneCountryListBinding;

import com.pritatec.core.ui.toolbar.ToolbarLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids, and values are the case numbers of the switch in
     * getDataBinder. SparseIntArray.get returns 0 for an absent key, which is why only values
     * above 0 count as known. The five entries must stay in step with cases 1 to 5.
     */
    public static final SparseIntArray layoutIdsByViewId = new SparseIntArray(5);

    static {
        layoutIdsByViewId.put(R.layout.country_input_view, 1);
        layoutIdsByViewId.put(R.layout.country_pick_fragment, 2);
        layoutIdsByViewId.put(R.layout.country_pick_item, 3);
        layoutIdsByViewId.put(R.layout.select_country_with_phone_fragment, 4);
        layoutIdsByViewId.put(R.layout.select_country_with_phone_item, 5);
    }

    @Override
    public final List collectDependencies() {
        // Capacity 4 matches the four mappers added: the library's base adapters and three other
        // modules' generated mappers.
        ArrayList mappers = new ArrayList(4);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.pritatec.core.DataBinderMapperImpl());
        mappers.add(new com.pritatec.data.DataBinderMapperImpl());
        mappers.add(new com.pritatec.theme.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, final int layoutId) {
        // A layout outside the table yields 0 here and falls through to the final null.
        int localizedLayoutId = layoutIdsByViewId.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root's tag names the layout. A null tag throws RuntimeException, and a tag that
            // differs from the case's expected string throws IllegalArgumentException quoting the
            // tag received.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                Object[] bindings;
                switch(localizedLayoutId) {
                    // Case 1 passes the root straight to the binding constructor. This mapper does
                    // no child mapping, dirty marking or tag clearing for it.
                    case 1:
                        if ("layout/country_input_view_0".equals(tag)) {
                            return new CountryItemBinding(component, view);
                        }

                        throw new IllegalArgumentException("The tag for country_input_view is invalid. Received: " + tag);
                    case 2:
                        if ("layout/country_pick_fragment_0".equals(tag)) {
                            // Three slots are filled from tagged children, with no include layouts
                            // and no view-id list. Slots 0 to 2 hold the toolbar, search field and
                            // list, in that order.
                            bindings = ViewDataBindings.mapBindings(component, view, 3, null, null);
                            // The binding clears the mapped views' tags, stores itself on the root
                            // and marks everything dirty in its constructor.
                            CountryPickerBinding countryPickBinding = new CountryPickerBinding(component, view, (ToolbarLayout)bindings[0], (EditText)bindings[1], (RecyclerView)bindings[2]);
                            ViewDataBindings.ensureBindingComponentIsNotNull(countryPickBinding, AppUiHelpers.class);
                            return countryPickBinding;
                        }

                        throw new IllegalArgumentException("The tag for country_pick_fragment is invalid. Received: " + tag);
                    case 3:
                        if ("layout/country_pick_item_0".equals(tag)) {
                            // Five slots, plus the binding's own view-id list, so children found
                            // by id also land in slots. The constructor takes slot 3 first and
                            // then slots 0, 1 and 2, so argument order differs from slot order.
                            bindings = ViewDataBindings.mapBindings(component, view, 5, null, CountrySelectBinding.Companion.getViewIds());
                            ImageView arg = (ImageView)bindings[3];
                            ConstraintLayout arg1 = (ConstraintLayout)bindings[0];
                            ImageView arg2 = (ImageView)bindings[1];
                            TextView arg3 = (TextView)bindings[2];
                            View arg4 = (View)bindings[4];
                            CountrySelectBinding countryItemBinding = new CountrySelectBinding(component, view, arg, arg1, arg2, arg3);
                            // -1L sets every bit of the dirty mask, so the first binding pass
                            // treats every expression as changed. invalidateAll below then
                            // requests that pass.
                            countryItemBinding.setMDirtyFlags(-1L);
                            ViewDataBindings.ensureBindingComponentIsNotNull(countryItemBinding, UiComponents.class);
                            // Each mapped child's tag is cleared only after mapBindings has read
                            // it. The root keeps its layout tag and instead gets the binding
                            // stored under R.id.dataBinding.
                            arg.setTag((Object)null);
                            arg1.setTag((Object)null);
                            arg2.setTag((Object)null);
                            arg3.setTag((Object)null);
                            view.setTag(R.id.dataBinding, countryItemBinding);
                            countryItemBinding.invalidateAll();
                            return countryItemBinding;
                        }

                        throw new IllegalArgumentException("The tag for country_pick_item is invalid. Received: " + tag);
                    case 4:
                        if ("layout/select_country_with_phone_fragment_0".equals(tag)) {
                            // Four slots with the binding's view-id list. The constructor takes
                            // slots 2, 1 and 0: list, search field, toolbar.
                            bindings = ViewDataBindings.mapBindings(component, view, 4, null, PhoneCountryListBinding.Companion.getViewIds());
                            PhoneCountryListBinding phoneListBinding = new PhoneCountryListBinding(component, view, (RecyclerView)bindings[2], (EditText)bindings[1], (ToolbarLayout)bindings[0]);
                            phoneListBinding.setMDirtyFlags(-1L);
                            ViewDataBindings.ensureBindingComponentIsNotNull(phoneListBinding, AppUiHelpers.class);
                            phoneListBinding.recyclerView.setTag((Object)null);
                            phoneListBinding.searchInput.setTag((Object)null);
                            phoneListBinding.toolbarLayout.setTag((Object)null);
                            view.setTag(R.id.dataBinding, phoneListBinding);
                            phoneListBinding.invalidateAll();
                            return phoneListBinding;
                        }

                        throw new IllegalArgumentException("The tag for select_country_with_phone_fragment is invalid. Received: " + tag);
                    case 5:
                        if ("layout/select_country_with_phone_item_0".equals(tag)) {
                            // Five slots and no view-id list, so only tagged children are found.
                            // The constructor takes slots 4, 3, 0, 1 and 2, in that order.
                            bindings = ViewDataBindings.mapBindings(component, view, 5, null, null);
                            PhoneCountryItemBinding phoneItemBinding = new PhoneCountryItemBinding(component, view, (ImageView)bindings[4], (TextView)bindings[3], (ConstraintLayout)bindings[0], (ImageView)bindings[1], (TextView)bindings[2]);
                            phoneItemBinding.setMDirtyFlags(-1L);
                            ViewDataBindings.ensureBindingComponentIsNotNull(phoneItemBinding, UiComponents.class);
                            phoneItemBinding.getCheckView().setTag((Object)null);
                            phoneItemBinding.getCallingCodeView().setTag((Object)null);
                            phoneItemBinding.getItemLayout().setTag((Object)null);
                            phoneItemBinding.getFlagView().setTag((Object)null);
                            phoneItemBinding.getNameView().setTag((Object)null);
                            view.setTag(R.id.dataBinding, phoneItemBinding);
                            phoneItemBinding.invalidateAll();
                            return phoneItemBinding;
                        }

                        throw new IllegalArgumentException("The tag for select_country_with_phone_item is invalid. Received: " + tag);
                }
            }
        }

        // Reached when layoutId has no table entry, or when its number matches no case. Cases 1 to
        // 5 each either return a binding or throw.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, final int layoutId) {
        // Every path returns null. An empty array returns at once, and for a known layout the
        // first root's tag is only checked, throwing if it is null.
        if (views.length != 0) {
            int localizedLayoutId = layoutIdsByViewId.get(layoutId);
            if (localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
            return null;
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; any other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
