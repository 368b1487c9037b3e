/*
 * Binds one value TextView and a container from the story_withdraw_fragment layout. The static
 * inflate method creates it with no parent and the default binding component. The withdraw field
 * is a public slot that the constructor leaves null.
 */
package app.recap.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.pritatec.recap.R;
import androidx.databinding.DataBindingUtil;

import com.pritatec.recap.ui.recap.story.StoryArgs;

public abstract class StoryWithdrawBinding extends ViewDataBinding {
    /**
     * Sent to super as the observed local field count; zero means no observable fields are
     * tracked.
     */
    public static final int dirtyFlags = 0;

    public final TextView valueText;
    public final ConstraintLayout root;
    /**
     * Null until a caller assigns it.
     */
    public StoryArgs.Withdraw withdraw;

    public StoryWithdrawBinding(DataBindingComponent dataBindingComponent, View root, TextView valueText, ConstraintLayout container) {
        super(dataBindingComponent, root, dirtyFlags);
        this.valueText = valueText;
        // root stores the container argument; the View argument is kept by super as the binding
        // root.
        this.root = container;
    }

    /** Inflates the page's layout, unattached, with the default binding component. */
    public static StoryWithdrawBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the caller receives a detached view to
        // attach itself.
        return inflateInternal(inflater, R.layout.story_withdraw_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }
}
