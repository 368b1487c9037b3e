/*
 * Binds ten layouts to their binding classes. A static table turns the layout id given to
 * getDataBinder into a local constant from 1 to 10. For that case, the root view's tag must equal
 * the expected "layout/<name>_0" string. The binding is then built, either straight from the view
 * or from an array that ViewDataBindings fills by walking the view tree, where each layout fixes
 * the index of every view. An id missing from the table gives null, a known id with no tag throws
 * RuntimeException, and a wrong tag throws IllegalArgumentException. The array overload only
 * checks the tag, and collectDependencies lists fourteen further mappers.
 */
package com.pritatec.money;

import androidx.databinding.DataBindingComponent;

import app.binding2.AmlNotificationBinding;
import app.binding2.ContainerBindingImpl;
import app.binding2.DepositCardDetailsBinding;
import app.binding2.DepositCardFragmentBinding;
import app.binding2.CardFormFieldsBinding;
import app.binding2.FormBindingImpl;
import app.binding2.InfoBinding;
import app.binding2.InfoBindingImpl;
import app.binding2.SummaryBinding;
import app.binding2.SummaryBindingImpl;
import app.binding2.ViewPagerTabsBinding;
import app.binding2.WithdrawBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ViewBindingAdapters;
import androidx.databinding.ViewDataBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.notifications.aml.AmlView;
import com.torbetix.access.checkout.ui.AccessCheckoutEditText;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is
   * kept to mean the id is not handled here.
   */
  private static final int LAYOUT_DEPOSITCARDADDRESSDETAILS = 1;

  private static final int LAYOUT_DEPOSITCARDDETAILS = 2;

  private static final int LAYOUT_DEPOSITCARDEDITADDRESS = 3;

  private static final int LAYOUT_DEPOSITCARDFOOTER = 4;

  private static final int LAYOUT_DEPOSITCARDFRAGMENT = 5;

  private static final int LAYOUT_DEPOSITDANGERITEM = 6;

  private static final int LAYOUT_DEPOSITDIALOGFRAGMENT = 7;

  private static final int LAYOUT_FUNDSFRAGMENT = 8;

  private static final int LAYOUT_FUNDSTABFRAGMENT = 9;

  private static final int LAYOUT_WITHDRAWFRAGMENT = 10;

  /**
   * Keys are the layout ids callers pass as layoutId, and values are the local constants above.
   * Capacity 10 fits the ten entries put in by the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Example: a call with layoutId 2131558534 looks up 5, which selects the
    // LAYOUT_DEPOSITCARDFRAGMENT case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558530, LAYOUT_DEPOSITCARDADDRESSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558531, LAYOUT_DEPOSITCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558532, LAYOUT_DEPOSITCARDEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558533, LAYOUT_DEPOSITCARDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558534, LAYOUT_DEPOSITCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558535, LAYOUT_DEPOSITDANGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558536, LAYOUT_DEPOSITDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558573, LAYOUT_FUNDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558574, LAYOUT_FUNDSTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558970, LAYOUT_WITHDRAWFRAGMENT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0, which skips the whole switch and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and tested both for null and against each case's expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 10 has a case, and each case returns a binding or throws, so no
      // known id leaves the switch normally. Each throw names the layout and the tag actually
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_DEPOSITCARDADDRESSDETAILS: {
          if ("layout/deposit_card_address_details_0".equals(tag)) {
            // The array has 4 slots with the root at index 0. SummaryBindingImpl.idToIndex decides
            // where views found by id land, so the indexes read below must agree with that table,
            // or a cast fails with ClassCastException.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, SummaryBindingImpl.idToIndex);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView addressText = (TextView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            TextView secondaryText = (TextView) bindings[3];
            SummaryBindingImpl binding = new SummaryBindingImpl(component, view, addressText, secondaryText, rootLayout);
            // Setting every bit of the dirty flags makes the first binding pass evaluate all
            // expressions.
            // The tag is cleared once the view has been mapped, so the marker no longer stays on
            // it.
            rootLayout.setTag(null);
            // R.id.dataBinding is the id under which a root view keeps its binding
            view.setTag(R.id.dataBinding, binding);
            // invalidateAll runs last, after the tags are set, so the first pass starts from a
            // fully wired binding.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the id matched but the tag string is not the one this layout expects.
          throw new IllegalArgumentException("The tag for deposit_card_address_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPOSITCARDDETAILS: {
          if ("layout/deposit_card_details_0".equals(tag)) {
            // 14 slots, and all of indexes 0 to 13 are read below, with positions taken from
            // FormBindingImpl.idToIndex.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 14, null, FormBindingImpl.idToIndex);
            AccessCheckoutEditText thirdInput = (AccessCheckoutEditText) bindings[10];
            TextView thirdInputText = (TextView) bindings[11];
            TextView bottomText = (TextView) bindings[13];
            AccessCheckoutEditText secondInput = (AccessCheckoutEditText) bindings[7];
            TextView secondInputText = (TextView) bindings[8];
            TextView thirdHintText = (TextView) bindings[12];
            Guideline guideline = (Guideline) bindings[9];
            AccessCheckoutEditText firstInput = (AccessCheckoutEditText) bindings[2];
            TextView firstInputText = (TextView) bindings[5];
            ImageView firstIcon = (ImageView) bindings[3];
            ImageView secondIcon = (ImageView) bindings[4];
            TextView titleText = (TextView) bindings[1];
            Barrier barrier = (Barrier) bindings[6];
            FormBindingImpl binding = new FormBindingImpl(component, view, thirdInput, thirdInputText, secondInput,
                secondInputText, firstInput, firstInputText, firstIcon, secondIcon);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Stores the binding on the root view, in the same role as the explicit
            // setTag(R.id.dataBinding, ...) used in other cases.
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for deposit_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPOSITCARDEDITADDRESS: {
          if ("layout/deposit_card_edit_address_0".equals(tag)) {
            // Built from the component and view alone; no view array is mapped in this method for
            // this layout.
            return new DepositCardDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for deposit_card_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPOSITCARDFOOTER: {
          if ("layout/deposit_card_footer_0".equals(tag)) {
            // 9 slots laid out by InfoBindingImpl.idToIndex: labels and values alternate between
            // the two barriers at indexes 3 and 6.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 9, null, InfoBindingImpl.idToIndex);
            Barrier topBarrier = (Barrier) bindings[3];
            TextView lastValueText = (TextView) bindings[8];
            TextView lastLabelText = (TextView) bindings[7];
            TextView firstValueText = (TextView) bindings[2];
            TextView firstLabelText = (TextView) bindings[1];
            TextView secondValueText = (TextView) bindings[5];
            TextView secondLabelText = (TextView) bindings[4];
            ConstraintLayout footerLayout = (ConstraintLayout) bindings[0];
            Barrier bottomBarrier = (Barrier) bindings[6];
            InfoBindingImpl binding = new InfoBindingImpl(component, view, lastValueText, firstValueText, secondValueText,
                footerLayout);
            footerLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for deposit_card_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPOSITCARDFRAGMENT: {
          if ("layout/deposit_card_fragment_0".equals(tag)) {
            // The includes-aware walk also fills slots with the bindings of included layouts. That
            // is why indexes 3, 4 and 5 are cast to SummaryBinding, CardFormFieldsBinding and
            // InfoBinding rather than to views. sIncludes describes the includes and sViewsWithIds
            // gives the id-to-index map.
            Object[] bindings = ViewDataBindings.mapBindingsWithIncludes(component, view, 14, DepositCardFragmentBinding.sIncludes,
                DepositCardFragmentBinding.sViewsWithIds);
            SummaryBinding addressDetails = (SummaryBinding) bindings[4];
            LinearLayout cardContainer = (LinearLayout) bindings[2];
            CardFormFieldsBinding cardDetails = (CardFormFieldsBinding) bindings[3];
            View divider = (View) bindings[7];
            InfoBinding cardFooter = (InfoBinding) bindings[5];
            ProgressBar progressBar = (ProgressBar) bindings[9];
            NestedScrollView scrollView = (NestedScrollView) bindings[6];
            Button submitButton = (Button) bindings[8];
            ComposeView firstComposeView = (ComposeView) bindings[11];
            ComposeView secondComposeView = (ComposeView) bindings[12];
            ComposeView topComposeView = (ComposeView) bindings[10];
            ComposeView bottomComposeView = (ComposeView) bindings[13];
            ToolbarLayout toolbarLayout = (ToolbarLayout) bindings[1];
            // Arguments are in the constructor's order, not array order, so each must be matched
            // by name when the layout changes.
            DepositCardFragmentBinding binding = new DepositCardFragmentBinding(component, view, addressDetails,
                cardContainer, cardDetails, cardFooter, progressBar, submitButton, firstComposeView, secondComposeView,
                topComposeView, bottomComposeView, toolbarLayout);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            // Included layouts point back to the binding that contains them
            ViewDataBinding addressBinding = binding.toolbarSummary;
            // Each included binding is linked only when its field is non-null; a null one is
            // skipped without error.
            if (addressBinding != null) {
              ViewDataBindings.setContainedBinding(binding, addressBinding);
            }
            binding.contentLayout.setTag(null);
            ViewDataBinding detailsBinding = binding.cardInfoView;
            if (detailsBinding != null) {
              ViewDataBindings.setContainedBinding(binding, detailsBinding);
            }
            ViewDataBinding footerBinding = binding.infoView;
            if (footerBinding != null) {
              ViewDataBindings.setContainedBinding(binding, footerBinding);
            }
            ((FrameLayout) bindings[0]).setTag(null);
            binding.toolbar.setTag(null);
            // Root tagging and invalidateAll come after all three contained bindings are linked
            // and the inner tags cleared.
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for deposit_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPOSITDANGERITEM: {
          if ("layout/deposit_danger_item_0".equals(tag)) {
            // A single slot with no id table: index 0 is the root itself, an AmlView, which is
            // handed straight to the binding.
            AmlView amlView = (AmlView) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            // The funds_tab_fragment case builds this same class with a FragmentContainerView root
            // and 1 as this last argument; only these two differ between the cases.
            AmlNotificationBinding binding = new AmlNotificationBinding(component, view, amlView, 0);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            binding.amlContainer.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for deposit_danger_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPOSITDIALOGFRAGMENT: {
          if ("layout/deposit_dialog_fragment_0".equals(tag)) {
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deposit_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNDSFRAGMENT: {
          if ("layout/funds_fragment_0".equals(tag)) {
            // 5 slots placed by ViewPagerTabsBinding.sViewsWithIds, with the CoordinatorLayout
            // root at index 0.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, ViewPagerTabsBinding.sViewsWithIds);
            AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
            ViewPager viewPager = (ViewPager) bindings[4];
            TabLayout tabLayout = (TabLayout) bindings[1];
            TextView titleText = (TextView) bindings[3];
            ViewPagerTabsBinding binding = new ViewPagerTabsBinding(component, view, viewPager, tabLayout);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            ((CoordinatorLayout) bindings[0]).setTag(null);
            tabLayout.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for funds_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNDSTABFRAGMENT: {
          if ("layout/funds_tab_fragment_0".equals(tag)) {
            // As in the deposit_danger_item case, the one-slot array holds only the root, here a
            // FragmentContainerView.
            FragmentContainerView containerView = (FragmentContainerView) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            AmlNotificationBinding binding = new AmlNotificationBinding(component, view, containerView, 1);
            binding.mDirtyFlags = -1L;
            binding.amlContainer.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for funds_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWFRAGMENT: {
          if ("layout/withdraw_fragment_0".equals(tag)) {
            // Like deposit_card_edit_address, this layout is built from the component and view
            // with no array mapped here.
            return new WithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id is not in the table.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is touched.
    if(views.length == 0) {
        return null;
    }
    // This overload never builds a binding. It only enforces that the first view of a known layout
    // carries a tag, and otherwise still returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 14 matches the fourteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.analytics.DataBinderMapperImpl());
    result.add(new com.pritatec.config.remote.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
    result.add(new com.pritatec.countries.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.data.changes.DataBinderMapperImpl());
    result.add(new com.pritatec.login.DataBinderMapperImpl());
    result.add(new com.pritatec.notifications.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
    result.add(new com.pritatec.garsavex.DataBinderMapperImpl());
    result.add(new com.pritatec.verification.flow.DataBinderMapperImpl());
    return result;
  }

    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 maps to a name, "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
