/*
 * Holds the views of the SMS code request layout for data binding, plus fragment and viewModel
 * variables. The root view and a count of 6 observable fields go to ViewDataBinding, and each
 * other view is stored in a final field from its constructor parameter.
 */
package app.sms.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.sms.ui.request.RequestCodeFragment;
import com.pritatec.sms.ui.request.SmsRequestViewModel;

public abstract class RequestCodeFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextInputEditText codeInput;
    public final TextInputLayout codeInputLayout;
    /**
     * Left null by the constructor; fragment and viewModel are set after construction.
     */
    public RequestCodeFragment fragment;
    public final ImageView iconView;
    public final View divider;
    public final PreloaderButton submitButton;
    public final TextView titleText;
    public final ToolbarLayout toolbar;
    public SmsRequestViewModel viewModel;

    public RequestCodeFragmentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView, View view2, ImageView imageView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, PreloaderButton preloaderButton, ToolbarLayout toolbarLayout) {
        // ViewDataBinding's third argument is how many local observable fields the binding tracks,
        // here 6.
        super(dataBindingComponent, view, 6);
        this.titleText = textView;
        this.divider = view2;
        this.iconView = imageView;
        this.codeInput = textInputEditText;
        this.codeInputLayout = textInputLayout;
        this.submitButton = preloaderButton;
        this.toolbar = toolbarLayout;
    }
}
