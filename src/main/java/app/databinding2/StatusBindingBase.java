/*
 * Abstract binding that keeps the lead icon, trail icon and label of its layout along with a
 * StatusState variable. No setter is declared, so writing mStatusState does not itself request a
 * rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import suitability.result.StatusState;

/**
 * Binding with two icons and a label, with mStatusState as its variable.
 */
public abstract class StatusBindingBase extends ViewDataBinding {
    public static final int layoutId = 0;
    public final ImageView leadIcon;
    public final TextView labelText;
    public final ImageView trailIcon;
    public StatusState mStatusState;

    public StatusBindingBase(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, TextView textView) {
        // Passes 0 observable fields; the first ImageView argument becomes leadIcon and the second
        // becomes trailIcon.
        super(dataBindingComponent, view, 0);
        this.leadIcon = imageView;
        this.trailIcon = imageView2;
        this.labelText = textView;
    }
}
