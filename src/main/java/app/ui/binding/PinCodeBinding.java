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

import keyboard.PinKeyboardState;

/**
 * View references are final and fixed at construction; keyboard, view model and key-background flag stay
 * null or false until assigned.
 */
public abstract class PinCodeBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ImageButton backspaceButton;

    public final TextView key8;

    public final ImageButton auxiliaryButton;

    public final TextView key5;

    public final TextView key4;

    public final TextView key9;

    public final TextView key1;

    public final ProgressBar progressBar;

    public final TextView key7;

    public final PincodeDotsView pincodeDotsView;

    public PinKeyboardView mPinKeyboard;

    public PinKeyboardState mViewModel;

    public boolean mKeyBackgroundVisible;

    public final TextView key6;

    public final TextView key3;

    public final TextView key2;

    public final TextView key0;

    /**
     * Parameter order differs from field order, with closeButton near the end; callers must pass
     * views exactly in this order, since the types alone cannot tell the many TextViews apart.
     */
    public PinCodeBinding(DataBindingComponent _bindingComponent, View _root, Button actionButton, ImageButton backspaceButton, TextView captionView, TextView descriptionView, TextView errorView, TextView footerTextView, TextView hintView, PincodeDotsView pincodeDotsView, ProgressBar progressBar, TextView primaryTextView, TextView secondaryTextView, TextView subtitleView, TextView tertiaryTextView, ImageButton closeButton, TextView titleView) {
        super(_bindingComponent, _root, 6);
        this.actionButton = actionButton;
        this.backspaceButton = backspaceButton;
        this.key8 = captionView;
        this.key5 = descriptionView;
        this.key4 = errorView;
        this.key9 = footerTextView;
        this.key1 = hintView;
        this.pincodeDotsView = pincodeDotsView;
        this.progressBar = progressBar;
        this.key7 = primaryTextView;
        this.key6 = secondaryTextView;
        this.key3 = subtitleView;
        this.key2 = tertiaryTextView;
        this.auxiliaryButton = closeButton;
        this.key0 = titleView;
    }

    /** Inflates pinkeyboard_layout; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static PinCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PinCodeBinding>inflateInternal(inflater, com.pritatec.core.R.layout.pincode_keyboard_view,
                root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /** The keyboard view whose digits the keys type. */
    public PinKeyboardView getPinKeyboard() {
        return mPinKeyboard;
    }

    public void setPinKeyboard(PinKeyboardView pinKeyboard) {
        mPinKeyboard = pinKeyboard;
    }

    public PinKeyboardState getViewModel() {
        return mViewModel;
    }

    public void setViewModel(PinKeyboardState viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    /** A floating keyboard draws a background behind each key. */
    public boolean isFloating() {
        return mKeyBackgroundVisible;
    }

    public void setFloating(boolean floating) {
        mKeyBackgroundVisible = floating;
        invalidateAll();
    }
}
