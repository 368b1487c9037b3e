/*
 * Declares the abstract data-binding base for a form layout. A concrete subclass passes the
 * layout's views to the constructor, which stores each in a final field. Two mutable variables,
 * firstNameWatcher and formState, hold the objects the layout is bound to. The base
 * ViewDataBinding is told to track 5 observable local fields.
 */
package residence.tax.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import taxnumber.TaxNumberFormState;
import app.taxnumber.TaxNumberFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritatec.core.ui.button.AppButton;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

public abstract class ResidenceFormBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    /**
     * Public and mutable. It stays null until something assigns it, so any reader must handle
     * null.
     */
    public TaxNumberFragment firstNameWatcher;
    /**
     * Unlike the views, this can be replaced at any time, and it starts out null.
     */
    public TaxNumberFormState formState;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Arguments are matched by position only, and several share a type. Swapping two TextViews or
     * two plain Views still compiles but binds the wrong widget.
     */
    public ResidenceFormBinding(DataBindingComponent dataBindingComponent, View view, TextInputEditText textInputEditText, View view2, TextView textView, ImageView imageView, TextInputLayout textInputLayout, AppButton appButton, SwitchMaterial switchMaterial, View view3, TextView textView2, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextView textView3, View view4, ImageView imageView2, View view5, TextView textView4, View view6, ImageView imageView3, View view7, ToolbarLayout toolbarLayout, CardView cardView, TextView textView5) {
        // 5 is the local observable field count that the ViewDataBinding base class sizes its
        // listener slots by.
        super(dataBindingComponent, view, 5);
        // Each final view field declared below must be assigned exactly once here, or the class
        // fails to compile.
        this.firstNameInput = textInputEditText;
        this.headerDivider = view2;
        this.titleText = textView;
        this.iconImage = imageView;
        this.titleLayout = textInputLayout;
        this.continueButton = appButton;
        this.termsSwitch = switchMaterial;
        this.sectionDivider = view3;
        this.subtitleText = textView2;
        this.lastNameInput = textInputEditText2;
        this.lastNameLayout = textInputLayout2;
        this.hintText = textView3;
        this.footerDivider = view4;
        this.infoIcon = imageView2;
        this.actionDivider = view5;
        this.actionText = textView4;
        this.bottomDivider = view6;
        this.closeIcon = imageView3;
        this.closeDivider = view7;
        this.toolbar = toolbarLayout;
        this.cardContainer = cardView;
        this.cardText = textView5;
    }

    public final TextInputEditText firstNameInput;
    public final AppButton continueButton;
    public final SwitchMaterial termsSwitch;
    public final TextInputEditText lastNameInput;
    public final ImageView infoIcon;
    public final ImageView closeIcon;
    public final CardView cardContainer;
    public final View headerDivider;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextInputLayout titleLayout;
    public final View sectionDivider;
    public final TextView subtitleText;
    public final TextInputLayout lastNameLayout;
    public final TextView hintText;
    public final View footerDivider;
    public final View actionDivider;
    public final TextView actionText;
    public final View bottomDivider;
    public final View closeDivider;
    public final ToolbarLayout toolbar;
    public final TextView cardText;
}
