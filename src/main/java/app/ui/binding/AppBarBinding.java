package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views are final and fixed at construction; there are no binding variables.
 */
public abstract class AppBarBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppBarLayout appBar;

    public final Button actionButton;

    public final ImageView backIcon;

    public final ImageView logoImage;

    public final TextView subtitleText;

    public final Toolbar toolbar;

    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order differs from field order; subclasses must pass views exactly in this
     * sequence.
     */
    public AppBarBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout appBar, ImageView backIcon, TextView subtitleText, TextView titleText, Toolbar toolbar, Button actionButton, ImageView logoImage) {
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.backIcon = backIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.logoImage = logoImage;
    }

    /** The navigation button at the start of the toolbar (ToolbarLayout's buttonNavigation). */
    public ImageView getButtonNavigation() {
        return backIcon;
    }

    /** The text button at the end of the toolbar (ToolbarLayout's toolbarButton). */
    public Button getToolbarButton() {
        return actionButton;
    }

    /** The image button at the end of the toolbar (ToolbarLayout's toolbarImageButton). */
    public ImageView getToolbarImageButton() {
        return logoImage;
    }

    /** Inflates toolbar_layout; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static AppBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<AppBarBinding>inflateInternal(inflater, com.pritatec.core.R.layout.toolbar_layout,
                root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
