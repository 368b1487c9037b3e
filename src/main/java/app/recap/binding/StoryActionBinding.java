/*
 * Keeps a container, title and body TextViews and an action AppButton in final fields. The
 * constructor sends the View argument to ViewDataBinding as the binding's root. The controller
 * field begins null and is set by whoever uses the binding.
 */
package app.recap.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.AppButton;
import recap.finish.ui.StoryFragment;

public abstract class StoryActionBinding extends ViewDataBinding {
    /**
     * Used as the superclass's observed-field count; zero means no observable fields are tracked.
     */
    public static final int dirtyFlags = 0;

    public final ConstraintLayout root;
    public final TextView titleText;
    public final AppButton actionButton;
    public final TextView bodyText;
    /**
     * The constructor leaves this unset, so it is null until a caller assigns it.
     */
    public StoryFragment controller;

    public StoryActionBinding(DataBindingComponent dataBindingComponent, View root, ConstraintLayout container, TextView titleText, AppButton actionButton, TextView bodyText){
        super(dataBindingComponent, root, dirtyFlags);
        // The container argument lands in root; the View named root goes only to super.
        this.root = container;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.bodyText = bodyText;
    }
}
