/*
 * Holds the views of the code validation layout for data binding, plus fragment and viewModel
 * variables. The views are the root layout, title, pin dots, progress bar, resend button, timer
 * text and toolbar. The constructor hands the root view and 5 local observable fields to
 * ViewDataBinding, and inflate builds an instance from the validate_code_fragment layout.
 */
package app.sms.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritatec.core.ui.pincode.NumberDotView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.sms.ui.validate.ValidateCodeFragment;
import com.pritatec.sms.ui.validate.ValidateCodeViewModel;

public abstract class ValidateCodeFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Left null by the constructor and set afterwards, like viewModel.
     */
    public ValidateCodeFragment fragment;
    public final NumberDotView pinCodeView;
    public final ProgressBar progressBar;
    public final Button resendButton;
    public final ConstraintLayout rootLayout;
    public final TextView timerText;
    public final TextView titleText;
    public final ToolbarLayout toolbar;
    public ValidateCodeViewModel viewModel;

    public ValidateCodeFragmentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, NumberDotView numberDotView, ProgressBar progressBar, Button button, TextView textView2, ToolbarLayout toolbarLayout) {
        // 5 is the number of local observable fields this binding tracks.
        super(dataBindingComponent, view, 5);
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.pinCodeView = numberDotView;
        this.progressBar = progressBar;
        this.resendButton = button;
        this.timerText = textView2;
        this.toolbar = toolbarLayout;
    }

    /** Inflates validate_code_fragment with the default binding component. */
    public static ValidateCodeFragmentBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned root is not attached anywhere,
        // so the caller must add it to a view hierarchy. The generic result is inferred as this
        // binding type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pritatec.sms.R.layout.validate_code_fragment, null, false);
    }
}
