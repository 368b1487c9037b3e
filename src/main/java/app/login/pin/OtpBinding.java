/*
 * Data-binding base for a one-time-code entry layout, holding its action button and code input
 * plus fragment and view-model variables that are set after construction.
 */
package app.login.pin;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.pincode.OtpEditText;
import com.pritatec.login.auth.ui.login.multifactor.MultiFactorFragment;

import multifactor.pin.PinEntryViewModel;

public abstract class OtpBinding extends ViewDataBinding {
    public final ImageButton actionButton;
    public MultiFactorFragment fragment;
    public final OtpEditText otpInput;
    public PinEntryViewModel viewModel;

    public OtpBinding(DataBindingComponent token0, View view0, ImageButton imgBtn, OtpEditText otpText) {
        // Passes 2 to ViewDataBinding as the number of observable local fields this binding
        // tracks.
        super(token0, view0, 2);
        this.actionButton = imgBtn;
        this.otpInput = otpText;
    }
}
