/*
 * Resolves data binding classes for this module's layouts. A layout resource id is first
 * translated through layoutIds to a local index from 1 to 5. getDataBinder then compares the root
 * view's tag with the expected layout tag using equals, returns the matching binding, and throws
 * if the tag differs. Ids missing from the table yield null. collectDependencies supplies thirteen
 * other mappers alongside this one.
 */
package com.pritatec.signup;

import app.signup.binding.EnterEmailFragmentBinding;
import app.signup.binding.InputFieldBinding;
import app.signup.binding.PersonalInfoBindingImpl;
import app.signup.binding.SignupLegalBinding;
import app.signup.binding.ValidatedInputBinding;
import app.ui.common.OfferComposablesKt;
import runtime.HashCombiner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, and 0 is never used as an index, so 0 means
     * the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(2131558567, 1);
        layoutIds.put(2131558716, 2);
        layoutIds.put(2131558813, 3);
        layoutIds.put(2131558899, 4);
        layoutIds.put(2131558903, 5);
    }

    @Override
    public final List collectDependencies() {
        // The capacity of 13 matches the number of mappers added below.
        ArrayList list = new ArrayList(13);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.finance.locale.DataBinderMapperImpl());
        list.add(new com.pritatec.analytics.DataBinderMapperImpl());
        list.add(new com.pritatec.config.remote.DataBinderMapperImpl());
        list.add(new com.pritatec.core.DataBinderMapperImpl());
        list.add(new com.pritatec.core.ui.DataBinderMapperImpl());
        list.add(new com.pritatec.countries.DataBinderMapperImpl());
        list.add(new com.pritatec.data.DataBinderMapperImpl());
        list.add(new com.pritatec.docs.DataBinderMapperImpl());
        list.add(new com.pritatec.info.DataBinderMapperImpl());
        list.add(new com.pritatec.link.DataBinderMapperImpl());
        list.add(new com.pritatec.theme.DataBinderMapperImpl());
        list.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, an id absent from layoutIds gives 0, skips the block and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Every layout handled here must carry a tag; a null tag throws before any case is
            // tried.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with its layout's expected string. When they differ it
            // throws IllegalArgumentException, with the received tag in the message.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/enter_email_fragment_0".equals(tag)) {
                        return new EnterEmailFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for enter_email_fragment is invalid. Received: "));
                }
                case 2: {
                    if ("layout/personal_info_fragment_0".equals(tag)) {
                        return new PersonalInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for personal_info_fragment is invalid. Received: "));
                }
                case 3: {
                    if ("layout/signup_legal_fragment_0".equals(tag)) {
                        return new SignupLegalBinding(component, view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for signup_legal_fragment is invalid. Received: "));
                }
                case 4: {
                    if ("layout/view_create_password_0".equals(tag)) {
                        // view_create_password is built from a view array because it is the only
                        // layout here that the several-roots getDataBinder also handles.
                        return new InputFieldBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for view_create_password is invalid. Received: "));
                }
                case 5: {
                    if ("layout/view_promo_code_0".equals(tag)) {
                        // The array from mapBindings is indexed 0 to 4, and each slot is cast to a fixed
                        // view type, so these indexes and the layout must change together.
                        Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, null);
                        ImageView iconView = (ImageView) bindings[1];
                        TextInputEditText inputEdit = (TextInputEditText) bindings[4];
                        TextInputLayout inputLayout = (TextInputLayout) bindings[3];
                        Button submitButton = (Button) bindings[2];
                        // The binding writes the typed code back to the promo code state itself (its inputText listener).
                        ValidatedInputBinding binding = new ValidatedInputBinding(component, view, iconView, inputEdit, inputLayout, submitButton);
                        // -1L sets every bit of the dirty flags, marking all of the binding's
                        // fields as changed.
                        binding.mDirtyFlags = -1L;
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, OfferComposablesKt.class);
                        iconView.setTag(null);
                        inputEdit.setTag(null);
                        inputLayout.setTag(null);
                        ((FrameLayout) bindings[0]).setTag(null);
                        submitButton.setTag(null);
                        ViewDataBindings.setRootTag(binding, view);
                        // invalidateAll requests a full rebind, so the returned binding shows
                        // current values once that rebind runs.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for view_promo_code is invalid. Received: "));
                }
            }
        }
        // Reached only when layoutId is not in layoutIds, since every handled index either returns
        // or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, so no index error can occur.
        if (views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                // Only the first view's tag is checked; the other roots are not examined.
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // Only index 4 is handled with several roots. For example, index 2 falls out of
                // the switch and returns null.
                switch (localizedLayoutId) {
                    case 4: {
                        if ("layout/view_create_password_0".equals(tag)) {
                            // The whole array is passed on, unlike the single-view case, which
                            // wraps one view.
                            return new InputFieldBinding(component, views);
                        }
                        throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for view_create_password is invalid. Received: "));
                    }
                }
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
