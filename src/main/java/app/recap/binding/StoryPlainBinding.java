/*
 * Holds a value TextView, a label TextView and a container, and inflates them from the
 * story_gifts_fragment layout. Unlike the sibling page bindings, this class declares no StoryArgs
 * field. inflate goes through ViewDataBinding.inflateInternal with the default binding component.
 */
package app.recap.binding;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.pritatec.recap.R;

public abstract class StoryPlainBinding extends ViewDataBinding {
    /**
     * Sent to super as the observed-field count; zero means no observable fields are tracked.
     */
    public static final int dirtyFlags = 0;

    public final ConstraintLayout root;
    public final TextView valueText;
    public final TextView labelText;

    public StoryPlainBinding(DataBindingComponent dataBindingComponent, View root, TextView valueText, TextView labelText, ConstraintLayout container){
        super(dataBindingComponent, root, dirtyFlags);
        // root keeps the ConstraintLayout argument; the View argument is the root held by super.
        this.root = container;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    /** Inflates the page's layout with the default binding component. */
    public static StoryPlainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout used is story_gifts_fragment. root and attachToRoot are passed through
        // unchanged, so attaching is the caller's choice.
        return inflateInternal(inflater, R.layout.story_gifts_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
