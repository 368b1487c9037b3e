/*
 * Abstract holder for a footer row with a text view and an action button, plus the FooterItem it
 * shows. AppVersionBinding extends it and reads these fields in its binding pass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.settings.FooterItem;
import androidx.databinding.DataBindingComponent;

public abstract class TextButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView textView;
    public FooterItem mViewModel;
    public static final int defaultIndex = 0;

    public TextButtonBinding(DataBindingComponent bindingComponent, View root, TextView textView, Button actionButton) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.actionButton = actionButton;
    }
}
