/*
 * Creates data binding objects for this module's four layouts. A static table turns each layout
 * resource id into a local code from 1 to 4. getDataBinder uses that code to choose a binding
 * class, after checking that the root view's tag names the expected layout. collectDependencies
 * lists fourteen other modules' mappers that are handed to the data binding runtime alongside this
 * one. Layouts not in the table give null rather than an error.
 */
package com.pritatec.login;

import androidx.databinding.DataBindingComponent;

import app.login.pin.LoginFormBinding;
import app.login.pin.PinCodeBinding;
import app.login.pin.PinCodeOtpBinding;
import app.login.pin.PinCodeLoginBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import runtime.HashCombiner;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Public and static, filled once in the static block. A key that is absent reads as 0, which
     * every lookup here treats as "not this module's layout".
     */
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 4 matches the four entries put below.
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.challenge_auth_fragment, 1);
        layoutIds.put(R.layout.login_fragment, 2);
        layoutIds.put(R.layout.multifactor_fragment, 3);
        layoutIds.put(R.layout.pincode_login_activity, 4);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 14 equals the number of mappers added. The order of the list is the order they
        // are added in.
        ArrayList arrayList = new ArrayList(14);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.analytics.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.config.remote.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.core.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.core.ui.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.data.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.dev.config.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.logout.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.push.notifications.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.signup.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.sms.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.theme.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.update.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for a missing key. So a layout id from another module gives
        // 0 and reaches the final return null. Example: passing R.layout.login_fragment gives 2,
        // which selects LoginFormBinding.
        int layoutCode = layoutIds.get(i);
        if (layoutCode > 0) {
            Object tag = view.getTag();
            // The tag is checked before the code is dispatched, so a known layout whose root has
            // no tag always throws RuntimeException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (layoutCode == 1) {
                // The tag must equal the layout path followed by "_0". Any other tag throws
                // IllegalArgumentException, with a message that HashCombiner.concat builds from
                // the tag and a fixed prefix.
                if ("layout/challenge_auth_fragment_0".equals(tag)) {
                    return new PinCodeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for challenge_auth_fragment is invalid. Received: "));
            } else if (layoutCode == 2) {
                if ("layout/login_fragment_0".equals(tag)) {
                    return new LoginFormBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for login_fragment is invalid. Received: "));
            } else if (layoutCode == 3) {
                if ("layout/multifactor_fragment_0".equals(tag)) {
                    return new PinCodeOtpBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for multifactor_fragment is invalid. Received: "));
            } else if (layoutCode == 4) {
                if ("layout/pincode_login_activity_0".equals(tag)) {
                    return new PinCodeLoginBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for pincode_login_activity is invalid. Received: "));
            }
        }
        // Reached when the code is 0, meaning the layout is not in layoutIds.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // An empty array gives null without a table lookup.
        if (viewArr.length != 0) {
            int layoutCode = layoutIds.get(i);
            // No binding is built from several root views. An unknown layout, or a known one whose
            // first view has a tag, gives null. Only a known layout whose first view has no tag
            // throws.
            if (layoutCode <= 0 || viewArr[0].getTag() != null) {
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Gives 0 for any tag, null included.
     */
    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Example: id 0 gives "_all", and any other id, such as 5, gives null, since no other
        // names are mapped here.
        return localId == 0 ? "_all" : null;
    }
}
