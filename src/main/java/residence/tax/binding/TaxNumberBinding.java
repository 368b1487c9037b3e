/*
 * Declares the abstract data-binding base for the tax_number_input_view layout. It keeps final
 * references to the root frame, text field and text layout, plus mutable taxNumber and
 * taxNumberView variables. Its inflate method inflates the layout and builds a
 * TaxNumberBindingImpl over the resulting view.
 */
package residence.tax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.pritatec.residence.R;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritatec.residence.ui.tax.number.TaxNumber;
import com.pritatec.residence.ui.tax.number.TaxNumberInputView;

public abstract class TaxNumberBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public TaxNumber taxNumber;
    public TaxNumberInputView taxNumberView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public TaxNumberBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        // No observable local fields are tracked, so no field change triggers a rebind by itself.
        super(dataBindingComponent, view, 0);
        this.rootLayout = frameLayout;
        this.taxNumberField = textInputEditText;
        this.taxNumberLayout = textInputLayout;
    }

    public final FrameLayout rootLayout;
    public final TextInputEditText taxNumberField;
    public final TextInputLayout taxNumberLayout;

    /** Inflates tax_number_input_view into its binding, added to [root] when attachToRoot is set. */
    public static TaxNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with root but attachToRoot false lets the view take layout params from root
        // while deferring the add. Root must be non-null when attachToRoot is true, or addView
        // throws NullPointerException.
        View view = inflater.inflate(R.layout.tax_number_input_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // The implementation is built directly with the default component instead of through
        // DataBindingUtil's layout mapper.
        return new TaxNumberBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
