package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import app.suitability.question.OtherCheckBoxItem;

/**
 * Form binding with a check box, a text input and its layout, error text and two plain views.
 * formState is its variable.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;
    public final TextView errorText;
    public final View groupView;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public OtherCheckBoxItem formState;
    public final CheckBox termsCheck;
    public final View underlineView;

    /**
     * Order is check box, group view, input field, input layout, error text, underline view.
     * Swapping the two plain Views compiles but exchanges group and underline.
     */
    public FormBindingBase(DataBindingComponent dataBindingComponent, View view, CheckBox checkBox, View view2, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView, View view3) {
        super(dataBindingComponent, view, 0);
        this.termsCheck = checkBox;
        this.groupView = view2;
        this.inputField = textInputEditText;
        this.inputLayout = textInputLayout;
        this.errorText = textView;
        this.underlineView = view3;
    }

    /** Inflates suitability_input_option; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static FormBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<FormBindingBase>inflate(inflater, app.R.layout.suitability_input_option, root, attachToRoot);
    }

    /** The survey adapter reads the bound survey item as item. */
    public OtherCheckBoxItem getItem() {
        return formState;
    }

    /** The survey adapter binds its item as item; the views follow formState only through a full rebind. */
    public void setItem(OtherCheckBoxItem item) {
        this.formState = item;
        invalidateAll();
    }
}
