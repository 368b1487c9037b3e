/*
 * Maps layout ids to ViewDataBinding instances for the data-binding runtime. A static table turns
 * each known layoutId into a case number from 1 to 18. For that case, getDataBinder checks the
 * root view's tag against the one expected layout tag, collects the child views into a slot array
 * with ViewDataBindings.mapBindings, and builds the matching binding. It then clears the child
 * tags, registers the binding on the root and requests a full rebind. Ids outside the table yield
 * null, leaving them to other mappers such as those listed by collectDependencies.
 */
package com.pritatec.account;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;
import app.ui.binding.ViewBindingAdapters;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.AppUiHelpers;
import app.ui.common.OfferComposablesKt;

import app.ui.binding2.AccountItemBinding;
import app.ui.binding2.AppVersionBinding;
import app.ui.binding2.ChangeLanguageBinding;
import app.ui.binding2.ConfirmPinBinding;
import app.ui.binding2.EnterExistingPinBindingImpl;
import app.ui.binding2.EnterPinBinding;
import app.ui.binding2.FormStateBinding;
import app.ui.binding2.FrameCountBinding;
import app.ui.binding2.GeneralContentBinding;
import app.ui.binding2.LabelValueBinding;
import app.ui.binding2.LegalFragmentBinding;
import app.ui.binding2.ListItemBinding;
import app.ui.binding2.ListItemBinding2;
import app.ui.binding2.PersonalInformationBinding;
import app.ui.binding2.SecurityBinding;
import app.ui.binding2.SettingsFragmentBindingImpl;
import app.ui.binding2.SwitchProgressBinding;
import app.ui.binding2.ThemeSettingsBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pritatec.core.ui.content.GeneralContentView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

import dallerex.ChangeListener;

import runtime.HashCombiner;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, so every instance reads the same static table and returns the same
 * results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are the layoutId values passed to getDataBinder, and values are the case numbers 1 to
     * 18 used by its switch. A key absent from the table reads back as 0.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 18 equals the number of entries put below, so the array does not
        // grow during class initialisation.
        SparseIntArray sparseIntArray = new SparseIntArray(18);
        layoutIds = sparseIntArray;
        // Each case number must stay in step with the switch in getDataBinder: adding a layout
        // needs both a new put here and a new case there.
        sparseIntArray.put(2131558428, 1);
        sparseIntArray.put(2131558429, 2);
        sparseIntArray.put(2131558430, 3);
        sparseIntArray.put(2131558431, 4);
        sparseIntArray.put(2131558481, 5);
        sparseIntArray.put(2131558482, 6);
        sparseIntArray.put(2131558486, 7);
        sparseIntArray.put(2131558487, 8);
        sparseIntArray.put(2131558488, 9);
        sparseIntArray.put(2131558620, 10);
        sparseIntArray.put(2131558621, 11);
        sparseIntArray.put(2131558717, 12);
        sparseIntArray.put(2131558718, 13);
        sparseIntArray.put(2131558796, 14);
        sparseIntArray.put(2131558797, 15);
        sparseIntArray.put(2131558798, 16);
        sparseIntArray.put(2131558811, 17);
        sparseIntArray.put(2131558889, 18);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a new list with new mapper instances on every call; the capacity of 16 equals the
        // number of mappers added.
        ArrayList arrayList = new ArrayList(16);
        // Each entry is another module's mapper, which the data-binding runtime can consult for
        // layout ids that this class answers with null.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.finance.locale.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.analytics.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.braze.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.config.remote.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.core.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.core.ui.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.data.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.docs.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.login.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.logout.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.push.notifications.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.raf.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.sms.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.theme.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and no stored value is 0, so an unknown
        // id can never be mistaken for a case.
        int layoutIndex = layoutIds.get(layoutId);
        // Returns null instead of throwing for any id not put above, for example a layoutId of 0.
        if (layoutIndex <= 0) {
            return null;
        }
        // A null root tag skips the whole switch and ends in the RuntimeException at the bottom,
        // even for a known layout.
        if (view.getTag() != null) {
            switch (layoutIndex) {
                case 1: {
                    // Each case compares the tag with its one expected string; any other non-null
                    // tag, including the tag of a different layout, throws
                    // IllegalArgumentException before any view is collected.
                    if (!"layout/account_footer_item_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for account_footer_item is invalid. Received: "));
                    }
                    // Asks for 3 slots, guided by AppVersionBinding.sViewsWithIds; slot 1 becomes
                    // the text view and slot 2 the button, and slot 0 is cast to ConstraintLayout
                    // only to clear its tag.
                    Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 3, null, AppVersionBinding.sViewsWithIds);
                    TextView textView = (TextView) bindings[1];
                    Button button = (Button) bindings[2];
                    AppVersionBinding binding = new AppVersionBinding(dataBindingComponent, view, textView, button);
                    // -1L sets all 64 bits of the flag word, so every bound expression starts
                    // marked as changed.
                    binding.mDirtyFlags = -1L;
                    // Tags are cleared only after the binding is built: they marked these views
                    // for mapBindings, and the binding now holds the views as fields.
                    binding.textView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // This case and case 4 register the binding through
                    // ViewDataBindings.setRootTag, whereas most other cases call
                    // view.setTag(R.id.dataBinding, binding) directly.
                    ViewDataBindings.setRootTag(binding, view);
                    // The rebind is requested last, after the dirty flags, tags and root
                    // registration are in place.
                    binding.invalidateAll();
                    return binding;
                }
                case 2: {
                    if (!"layout/account_fragment_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for account_fragment is invalid. Received: "));
                    }
                    // Requests a single slot and takes slot 0 as the GeneralContentView.
                    GeneralContentView contentView = (GeneralContentView) ViewDataBindings.mapBindings(dataBindingComponent, view, 1, null, null)[0];
                    GeneralContentBinding binding = new GeneralContentBinding(dataBindingComponent, view, contentView);
                    binding.mDirtyFlags = -1L;
                    binding.contentView.setTag(null);
                    // Storing the binding under R.id.dataBinding on the root lets later lookups
                    // retrieve it from the view.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 3: {
                    if (!"layout/account_general_item_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for account_general_item is invalid. Received: "));
                    }
                    // Five slots: 0 is the layout, 1 the title, 2 the icon, 3 the divider and 4
                    // the end icon. The constructor takes layout, icon, title and divider in that
                    // order.
                    Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 5, null, null);
                    ImageView endIcon = (ImageView) bindings[4];
                    ConstraintLayout itemLayout = (ConstraintLayout) bindings[0];
                    ImageView icon = (ImageView) bindings[2];
                    TextView title = (TextView) bindings[1];
                    View divider = (View) bindings[3];
                    AccountItemBinding binding = new AccountItemBinding(dataBindingComponent, view, itemLayout, icon, title, divider);
                    binding.dirtyFlags = -1L;
                    // Runs after the flags are set and before any tag is cleared, with
                    // AppUiHelpers as the class passed; cases 11, 13, 15 and 16 pass the same
                    // class.
                    ViewDataBindings.ensureBindingComponentIsNotNull(binding, AppUiHelpers.class);
                    itemLayout.setTag(null);
                    icon.setTag(null);
                    title.setTag(null);
                    divider.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 4: {
                    if (!"layout/account_header_item_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for account_header_item is invalid. Received: "));
                    }
                    // Three slots: the label is at 1 and the value at 2, but the constructor takes
                    // them in value-then-label order.
                    Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 3, null, null);
                    TextView valueText = (TextView) bindings[2];
                    TextView labelText = (TextView) bindings[1];
                    LabelValueBinding binding = new LabelValueBinding(dataBindingComponent, view, valueText, labelText);
                    binding.mDirtyFlags = -1L;
                    valueText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    labelText.setTag(null);
                    ViewDataBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case 5: {
                    if (!"layout/change_language_fragment_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for change_language_fragment is invalid. Received: "));
                    }
                    // Two slots: the RecyclerView is at 1 and the ToolbarLayout at 0, and only the
                    // toolbar's tag is cleared below.
                    Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 2, null, null);
                    RecyclerView recyclerView = (RecyclerView) bindings[1];
                    ToolbarLayout toolbarLayout = (ToolbarLayout) bindings[0];
                    ChangeLanguageBinding binding = new ChangeLanguageBinding(dataBindingComponent, view, recyclerView, toolbarLayout);
                    binding.dirtyFlags = -1L;
                    // This layout requires a binding component, as do cases 10, 12 and 14.
                    ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                    toolbarLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 6: {
                    if (!"layout/change_language_item_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for change_language_item is invalid. Received: "));
                    }
                    // Four slots guided by ListItemBinding.viewsWithIds; the constructor receives
                    // icon, title and layout in that order.
                    Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 4, null, ListItemBinding.viewsWithIds);
                    ConstraintLayout itemLayout = (ConstraintLayout) bindings[0];
                    ImageView icon = (ImageView) bindings[2];
                    TextView title = (TextView) bindings[1];
                    View divider = (View) bindings[3];
                    ListItemBinding binding = new ListItemBinding(dataBindingComponent, view, icon, title, itemLayout);
                    binding.dirtyFlags = -1L;
                    // This item layout is checked with OfferComposablesKt, not with AppUiHelpers
                    // as the other item layouts are.
                    ViewDataBindings.ensureBindingComponentIsNotNull(binding, OfferComposablesKt.class);
                    icon.setTag(null);
                    title.setTag(null);
                    itemLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 7:
                    if (!"layout/change_pin_confirm_fragment_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for change_pin_confirm_fragment is invalid. Received: "));
                    }
                    // Cases 7, 8 and 9 pass only the component and the root, so this method
                    // collects no views and clears no tags for them.
                    return new ConfirmPinBinding(dataBindingComponent, view);
                case 8:
                    if (!"layout/change_pin_existing_fragment_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for change_pin_existing_fragment is invalid. Received: "));
                    }
                    return new EnterExistingPinBindingImpl(dataBindingComponent, view);
                case 9:
                    if (!"layout/change_pin_new_fragment_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for change_pin_new_fragment is invalid. Received: "));
                    }
                    return new EnterPinBinding(dataBindingComponent, view);
                case 10: {
                    if (!"layout/legal_fragment_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for legal_fragment is invalid. Received: "));
                    }
                    Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 2, null, null);
                    GeneralContentView contentView = (GeneralContentView) bindings[1];
                    ToolbarLayout toolbarLayout = (ToolbarLayout) bindings[0];
                    LegalFragmentBinding binding = new LegalFragmentBinding(dataBindingComponent, view, contentView, toolbarLayout);
                    // Here the flags and child views are reached through accessors instead of the
                    // direct field access used in cases 1 to 6.
                    binding.setDirtyFlags(-1L);
                    ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                    binding.getContentView().setTag(null);
                    binding.getToolbarLayout().setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 11: {
                    if (!"layout/legal_item_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for legal_item is invalid. Received: "));
                    }
                    // Four slots guided by FormStateBinding.VIEW_IDS; the constructor order is
                    // divider (slot 2), title (slot 1), layout (slot 0).
                    Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 4, null, FormStateBinding.VIEW_IDS);
                    ImageView endIcon = (ImageView) bindings[3];
                    ConstraintLayout itemLayout = (ConstraintLayout) bindings[0];
                    TextView title = (TextView) bindings[1];
                    View divider = (View) bindings[2];
                    FormStateBinding binding = new FormStateBinding(dataBindingComponent, view, divider, title, itemLayout);
                    ViewDataBindings.ensureBindingComponentIsNotNull(binding, AppUiHelpers.class);
                    binding.divider.setTag(null);
                    title.setTag(null);
                    itemLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 12: {
                    if (!"layout/personal_information_fragment_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for personal_information_fragment is invalid. Received: "));
                    }
                    // The same two-slot shape as cases 10 and 14: the toolbar at slot 0 and the
                    // content view at slot 1.
                    Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 2, null, null);
                    GeneralContentView contentView = (GeneralContentView) bindings[1];
                    ToolbarLayout toolbarLayout = (ToolbarLayout) bindings[0];
                    PersonalInformationBinding binding = new PersonalInformationBinding(dataBindingComponent, view, contentView, toolbarLayout);
                    ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                    contentView.setTag(null);
                    toolbarLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 13: {
                    if (!"layout/personal_information_item_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for personal_information_item is invalid. Received: "));
                    }
                    // Five slots: layout 0, title 1, value 2, divider 3, icon 4. They are passed
                    // to the constructor as divider, icon, title, value, layout.
                    Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 5, null, null);
                    ConstraintLayout itemLayout = (ConstraintLayout) bindings[0];
                    ImageView icon = (ImageView) bindings[4];
                    TextView title = (TextView) bindings[1];
                    View divider = (View) bindings[3];
                    TextView value = (TextView) bindings[2];
                    ListItemBinding2 binding = new ListItemBinding2(dataBindingComponent, view, divider, icon, title, value, itemLayout);
                    ViewDataBindings.ensureBindingComponentIsNotNull(binding, AppUiHelpers.class);
                    divider.setTag(null);
                    icon.setTag(null);
                    title.setTag(null);
                    value.setTag(null);
                    itemLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 14: {
                    if (!"layout/security_fragment_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for security_fragment is invalid. Received: "));
                    }
                    Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 2, null, null);
                    GeneralContentView contentView = (GeneralContentView) bindings[1];
                    ToolbarLayout toolbarLayout = (ToolbarLayout) bindings[0];
                    SecurityBinding binding = new SecurityBinding(dataBindingComponent, view, contentView, toolbarLayout);
                    ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                    contentView.setTag(null);
                    toolbarLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 15: {
                    if (!"layout/security_item_general_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for security_item_general is invalid. Received: "));
                    }
                    // Two slots, with slot 0 a FrameLayout rather than the ConstraintLayout used
                    // by the other item layouts.
                    Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 2, null, null);
                    FrameLayout itemLayout = (FrameLayout) bindings[0];
                    TextView title = (TextView) bindings[1];
                    FrameCountBinding binding = new FrameCountBinding(dataBindingComponent, view, itemLayout, title);
                    binding.mDirtyFlags = -1L;
                    ViewDataBindings.ensureBindingComponentIsNotNull(binding, AppUiHelpers.class);
                    itemLayout.setTag(null);
                    title.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 16: {
                    if (!"layout/security_item_switchbox_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for security_item_switchbox is invalid. Received: "));
                    }
                    // Four slots: layout 0, title 1, switch 2, progress bar 3.
                    Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 4, null, null);
                    ConstraintLayout itemLayout = (ConstraintLayout) bindings[0];
                    ProgressBar progressBar = (ProgressBar) bindings[3];
                    TextView title = (TextView) bindings[1];
                    SwitchMaterial switchView = (SwitchMaterial) bindings[2];
                    SwitchProgressBinding binding = new SwitchProgressBinding(dataBindingComponent, view, itemLayout, progressBar, title, switchView);
                    // The checked listener is attached right after construction, before the
                    // component check, the tag clearing and invalidateAll.
                    binding.setCheckedListener(new ChangeListener(binding, 29));
                    ViewDataBindings.ensureBindingComponentIsNotNull(binding, AppUiHelpers.class);
                    itemLayout.setTag(null);
                    progressBar.setTag(null);
                    title.setTag(null);
                    switchView.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 17:
                    if (!"layout/settings_fragment_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for settings_fragment is invalid. Received: "));
                    }
                    // Like cases 7 to 9, the settings and theme layouts are built from the
                    // component and the root alone.
                    return new SettingsFragmentBindingImpl(dataBindingComponent, view);
                case 18:
                    if (!"layout/theme_fragment_0".equals(view.getTag())) {
                        throw new IllegalArgumentException(HashCombiner.prefixed(view.getTag(), "The tag for theme_fragment is invalid. Received: "));
                    }
                    return new ThemeSettingsBinding(dataBindingComponent, view);
                // No stored value lies outside 1 to 18, so this branch runs only if the table
                // gains an entry without a matching case.
                default:
                    return null;
            }
        }
        // Reached only for a known layout whose root tag is null; unknown ids have already
        // returned null above.
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // No case here handles several roots, so this overload never builds a binding. It returns
        // null for an empty array, an unknown id or a tagged first view, and throws only when the
        // id is known and views[0] has no tag; for example, an empty array returns null whatever
        // the id.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Returns 0 for every tag, including null.
     */
    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only local id 0 has a name, "_all"; any other id yields null.
        return localId == 0 ? "_all" : null;
    }
}
