/*
 * Turns an R.layout id plus its inflated root view into a typed ViewDataBinding. Each call first
 * translates the layout id through INTERNAL_LAYOUT_ID_LOOKUP into a local case number; ids not in
 * the table give 0 and the call returns null. For a known id the root's tag must equal the case's
 * "layout/<name>_0" string, else the call throws. Most cases then collect child views with
 * mapBindings, build the binding, clear the children's plain tags, attach the binding to the root
 * and call invalidateAll. The View[] overload accepts only view_checkbox, and collectDependencies
 * returns mappers from other modules.
 */
package com.pritatec.dynamic.forms;

import app.forms.ui.ActionButtonBinding;
import app.forms.ui.CheckBoxBindingImpl;
import app.forms.ui.CountryDropDownBindingImpl;
import app.forms.ui.CountryInputBinding;
import app.forms.ui.CountryItemBindingImpl;
import app.forms.ui.DetailBindingImpl;
import app.forms.ui.DisclaimerBindingImpl;
import app.forms.ui.DividedTitleBindingImpl;
import app.forms.ui.WelnoNoFragmentBinding;
import app.forms.ui.ExpandableTextFieldBindingImpl;
import app.forms.ui.GenericDropDownItemBinding;
import app.forms.ui.GenericDropDownListBinding;
import app.forms.ui.InputTextListener;
import app.forms.ui.ItemDropdownCountryBinding;
import app.forms.ui.ItemDropdownGenericBinding;
import app.forms.ui.FullScreenPageBindingImpl;
import app.forms.ui.MultipleChoiceBindingImpl;
import app.forms.ui.ItemRowBindingImpl;
import app.forms.ui.LabelLayoutBindingImpl;
import app.forms.ui.LinkifyTextBinding;
import app.forms.ui.MultipleChoiceBinding;
import app.forms.ui.MultipleChoiceFragmentBinding;
import app.forms.ui.MultipleChoiceStandardBindingImpl;
import app.forms.ui.NoViewBinding;
import app.forms.ui.SelectedValuesBindingImpl;
import app.forms.ui.TextFieldBindingImpl;
import app.forms.ui.TextFieldItemBindingImpl;
import app.forms.ui.TextValueBinding;
import app.forms.ui.TitleItemBindingImpl;
import androidx.databinding.DataBindingComponent;
import dallerex.ChangeListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ViewBindingAdapters;
import androidx.databinding.ViewDataBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritatec.core.ui.chart.UntouchableRecyclerView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownView;
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownView;
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields; the only shared state is the static lookup table, filled once when the
 * class initialises and read by both getDataBinder overloads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers must stay 1 to 28, unique and never 0, because 0 is what the lookup returns
   * for an unknown layout id and would be mistaken for a real case.
   */
  private static final int LAYOUT_DROPDOWNCOUNTRYFRAGMENT = 1;

  private static final int LAYOUT_DROPDOWNCOUNTRYITEM = 2;

  private static final int LAYOUT_DROPDOWNGENERICFRAGMENT = 3;

  private static final int LAYOUT_DROPDOWNGENERICITEM = 4;

  private static final int LAYOUT_DYNAMICFORMSBASEFRAGMENT = 5;

  private static final int LAYOUT_DYNAMICFORMSFRAGMENT = 6;

  private static final int LAYOUT_ITEMACTIONBUTTON = 7;

  private static final int LAYOUT_ITEMCHECKBOX = 8;

  private static final int LAYOUT_ITEMDISCLAIMER = 9;

  private static final int LAYOUT_ITEMDROPDOWNCOUNTRY = 10;

  private static final int LAYOUT_ITEMDROPDOWNGENERIC = 11;

  private static final int LAYOUT_ITEMFULLSCREENPAGE = 12;

  private static final int LAYOUT_ITEMLABELCHECKMARK = 13;

  private static final int LAYOUT_ITEMLABELSTRING = 14;

  private static final int LAYOUT_ITEMLABELSUBTITLE = 15;

  private static final int LAYOUT_ITEMMULTIPLECHOICE = 16;

  private static final int LAYOUT_ITEMTEXTFIELD = 17;

  private static final int LAYOUT_ITEMTEXTFIELDEXPANDABLE = 18;

  private static final int LAYOUT_MULTIPLECHOICEFRAGMENT = 19;

  private static final int LAYOUT_MULTIPLECHOICEINPUTITEM = 20;

  private static final int LAYOUT_MULTIPLECHOICEMAINITEM = 21;

  private static final int LAYOUT_MULTIPLECHOICESTANDARDITEM = 22;

  private static final int LAYOUT_VIEWCHECKBOX = 23;

  private static final int LAYOUT_VIEWDROPDOWNCOUNTRIES = 24;

  private static final int LAYOUT_VIEWDROPDOWNGENERIC = 25;

  private static final int LAYOUT_VIEWMULTIPLECHOICE = 26;

  private static final int LAYOUT_VIEWTEXTFIELD = 27;

  /**
   * Highest number and last put below, though its switch case sits between 9 and 10; the switch
   * does not depend on case order, only on each number being distinct and present in the lookup.
   */
  private static final int LAYOUT_ITEMDIVIDEDTITLEJSON = 28;

  /**
   * Initial capacity 28 equals the number of entries put below. Keys are R.layout ids and values
   * are the local case numbers. A new layout needs a constant, an entry here and a switch case in
   * both getDataBinder overloads where it applies.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put binds one R.layout id to one case number; putting the same layout id twice would
    // keep only the later value, since SparseIntArray.put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drop_down_country_fragment, LAYOUT_DROPDOWNCOUNTRYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drop_down_country_item, LAYOUT_DROPDOWNCOUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drop_down_generic_fragment, LAYOUT_DROPDOWNGENERICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drop_down_generic_item, LAYOUT_DROPDOWNGENERICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_forms_base_fragment, LAYOUT_DYNAMICFORMSBASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_forms_fragment, LAYOUT_DYNAMICFORMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_button, LAYOUT_ITEMACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkbox, LAYOUT_ITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disclaimer, LAYOUT_ITEMDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown_country, LAYOUT_ITEMDROPDOWNCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown_generic, LAYOUT_ITEMDROPDOWNGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_full_screen_page, LAYOUT_ITEMFULLSCREENPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_checkmark, LAYOUT_ITEMLABELCHECKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_string, LAYOUT_ITEMLABELSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_subtitle, LAYOUT_ITEMLABELSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multiple_choice, LAYOUT_ITEMMULTIPLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_textfield, LAYOUT_ITEMTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_textfield_expandable, LAYOUT_ITEMTEXTFIELDEXPANDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_choice_fragment, LAYOUT_MULTIPLECHOICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_choice_input_item, LAYOUT_MULTIPLECHOICEINPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_choice_main_item, LAYOUT_MULTIPLECHOICEMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_choice_standard_item, LAYOUT_MULTIPLECHOICESTANDARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkbox, LAYOUT_VIEWCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dropdown_countries, LAYOUT_VIEWDROPDOWNCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dropdown_generic, LAYOUT_VIEWDROPDOWNGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_multiple_choice, LAYOUT_VIEWMULTIPLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_textfield, LAYOUT_VIEWTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divided_title_json, LAYOUT_ITEMDIVIDEDTITLEJSON);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for a missing key, so a layout id that was never put above
    // yields 0 and skips straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's plain tag is read; it is compared against each case's expected
      // string.
      final Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException before the switch, which is separate from
      // the IllegalArgumentException thrown when a tag is present but names another layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 28 case numbers have a case and each case returns or throws, so for the values put
      // above no case falls through and control never leaves the switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_DROPDOWNCOUNTRYFRAGMENT: {
          // equals is called on the literal, so a tag of another type, such as an Integer, just
          // fails the match and reaches the throw below rather than raising a ClassCastException.
          if ("layout/drop_down_country_fragment_0".equals(tag)) {
            // The count 5 sizes the returned array and the casts below fix what each index holds,
            // so the layout and these indexes must change together.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, CountryDropDownBindingImpl.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            EditText editText = (EditText) bindings[1];
            ToolbarLayout toolbarLayout = (ToolbarLayout) bindings[0];
            View divider = (View) bindings[3];
            View emptyView = (View) bindings[4];
            // Constructor order is recycler view (index 2), edit text (1), toolbar layout (0), the
            // reverse of the array order.
            CountryDropDownBindingImpl binding = new CountryDropDownBindingImpl(component, view, recyclerView, editText, toolbarLayout);
            // Created and stored before invalidateAll, so the listener is in place before any bind
            // that invalidateAll leads to.
            binding.callback = new ChangeListener(binding, 27);
            // -1L has all 64 bits set, 0xFFFFFFFFFFFFFFFF, so every field tracked in the
            // dirty-flag mask counts as changed; cases that skip this line leave the flags to the
            // constructor and invalidateAll.
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            // Clears the plain tags on the mapped views once they have been read; keyed tags such
            // as the R.id.dataBinding entry set below are stored separately and are not touched by
            // setTag(null).
            recyclerView.setTag(null);
            editText.setTag(null);
            toolbarLayout.setTag(null);
            // Stores the binding on the root under key R.id.dataBinding before invalidateAll, so it is
            // already attached when the first bind runs.
            view.setTag(R.id.dataBinding, binding);
            // Called last, after the binding is reachable from the root, so the first bind sees a
            // fully wired binding.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the root is tagged for another layout, for example a view inflated from
          // drop_down_country_item but passed in under this layout id; the received tag goes into
          // the message.
          throw new IllegalArgumentException("The tag for drop_down_country_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DROPDOWNCOUNTRYITEM: {
          if ("layout/drop_down_country_item_0".equals(tag)) {
            // The constructor takes the check icon (index 3) before the container (0), flag (1)
            // and name (2), so argument order follows the binding's parameters rather than the
            // array.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, CountryItemBindingImpl.sViewsWithIds);
            ImageView checkIcon = (ImageView) bindings[3];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            ImageView flagIcon = (ImageView) bindings[1];
            TextView nameText = (TextView) bindings[2];
            View divider = (View) bindings[4];
            CountryItemBindingImpl binding = new CountryItemBindingImpl(component, view, checkIcon, container, flagIcon, nameText);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            binding.checkIcon.setTag(null);
            container.setTag(null);
            flagIcon.setTag(null);
            nameText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for drop_down_country_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DROPDOWNGENERICFRAGMENT: {
          if ("layout/drop_down_generic_fragment_0".equals(tag)) {
            // No id table is given here, unlike the country cases; count 2 covers indexes 0 and 1
            // only.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 2, null, null);
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            ToolbarLayout toolbarLayout = (ToolbarLayout) bindings[0];
            // Constructor order is recycler view (index 1) then toolbar layout (0).
            GenericDropDownListBinding binding = new GenericDropDownListBinding(component, view, recyclerView, toolbarLayout);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            binding.recyclerView.setTag(null);
            toolbarLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for drop_down_generic_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DROPDOWNGENERICITEM: {
          if ("layout/drop_down_generic_item_0".equals(tag)) {
            // Five indexes with the container at 0, top view at 1 and bottom view at 4; the
            // constructor takes them in its own order, bottom view first.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, null);
            View bottomView = (View) bindings[4];
            ImageView checkIcon = (ImageView) bindings[3];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView label = (TextView) bindings[2];
            View topView = (View) bindings[1];
            GenericDropDownItemBinding binding = new GenericDropDownItemBinding(component, view, bottomView, checkIcon, container, label, topView);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            bottomView.setTag(null);
            binding.checkIcon.setTag(null);
            binding.container.setTag(null);
            label.setTag(null);
            topView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for drop_down_generic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFORMSBASEFRAGMENT: {
          if ("layout/dynamic_forms_base_fragment_0".equals(tag)) {
            // Only the root frame at index 0 is mapped; NoViewBinding receives no child views and
            // its dirty flags are not set here.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 1, null, null);
            NoViewBinding binding = new NoViewBinding(component, view, 0);
            ((FrameLayout) bindings[0]).setTag(null);
            // Attaches through setRootTag instead of the keyed view.setTag(R.id.dataBinding, ...)
            // used by most cases; item_full_screen_page and item_label_subtitle do the same.
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dynamic_forms_base_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFORMSFRAGMENT: {
          if ("layout/dynamic_forms_fragment_0".equals(tag)) {
            // The constructor receives only the component and root, so any view lookup, tag
            // clearing and invalidation is up to WelnoNoFragmentBinding; item_checkbox,
            // item_textfield, item_textfield_expandable, multiple_choice_fragment and
            // view_textfield follow this same shape.
            return new WelnoNoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_forms_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONBUTTON: {
          if ("layout/item_action_button_0".equals(tag)) {
            // Constructor order is button, label, container, while the indexes are container 0,
            // label 1, button 2.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, ActionButtonBinding.sViewsWithIds);
            ImageView icon = (ImageView) bindings[3];
            View button = (View) bindings[2];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView label = (TextView) bindings[1];
            ActionButtonBinding binding = new ActionButtonBinding(component, view, button, label, container);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            binding.button.setTag(null);
            binding.label.setTag(null);
            binding.container.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_action_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKBOX: {
          if ("layout/item_checkbox_0".equals(tag)) {
            return new CheckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCLAIMER: {
          if ("layout/item_disclaimer_0".equals(tag)) {
            // With a count of 1 the array has only index 0, which is cast straight to TextView;
            // this case sets no dirty flags before invalidateAll.
            TextView text = (TextView) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            DisclaimerBindingImpl binding = new DisclaimerBindingImpl(component, view, text);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            text.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIVIDEDTITLEJSON: {
          if ("layout/item_divided_title_json_0".equals(tag)) {
            // Index 0 is the root layout and 1 the title; the divider is found by its id.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, DividedTitleBindingImpl.Companion.getSViewsWithIds());
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleView = (TextView) bindings[1];
            // Constructor order is the view at index 3, then title, then root; the id table above
            // is read through Companion.getSViewsWithIds() because it is a property of a Kotlin
            // companion object.
            DividedTitleBindingImpl binding = new DividedTitleBindingImpl(component, view, (View) bindings[3], titleView, rootLayout);
            rootLayout.setTag(null);
            titleView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_divided_title_json is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDROPDOWNCOUNTRY: {
          if ("layout/item_dropdown_country_0".equals(tag)) {
            // If the view at index 0 is not a CountryDropDownView this cast throws
            // ClassCastException before any tag is cleared, so the tag check above is the only
            // guard on the layout's shape.
            CountryDropDownView dropDown = (CountryDropDownView) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            ItemDropdownCountryBinding binding = new ItemDropdownCountryBinding(component, view, dropDown);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            dropDown.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_dropdown_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDROPDOWNGENERIC: {
          if ("layout/item_dropdown_generic_0".equals(tag)) {
            // Same one-view shape as item_dropdown_country, with index 0 cast to
            // GenericDropDownView.
            GenericDropDownView dropDown = (GenericDropDownView) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            ItemDropdownGenericBinding binding = new ItemDropdownGenericBinding(component, view, dropDown);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            dropDown.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_dropdown_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULLSCREENPAGE: {
          if ("layout/item_full_screen_page_0".equals(tag)) {
            // Constructor order is image, title, description, matching indexes 1, 2, 3; the root
            // at index 0 only has its tag cleared.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, null);
            ImageView image = (ImageView) bindings[1];
            TextView description = (TextView) bindings[3];
            TextView title = (TextView) bindings[2];
            FullScreenPageBindingImpl binding = new FullScreenPageBindingImpl(component, view, image, title, description);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            image.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            description.setTag(null);
            title.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_full_screen_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELCHECKMARK: {
          if ("layout/item_label_checkmark_0".equals(tag)) {
            // This case, like item_label_string, item_label_subtitle, item_divided_title_json and
            // multiple_choice_main_item, calls neither ensureBindingComponentIsNotNull nor sets
            // dirty flags before invalidateAll.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 3, null, ItemRowBindingImpl.sViews);
            ImageView checkmark = (ImageView) bindings[2];
            LinearLayout container = (LinearLayout) bindings[0];
            TextView label = (TextView) bindings[1];
            ItemRowBindingImpl binding = new ItemRowBindingImpl(component, view, container, label);
            container.setTag(null);
            label.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_label_checkmark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELSTRING: {
          if ("layout/item_label_string_0".equals(tag)) {
            TextView text = (TextView) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            TextValueBinding binding = new TextValueBinding(component, view, text);
            text.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_label_string is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELSUBTITLE: {
          if ("layout/item_label_subtitle_0".equals(tag)) {
            // Index 0 is cast to FrameLayout here, so this layout's root must be a FrameLayout or
            // the cast throws.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 3, null, TitleItemBindingImpl.sViews);
            TextView title = (TextView) bindings[1];
            View divider = (View) bindings[2];
            TitleItemBindingImpl binding = new TitleItemBindingImpl(component, view, title);
            ((FrameLayout) bindings[0]).setTag(null);
            title.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_label_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIPLECHOICE: {
          if ("layout/item_multiple_choice_0".equals(tag)) {
            MultipleChoiceView multipleChoice = (MultipleChoiceView) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            MultipleChoiceBindingImpl binding = new MultipleChoiceBindingImpl(component, view, multipleChoice);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            multipleChoice.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_multiple_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTFIELD: {
          if ("layout/item_textfield_0".equals(tag)) {
            return new TextFieldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_textfield is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTFIELDEXPANDABLE: {
          if ("layout/item_textfield_expandable_0".equals(tag)) {
            return new ExpandableTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_textfield_expandable is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIPLECHOICEFRAGMENT: {
          if ("layout/multiple_choice_fragment_0".equals(tag)) {
            return new MultipleChoiceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multiple_choice_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIPLECHOICEINPUTITEM: {
          if ("layout/multiple_choice_input_item_0".equals(tag)) {
            // Seven indexes: container 0, top view 1, label 2, check box 3, input layout 4, input
            // 5, bottom view 6; the constructor takes bottom view first, then check box,
            // container, input, label, input layout, top view.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 7, null, null);
            View bottomView = (View) bindings[6];
            CheckBox checkBox = (CheckBox) bindings[3];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextInputEditText input = (TextInputEditText) bindings[5];
            TextView label = (TextView) bindings[2];
            TextInputLayout inputLayout = (TextInputLayout) bindings[4];
            View topView = (View) bindings[1];
            MultipleChoiceBinding binding = new MultipleChoiceBinding(component, view, bottomView, checkBox, container, input, label, inputLayout, topView);
            // The InputTextListener is given the binding and stored on it before invalidateAll;
            // this case does not set mDirtyFlags to -1L.
            binding.errorModel = new InputTextListener(binding);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            bottomView.setTag(null);
            binding.checkBox.setTag(null);
            container.setTag(null);
            input.setTag(null);
            label.setTag(null);
            binding.inputLayout.setTag(null);
            topView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for multiple_choice_input_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIPLECHOICEMAINITEM: {
          if ("layout/multiple_choice_main_item_0".equals(tag)) {
            // Constructor order is label then container, the reverse of indexes 1 and 0.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 3, null, LabelLayoutBindingImpl.sViews);
            TextView trailingText = (TextView) bindings[2];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView label = (TextView) bindings[1];
            LabelLayoutBindingImpl binding = new LabelLayoutBindingImpl(component, view, label, container);
            label.setTag(null);
            container.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for multiple_choice_main_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIPLECHOICESTANDARDITEM: {
          if ("layout/multiple_choice_standard_item_0".equals(tag)) {
            // Same index layout as drop_down_generic_item: container 0, top view 1, label 2, check
            // box 3, bottom view 4.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, null);
            View bottomView = (View) bindings[4];
            CheckBox checkBox = (CheckBox) bindings[3];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView label = (TextView) bindings[2];
            View topView = (View) bindings[1];
            MultipleChoiceStandardBindingImpl binding = new MultipleChoiceStandardBindingImpl(component, view, bottomView, checkBox, container, label, topView);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            bottomView.setTag(null);
            binding.checkBox.setTag(null);
            container.setTag(null);
            label.setTag(null);
            topView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for multiple_choice_standard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKBOX: {
          if ("layout/view_checkbox_0".equals(tag)) {
            // Wraps the single root in a one-element array so the same LinkifyTextBinding
            // constructor serves both overloads; the View[] overload below passes its array as
            // received.
            View[] views = {view};
            return new LinkifyTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDROPDOWNCOUNTRIES: {
          if ("layout/view_dropdown_countries_0".equals(tag)) {
            // Background sits at 1, label 2, value 3, error 4 and flag 5; the constructor takes
            // container, value, flag, error, label, background in that order.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 8, null, CountryInputBinding.sViewsWithIds);
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView valueText = (TextView) bindings[3];
            ImageView arrowIcon = (ImageView) bindings[6];
            ImageView flagIcon = (ImageView) bindings[5];
            TextView errorText = (TextView) bindings[4];
            TextView labelText = (TextView) bindings[2];
            View divider = (View) bindings[7];
            View background = (View) bindings[1];
            CountryInputBinding binding = new CountryInputBinding(component, view, container, valueText, flagIcon, errorText, labelText, background);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            container.setTag(null);
            valueText.setTag(null);
            flagIcon.setTag(null);
            errorText.setTag(null);
            labelText.setTag(null);
            background.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_dropdown_countries is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDROPDOWNGENERIC: {
          if ("layout/view_dropdown_generic_0".equals(tag)) {
            // Indexes here are background 1, label 2, value 3, hint 4, error 5, bottom view 6; the
            // constructor takes the value text last.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 8, null, DetailBindingImpl.sViewsWithIds);
            View bottomView = (View) bindings[6];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            ImageView arrowIcon = (ImageView) bindings[7];
            TextView errorText = (TextView) bindings[5];
            TextView labelText = (TextView) bindings[2];
            TextView hintText = (TextView) bindings[4];
            View background = (View) bindings[1];
            TextView valueText = (TextView) bindings[3];
            DetailBindingImpl binding = new DetailBindingImpl(component, view, bottomView, container, errorText, labelText, hintText, background, valueText);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            bottomView.setTag(null);
            container.setTag(null);
            errorText.setTag(null);
            labelText.setTag(null);
            hintText.setTag(null);
            background.setTag(null);
            valueText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_dropdown_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMULTIPLECHOICE: {
          if ("layout/view_multiple_choice_0".equals(tag)) {
            // Label is at 1, selected list 2, error 3, bottom view 4; index 2 must be an
            // UntouchableRecyclerView, so a plain RecyclerView there would fail the cast.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 6, null, SelectedValuesBindingImpl.sViewsWithIds);
            View bottomView = (View) bindings[4];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            ImageView arrowIcon = (ImageView) bindings[5];
            UntouchableRecyclerView selectedList = (UntouchableRecyclerView) bindings[2];
            TextView errorText = (TextView) bindings[3];
            TextView labelText = (TextView) bindings[1];
            SelectedValuesBindingImpl binding = new SelectedValuesBindingImpl(component, view, bottomView, container, selectedList, errorText, labelText);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            bottomView.setTag(null);
            container.setTag(null);
            selectedList.setTag(null);
            errorText.setTag(null);
            labelText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_multiple_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEXTFIELD: {
          if ("layout/view_textfield_0".equals(tag)) {
            return new TextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_textfield is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0; each known case has returned or thrown before this
    // point.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below always exists; a null array
    // would fail at views.length.
    if(views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so unknown ids again give 0 and return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the tags of any further views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only view_checkbox has a case here; any other known id, such as item_checkbox with case
      // number 8, finds no match, leaves the switch and returns null, even though the single-view
      // overload would build a binding for it.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWCHECKBOX: {
          if ("layout/view_checkbox_0".equals(tag)) {
            return new LinkifyTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_checkbox is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below; a new list is built on every call, so a
    // caller changing it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The library's base-adapters mapper is added first and the module mappers follow; the
    // returned list keeps this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.analytics.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.link.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
    return result;
  }

    /**
     * Every tag, null included, gives 0, the same value SparseIntArray.get returns for a missing
     * key in getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    /**
     * Id 0 maps to "_all" and every other id to null; for example 0 gives "_all" and 3 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
