/*
 * Declares the abstract data-binding base for a residence tax entry layout. A concrete subclass
 * hands the layout's views to the constructor, which keeps them in final fields. The mutable
 * taxViewModel variable holds the ResidenceTaxItem the layout is bound to. The base
 * ViewDataBinding tracks 9 observable local fields for this layout.
 */
package residence.tax.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritatec.countries.ui.CountryInputView;
import com.pritatec.residence.ui.tax.ResidenceTaxItem;
import com.pritatec.residence.ui.tax.number.TaxNumberInputView;

public abstract class ResidenceTaxBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    /**
     * Starts null and can be replaced at any time, so readers must allow for it being unset.
     */
    public ResidenceTaxItem taxViewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Arguments bind by position only, and many share a type, such as the three TextInputEditText
     * and three TextInputLayout parameters. A wrong order compiles but swaps widgets.
     */
    public ResidenceTaxBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ConstraintLayout constraintLayout2, CountryInputView countryInputView, TextView textView2, TextView textView3, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, TaxNumberInputView taxNumberInputView, Switch switchView) {
        // 9 sets how many observed local fields the base class allocates listener slots for.
        super(dataBindingComponent, view, 9);
        // Every final view field below is set once here. A field left out would fail compilation.
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.firstNameInput = textInputEditText;
        this.firstNameLayout = textInputLayout;
        this.contentLayout = constraintLayout2;
        this.countryInput = countryInputView;
        this.countryLabel = textView2;
        this.taxNumberLabel = textView3;
        this.lastNameInput = textInputEditText2;
        this.lastNameLayout = textInputLayout2;
        this.taxIdInput = textInputEditText3;
        this.taxIdLayout = textInputLayout3;
        this.taxNumberInput = taxNumberInputView;
        this.noTaxSwitch = switchView;
    }

    public final TextInputEditText taxIdInput;
    public final TextInputEditText lastNameInput;
    public final ConstraintLayout contentLayout;
    public final Switch noTaxSwitch;
    public final TextView countryLabel;
    public final TextView taxNumberLabel;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextInputEditText firstNameInput;
    public final TextInputLayout firstNameLayout;
    public final CountryInputView countryInput;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout taxIdLayout;
    public final TaxNumberInputView taxNumberInput;
}
