/*
 * Holds a value TextView, a label TextView and a container from the story_days_with_us_fragment
 * layout. The static inflate method creates the layout through ViewDataBinding.inflateInternal
 * with the default binding component. The daysWithUs field is a public slot that the constructor
 * does not fill.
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

import com.pritatec.recap.ui.recap.story.StoryArgs;

public abstract class StoryDaysWithUsBinding extends ViewDataBinding {
    /**
     * Passed to super as the observed local field count; with zero no field observation is set up.
     */
    public static final int dirtyFlags = 0;

    public final ConstraintLayout root;
    public final TextView valueText;
    public final TextView labelText;
    /**
     * Null after construction; nothing here assigns it.
     */
    public StoryArgs.DaysWithUs daysWithUs;

    public StoryDaysWithUsBinding(DataBindingComponent dataBindingComponent, View root, TextView valueText, TextView labelText, ConstraintLayout container){
        super(dataBindingComponent, root, dirtyFlags);
        // root holds the ConstraintLayout argument, while the View argument is the binding root
        // kept by super.
        this.root = container;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    /** Inflates the page's layout with the default binding component. */
    public static StoryDaysWithUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters. With root null, the layout's top element has no parent to
        // take layout parameters from.
        return inflateInternal(inflater, R.layout.story_days_with_us_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
