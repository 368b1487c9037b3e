/*
 * Binds value and label TextViews and a container from the story_value_rank_fragment layout. The
 * static inflate method builds it with no parent and the default binding component. The rank field
 * is a public slot that the constructor does not set. The View argument is held by ViewDataBinding
 * as the root.
 */
package app.recap.binding;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.pritatec.recap.R;

import com.pritatec.recap.ui.recap.story.StoryArgs;

public abstract class StoryValueRankBinding extends ViewDataBinding {
    /**
     * Handed to super as the observed-field count; zero means none are watched.
     */
    public static final int dirtyFlags = 0;

    public final ConstraintLayout root;
    public final TextView valueText;
    public final TextView labelText;
    /**
     * Stays null until a caller assigns it.
     */
    public StoryArgs.Value.Rank rank;

    public StoryValueRankBinding(DataBindingComponent dataBindingComponent, View root, TextView valueText, TextView labelText, ConstraintLayout container){
        super(dataBindingComponent, root, dirtyFlags);
        // root stores the container argument rather than the View passed to super.
        this.root = container;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    /** Inflates the page's layout, unattached, with the default binding component. */
    public static StoryValueRankBinding inflate(LayoutInflater inflater) {
        // A detached view comes back, since the parent is null and attachToRoot is false, and the
        // caller has to add it to a hierarchy.
        return inflateInternal(inflater, R.layout.story_value_rank_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }
}
