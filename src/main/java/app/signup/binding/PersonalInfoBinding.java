package app.signup.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.countries.ui.CountryInputView;
import com.pritatec.signup.ui.personal.PersonalInfoFragment;
import com.pritatec.signup.ui.personal.PersonalInfoViewModel;
import com.pritatec.signup.ui.view.CreatePasswordView;
import com.pritatec.signup.ui.view.PromoCodeView;

/** Views and variables of the signup personal-info screen (the layout's views in id order). */
public abstract class PersonalInfoBinding extends ViewDataBinding {
    @NonNull public final PreloaderButton nextButton;
    @NonNull public final CountryInputView countryInput;
    @NonNull public final TextInputEditText firstNameInput;
    @NonNull public final TextInputLayout firstNameLayout;
    @NonNull public final TextInputEditText lastNameInput;
    @NonNull public final TextInputLayout lastNameLayout;
    @NonNull public final CreatePasswordView passwordView;
    @NonNull public final PromoCodeView promoCodeView;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final ToolbarLayout toolbar;

    /** The layout's variables; the fragment sets them before the first bind. */
    @Nullable public PersonalInfoViewModel viewModel;
    @Nullable public PersonalInfoFragment fragment;

    /** The binding watches eight observable fields of the view model's form state. */
    protected PersonalInfoBinding(DataBindingComponent component, View root, PreloaderButton nextButton,
            CountryInputView countryInput, TextInputEditText firstNameInput, TextInputLayout firstNameLayout,
            TextInputEditText lastNameInput, TextInputLayout lastNameLayout, CreatePasswordView passwordView,
            PromoCodeView promoCodeView, NestedScrollView scrollView, ToolbarLayout toolbar) {
        super(component, root, 8);
        this.nextButton = nextButton;
        this.countryInput = countryInput;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.passwordView = passwordView;
        this.promoCodeView = promoCodeView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /** The screen's layout with its binding (built here, as the screen's fragment asks for it). */
    @NonNull
    public static PersonalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return new PersonalInfoBindingImpl(androidx.databinding.DataBindingUtil.getDefaultComponent(),
                inflater.inflate(app.R.layout.personal_info_fragment, root, attachToRoot));
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, (Observable) object);
    }

    /** The implementation takes the field id before the changed observable. */
    protected abstract boolean onFieldChange(int localFieldId, int fieldId, @Nullable Observable object);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR holds no id for viewModel or fragment; they are set on their fields.
        return false;
    }
}
