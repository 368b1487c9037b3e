/*
 * Declares the abstract data-binding base for the residence_live_fragment layout. It holds final
 * references to the layout's views plus two mutable variables for the fragment and view model it
 * is bound to. The static inflate method builds the concrete binding from that layout through
 * DataBindingUtil rather than constructing it directly. The base class is told to track 14
 * observable local fields.
 */
package residence.tax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.countries.ui.CountryInputView;
import com.pritatec.residence.ui.live.ResidenceLiveFragment;
import com.pritatec.residence.ui.live.ResidenceLiveViewModel;

public abstract class ResidenceLiveBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    /**
     * Both variables start null and may be reassigned by any caller at any time, so readers must
     * expect them unset.
     */
    public ResidenceLiveFragment liveFragment;
    public ResidenceLiveViewModel liveViewModel;
    public final PreloaderButton submitButton;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ResidenceLiveBinding(DataBindingComponent dataBindingComponent, View view, PreloaderButton preloaderButton, TextInputEditText textInputEditText, TextView textView, View view2, CountryInputView countryInputView, CountryInputView countryInputView2, ImageView imageView, TextInputEditText textInputEditText2, TextView textView2, TextInputLayout textInputLayout, TextInputEditText textInputEditText3, NestedScrollView nestedScrollView, TextInputEditText textInputEditText4, ToolbarLayout toolbarLayout) {
        // 14 sizes the base class's slots for observed local fields.
        super(dataBindingComponent, view, 14);
        // Each final view field must be assigned exactly once here. The argument order decides
        // which widget lands in which field, and several parameters share a type.
        this.submitButton = preloaderButton;
        this.emailInput = textInputEditText;
        this.emailError = textView;
        this.sectionDivider = view2;
        this.countryInput = countryInputView;
        this.citizenshipInput = countryInputView2;
        this.flagImage = imageView;
        this.phoneInput = textInputEditText2;
        this.phoneError = textView2;
        this.phoneLayout = textInputLayout;
        this.addressInput = textInputEditText3;
        this.contentScrollView = nestedScrollView;
        this.notesInput = textInputEditText4;
        this.toolbar = toolbarLayout;
    }

    /** Inflates residence_live_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static ResidenceLiveBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root view is returned unattached and
        // its layout params are not resolved against a parent, so the caller must add it to a
        // container. The generic result is cast to ResidenceLiveBinding on return, so a layout
        // whose generated binding is another class fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, com.pritatec.residence.R.layout.residence_live_fragment, null, false);
    }

    public final TextInputEditText emailInput;
    public final TextView emailError;
    public final TextInputEditText addressInput;
    public final TextInputEditText notesInput;
    public final View sectionDivider;
    public final CountryInputView countryInput;
    public final CountryInputView citizenshipInput;
    public final ImageView flagImage;
    public final TextInputEditText phoneInput;
    public final TextView phoneError;
    public final TextInputLayout phoneLayout;
    public final NestedScrollView contentScrollView;
    public final ToolbarLayout toolbar;
}
