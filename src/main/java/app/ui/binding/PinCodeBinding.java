package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.pincode.PincodeDotsView;
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView;

import pinpad.PinKeyboardState;

/**
 * View references are final and fixed at construction; keyboard, view model and active flag stay
 * null or false until assigned.
 */
public abstract class PinCodeBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ImageButton backspaceButton;

    public final TextView captionView;

    public final ImageButton closeButton;

    public final TextView descriptionView;

    public final TextView errorView;

    public final TextView footerTextView;

    public final TextView hintView;

    public final ProgressBar progressBar;

    public final TextView primaryTextView;

    public final PincodeDotsView pincodeDotsView;

    public PinKeyboardView mPinKeyboard;

    public PinKeyboardState mViewModel;

    public boolean mActive;

    public final TextView secondaryTextView;

    public final TextView subtitleView;

    public final TextView tertiaryTextView;

    public final TextView titleView;

    /**
     * Parameter order differs from field order, with closeButton near the end; callers must pass
     * views exactly in this order, since the types alone cannot tell the many TextViews apart.
     */
    public PinCodeBinding(DataBindingComponent _bindingComponent, View _root, Button actionButton, ImageButton backspaceButton, TextView captionView, TextView descriptionView, TextView errorView, TextView footerTextView, TextView hintView, PincodeDotsView pincodeDotsView, ProgressBar progressBar, TextView primaryTextView, TextView secondaryTextView, TextView subtitleView, TextView tertiaryTextView, ImageButton closeButton, TextView titleView) {
        super(_bindingComponent, _root, 6);
        this.actionButton = actionButton;
        this.backspaceButton = backspaceButton;
        this.captionView = captionView;
        this.descriptionView = descriptionView;
        this.errorView = errorView;
        this.footerTextView = footerTextView;
        this.hintView = hintView;
        this.pincodeDotsView = pincodeDotsView;
        this.progressBar = progressBar;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.subtitleView = subtitleView;
        this.tertiaryTextView = tertiaryTextView;
        this.closeButton = closeButton;
        this.titleView = titleView;
    }
}
