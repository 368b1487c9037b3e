/*
 * Maps the root views of five document and agreement layouts to their bindings. LAYOUT_IDS turns a
 * layout resource id into a local number from 1 to 5, and the root tag must equal
 * "layout/<name>_0". For agreements_fragment and docs_fragment, the switch calls a binding
 * constructor directly. For the three item layouts, it maps the views into three slots, builds the
 * binding, marks it dirty, clears child tags and requests a rebind. Unknown layout ids return
 * null. collectDependencies includes the data module's mapper, which registers no layouts of its
 * own.
 */
package com.pritatec.docs;

import androidx.databinding.DataBindingComponent;

import docs.binding.AgreementsBinding;
import docs.binding.DocsContentBinding;
import docs.binding.DocsItemBinding;
import docs.binding.DocsLoadingItemBinding;
import docs.binding.DocsTitleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;

import app.ui.common.NumberUtils;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Capacity 5 fits the five entries. Local numbers start at 1 so that the 0 that get returns
     * for a missing key means "not registered here".
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

    private static final int LAYOUT_AGREEMENTITEM = 1;

    private static final int LAYOUT_AGREEMENTSFRAGMENT = 2;

    private static final int LAYOUT_DOCSFRAGMENT = 3;

    private static final int LAYOUT_DOCSITEM = 4;

    private static final int LAYOUT_DOCSLOADINGITEM = 5;

    static {
        // Filled at class load. For example, R.layout.docs_item maps to 4, selecting the docs_item
        // case.
        LAYOUT_IDS.put(R.layout.agreement_item, LAYOUT_AGREEMENTITEM);
        LAYOUT_IDS.put(R.layout.agreements_fragment, LAYOUT_AGREEMENTSFRAGMENT);
        LAYOUT_IDS.put(R.layout.docs_fragment, LAYOUT_DOCSFRAGMENT);
        LAYOUT_IDS.put(R.layout.docs_item, LAYOUT_DOCSITEM);
        LAYOUT_IDS.put(R.layout.docs_loading_item, LAYOUT_DOCSLOADINGITEM);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // 0 means the id is not registered here, and the method returns null without reading the
        // view's tag.
        if (localizedLayoutId > 0) {
            // An untagged root view of a registered layout fails here, before any case is chosen.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                // agreement_item is bound with DocsTitleBinding, and its mapBindings call passes
                // null for the id table, unlike the other two mapped cases.
                case LAYOUT_AGREEMENTITEM: {
                    if ("layout/agreement_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 3, null, null);
                        FrameLayout itemLayout = (FrameLayout) bindings[0];
                        TextView title = (TextView) bindings[1];
                        View divider = (View) bindings[2];
                        DocsTitleBinding binding = new DocsTitleBinding(dataBindingComponent, view, itemLayout, title, divider);
                        // Here the mask is set through setDirtyFlags rather than a field. -1L sets
                        // every bit, so everything counts as changed.
                        binding.setDirtyFlags(-1L);
                        // The check runs before the child tags are cleared and the binding is
                        // attached, so if it throws, the views are left as they were.
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, NumberUtils.class);
                        // All three mapped views, including the root frame in slot 0, have their
                        // tags cleared.
                        itemLayout.setTag(null);
                        title.setTag(null);
                        divider.setTag(null);
                        // Attaches the binding to its root view
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for agreement_item is invalid. Received: " + tag);
                }
                case LAYOUT_AGREEMENTSFRAGMENT: {
                    if ("layout/agreements_fragment_0".equals(tag)) {
                        // No slot mapping or rebind request happens in this method for this
                        // layout.
                        return new AgreementsBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for agreements_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_DOCSFRAGMENT: {
                    if ("layout/docs_fragment_0".equals(tag)) {
                        return new DocsContentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for docs_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_DOCSITEM: {
                    if ("layout/docs_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 3, null,
                                DocsItemBinding.sViewsWithIds);
                        // Slot 2 holds the icon and slot 1 the title, and the constructor takes
                        // them in that order.
                        ImageView icon = (ImageView) bindings[2];
                        TextView title = (TextView) bindings[1];
                        DocsItemBinding binding = new DocsItemBinding(dataBindingComponent, view, icon, title);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        title.setTag(null);
                        // setRootTag comes after the tags are cleared and before invalidateAll,
                        // the same point at which agreement_item attaches its binding to the root.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for docs_item is invalid. Received: " + tag);
                }
                case LAYOUT_DOCSLOADINGITEM: {
                    if ("layout/docs_loading_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 3, null,
                                DocsLoadingItemBinding.sViewsWithIds);
                        // Views without a field of their own are only type-checked
                        ImageView placeholder = (ImageView) bindings[2];
                        // A wrong type in slot 1 or 2 throws ClassCastException here, before any
                        // binding exists.
                        ShimmerLayout shimmer = (ShimmerLayout) bindings[1];
                        // This constructor receives no slot views; only the component, the root
                        // view and the number 0 are passed.
                        DocsLoadingItemBinding binding = new DocsLoadingItemBinding(dataBindingComponent, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        // Same order as docs_item: the root frame's tag is cleared, the root tag
                        // is set, then a full rebind is requested.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for docs_loading_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Only the first view's tag is checked, and even for a registered layout the method
        // returns null.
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
        // Capacity 4 matches the four mappers below, returned in this order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pritatec.core.DataBinderMapperImpl());
        result.add(new com.pritatec.data.DataBinderMapperImpl());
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
        // BR id 0 is the library's "_all" id, and every other id yields null.
        return localId == 0 ? "_all" : null;
    }
}
