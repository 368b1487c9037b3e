/*
 * Binds one value TextView and a container from the story_deposit_rank_fragment layout. The static
 * inflate method builds it from that layout with no parent and the default binding component. The
 * rank field is a public slot that the constructor leaves empty.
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

public abstract class StoryDepositRankBinding extends ViewDataBinding {
    /**
     * Given to super as the count of observed fields; zero sets up no observation.
     */
    public static final int dirtyFlags = 0;

    public final ConstraintLayout root;
    public final TextView valueText;
    /**
     * Stays null until a caller assigns it.
     */
    public StoryArgs.Deposit.Rank rank;

    public StoryDepositRankBinding(DataBindingComponent dataBindingComponent, View root, TextView valueText, ConstraintLayout container){
        super(dataBindingComponent, root, dirtyFlags);
        // The field root takes the ConstraintLayout argument; the View argument goes to super.
        this.root = container;
        this.valueText = valueText;
    }

    /** Inflates the page's layout, unattached, with the default binding component. */
    public static StoryDepositRankBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back detached. Any layout
        // attributes on the layout's top element have no parent to be resolved against, so the
        // caller places the view itself.
        return inflateInternal(inflater, R.layout.story_deposit_rank_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }
}
