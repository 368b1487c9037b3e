/*
 * Turns the inflated root views of four developer-settings layouts into their binding objects. A
 * layout resource id is first translated through LAYOUT_IDS into a local number from 1 to 4. The
 * root view's tag must then equal the matching "layout/<name>_0" string, or an exception is
 * thrown. Two layouts get their binding straight from a constructor. For dev_config_user_item and
 * dev_features_fragment, the views are mapped into numbered slots, handed to the binding, marked
 * dirty, attached to the root and rebound. Unregistered ids return null, and collectDependencies
 * names five other module mappers.
 */
package com.pritatec.dev.config;

import androidx.databinding.DataBindingComponent;

import app.devconfig.binding.DevConfigFragmentBinding;
import app.devconfig.binding.SummaryItemBindingImpl;
import app.devconfig.binding.DallaDorFragmentBinding;
import app.devconfig.binding.FeatureToggleListenerOne;
import app.devconfig.binding.FeatureToggleListenerTwo;
import app.devconfig.binding.DevFeaturesFragmentBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

import app.ui.common.AppUiHelpers;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Capacity 4 fits the four entries put in the static block.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

    /**
     * Local numbers start at 1 because SparseIntArray.get answers 0 for an unknown layout id, and
     * 0 must stay free to mean "not ours".
     */
    private static final int LAYOUT_DEVCONFIGFRAGMENT = 1;

    private static final int LAYOUT_DEVCONFIGUSERITEM = 2;

    private static final int LAYOUT_DEVENDPOINTSFRAGMENT = 3;

    private static final int LAYOUT_DEVFEATURESFRAGMENT = 4;

    static {
        // Filled once at class load, before any getDataBinder call. For example,
        // R.layout.dev_features_fragment maps to 4, which selects the last case of the switch.
        LAYOUT_IDS.put(R.layout.dev_config_fragment, LAYOUT_DEVCONFIGFRAGMENT);
        LAYOUT_IDS.put(R.layout.dev_config_user_item, LAYOUT_DEVCONFIGUSERITEM);
        LAYOUT_IDS.put(R.layout.dev_endpoints_fragment, LAYOUT_DEVENDPOINTSFRAGMENT);
        LAYOUT_IDS.put(R.layout.dev_features_fragment, LAYOUT_DEVFEATURESFRAGMENT);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // A value of 0 means the layout is not registered here, so the method skips every check
        // and returns null.
        if (localizedLayoutId > 0) {
            // The root tag is read once and reused for the null check and for the string match in
            // each case.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_DEVCONFIGFRAGMENT: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the match and leads to the IllegalArgumentException.
                    if ("layout/dev_config_fragment_0".equals(tag)) {
                        // No slot mapping, dirty marking or rebind request happens in this method
                        // for this layout, unlike the user item and features cases.
                        return new DevConfigFragmentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dev_config_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_DEVCONFIGUSERITEM: {
                    if ("layout/dev_config_user_item_0".equals(tag)) {
                        // Three slots, 0 to 2, are mapped with the id table held by
                        // SummaryItemBindingImpl, the class this case returns.
                        Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 3, null,
                                SummaryItemBindingImpl.viewIdMap);
                        FrameLayout itemLayout = (FrameLayout) bindings[0];
                        // Slot 2 is only cast to View. The constructor takes just the frame from
                        // slot 0 and the text from slot 1.
                        View viewAt2 = (View) bindings[2];
                        TextView itemText = (TextView) bindings[1];
                        SummaryItemBindingImpl binding = new SummaryItemBindingImpl(dataBindingComponent, view, itemLayout, itemText);
                        // -1L sets all 64 bits of the mask, so every bound expression counts as
                        // changed on the first pass.
                        binding.dirtyFlags = -1L;
                        // Child tags are cleared only once the binding holds its views. The root's
                        // own plain tag is left as it was.
                        binding.frame.setTag(null);
                        binding.label.setTag(null);
                        // Attaches the binding to its root view
                        view.setTag(R.id.dataBinding, binding);
                        // invalidateAll comes last, after the binding is attached to its root, so
                        // the rebind it requests sees a fully set-up binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dev_config_user_item is invalid. Received: " + tag);
                }
                case LAYOUT_DEVENDPOINTSFRAGMENT: {
                    if ("layout/dev_endpoints_fragment_0".equals(tag)) {
                        return new DallaDorFragmentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dev_endpoints_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_DEVFEATURESFRAGMENT: {
                    if ("layout/dev_features_fragment_0".equals(tag)) {
                        // 29 slots, 0 to 28, are mapped. Slot 0 is the toolbar, slots 1 to 9 are
                        // the nine switches, and slots 10 to 28 are text and plain views.
                        Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 29, null,
                                DevFeaturesFragmentBinding.sViewsWithIds);
                        // Views without a field of their own are only type-checked
                        TextView textAt23 = (TextView) bindings[23];
                        // Switches reach the constructor in variable order, not slot order. For
                        // example, firstSwitch comes from slot 7 and fourthSwitch from slot 1.
                        SwitchMaterial firstSwitch = (SwitchMaterial) bindings[7];
                        TextView textAt19 = (TextView) bindings[19];
                        SwitchMaterial secondSwitch = (SwitchMaterial) bindings[5];
                        View viewAt20 = (View) bindings[20];
                        TextView textAt17 = (TextView) bindings[17];
                        SwitchMaterial thirdSwitch = (SwitchMaterial) bindings[4];
                        View viewAt18 = (View) bindings[18];
                        TextView textAt10 = (TextView) bindings[10];
                        SwitchMaterial fourthSwitch = (SwitchMaterial) bindings[1];
                        View viewAt11 = (View) bindings[11];
                        TextView textAt27 = (TextView) bindings[27];
                        SwitchMaterial fifthSwitch = (SwitchMaterial) bindings[9];
                        View viewAt28 = (View) bindings[28];
                        TextView textAt25 = (TextView) bindings[25];
                        SwitchMaterial sixthSwitch = (SwitchMaterial) bindings[8];
                        View viewAt26 = (View) bindings[26];
                        TextView textAt12 = (TextView) bindings[12];
                        TextView textAt21 = (TextView) bindings[21];
                        SwitchMaterial seventhSwitch = (SwitchMaterial) bindings[6];
                        View viewAt22 = (View) bindings[22];
                        View viewAt24 = (View) bindings[24];
                        TextView textAt15 = (TextView) bindings[15];
                        SwitchMaterial eighthSwitch = (SwitchMaterial) bindings[3];
                        View viewAt16 = (View) bindings[16];
                        TextView textAt13 = (TextView) bindings[13];
                        SwitchMaterial ninthSwitch = (SwitchMaterial) bindings[2];
                        View viewAt14 = (View) bindings[14];
                        ToolbarLayout toolbar = (ToolbarLayout) bindings[0];
                        // A wrong view type in any slot has already failed in the casts above with
                        // ClassCastException, before the binding is created.
                        DevFeaturesFragmentBinding binding = new DevFeaturesFragmentBinding(dataBindingComponent, view,
                                firstSwitch, secondSwitch, thirdSwitch, fourthSwitch, fifthSwitch, sixthSwitch,
                                seventhSwitch, eighthSwitch, ninthSwitch, toolbar);
                        // Listeners alternate between the two classes and share an index: switch n
                        // gets One when n is odd and Two when n is even, with index (n - 1) / 2.
                        // So switch 7 gets One with 3, switch 8 gets Two with 3, and switch 9 gets
                        // One with 4.
                        binding.featureSwitch1Listener = new FeatureToggleListenerOne(binding, 0);
                        binding.featureSwitch2Listener = new FeatureToggleListenerTwo(binding, 0);
                        binding.featureSwitch3Listener = new FeatureToggleListenerOne(binding, 1);
                        binding.featureSwitch4Listener = new FeatureToggleListenerTwo(binding, 1);
                        binding.featureSwitch5Listener = new FeatureToggleListenerOne(binding, 2);
                        binding.featureSwitch6Listener = new FeatureToggleListenerTwo(binding, 2);
                        binding.featureSwitch7Listener = new FeatureToggleListenerOne(binding, 3);
                        binding.featureSwitch8Listener = new FeatureToggleListenerTwo(binding, 3);
                        binding.featureSwitch9Listener = new FeatureToggleListenerOne(binding, 4);
                        // Every listener is set before the mask, so all are in place before
                        // invalidateAll requests the first rebind.
                        binding.dirtyFlags = -1L;
                        // The check runs before the binding is attached to its root view, so if it
                        // throws, no binding is left on the view.
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, AppUiHelpers.class);
                        // The ten child tags are cleared only after the check has passed.
                        binding.featureSwitch1.setTag(null);
                        binding.featureSwitch2.setTag(null);
                        binding.featureSwitch3.setTag(null);
                        binding.featureSwitch4.setTag(null);
                        binding.featureSwitch5.setTag(null);
                        binding.featureSwitch6.setTag(null);
                        binding.featureSwitch7.setTag(null);
                        binding.featureSwitch8.setTag(null);
                        binding.featureSwitch9.setTag(null);
                        binding.toolbar.setTag(null);
                        // Attaches the binding to its root view
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dev_features_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // An empty array returns null before the table is read, so views[0] below is never out of
        // range.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Only the first view's tag is checked. Even for a registered layout this method returns
        // null, since no case here builds a binding from several root views.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Public no-argument constructor, the form used when mappers are created with new in
     * dependency lists.
     */
    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below, which are returned in this order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pritatec.analytics.DataBinderMapperImpl());
        result.add(new com.pritatec.config.remote.DataBinderMapperImpl());
        result.add(new com.pritatec.core.DataBinderMapperImpl());
        result.add(new com.pritatec.theme.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR id 0 is the library's "_all" id, and any other id yields null.
        return localId == 0 ? "_all" : null;
    }
}
