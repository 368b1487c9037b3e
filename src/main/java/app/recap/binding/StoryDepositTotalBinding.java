/*
 * Holds value, label and extra TextViews plus a container for the story_deposit_total_fragment
 * layout. inflate creates it with no parent through ViewDataBinding.inflateInternal and the
 * default binding component. The total field is a public slot that starts null. The View argument
 * is kept by the superclass as the binding's root.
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

public abstract class StoryDepositTotalBinding extends ViewDataBinding {
    /**
     * Forwarded to super as the observed local field count; zero means none are watched.
     */
    public static final int dirtyFlags = 0;

    public final ConstraintLayout root;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView extraText;
    /**
     * Not set in the constructor, so it is null until a caller assigns it.
     */
    public StoryArgs.Deposit.Total total;

    public StoryDepositTotalBinding(DataBindingComponent dataBindingComponent, View root, TextView valueText, TextView labelText, TextView extraText, ConstraintLayout container){
        super(dataBindingComponent, root, dirtyFlags);
        // The container argument, not the View passed to super, is stored as root.
        this.root = container;
        this.valueText = valueText;
        this.labelText = labelText;
        this.extraText = extraText;
    }

    /** Inflates the page's layout, unattached, with the default binding component. */
    public static StoryDepositTotalBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the returned binding's root view is not in any hierarchy
        // until the caller adds it.
        return inflateInternal(inflater, R.layout.story_deposit_total_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }
}
