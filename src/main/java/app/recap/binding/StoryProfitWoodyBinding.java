/*
 * Keeps one value TextView and a container from the story_profit_woody_fragment layout. inflate
 * creates the binding through ViewDataBinding.inflateInternal with no parent and the default
 * binding component. The woody field is a public slot that starts null.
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

public abstract class StoryProfitWoodyBinding extends ViewDataBinding {
    /**
     * Passed to super as the observed local field count; zero means no fields are tracked.
     */
    public static final int dirtyFlags = 0;

    public final ConstraintLayout root;
    public final TextView valueText;
    /**
     * Null until assigned by a caller.
     */
    public StoryArgs.Profit.Woody woody;

    public StoryProfitWoodyBinding(DataBindingComponent dataBindingComponent, View root, TextView valueText, ConstraintLayout container){
        super(dataBindingComponent, root, dirtyFlags);
        // The ConstraintLayout argument becomes root; the View argument is the root that super
        // keeps.
        this.root = container;
        this.valueText = valueText;
    }

    /** Inflates the page's layout, unattached, with the default binding component. */
    public static StoryProfitWoodyBinding inflate(LayoutInflater inflater) {
        // The null parent and false attach flag return a detached view that the caller must place.
        return inflateInternal(inflater, R.layout.story_profit_woody_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }
}
