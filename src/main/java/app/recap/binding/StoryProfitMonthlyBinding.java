/*
 * Binds one value TextView and a container from the story_profit_monthly_fragment layout. The
 * static inflate method builds it through ViewDataBinding.inflateInternal, with no parent and the
 * default binding component. The monthly field is a public slot that the constructor never fills.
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

public abstract class StoryProfitMonthlyBinding extends ViewDataBinding {
    /**
     * Given to super as the observed local field count; zero means none are tracked.
     */
    public static final int dirtyFlags = 0;

    public final ConstraintLayout root;
    public final TextView valueText;
    /**
     * Null after construction until a caller assigns it.
     */
    public StoryArgs.Profit.Monthly monthly;

    public StoryProfitMonthlyBinding(DataBindingComponent dataBindingComponent, View root, TextView valueText, ConstraintLayout container){
        super(dataBindingComponent, root, dirtyFlags);
        // The field root holds the ConstraintLayout argument, not the View passed to super.
        this.root = container;
        this.valueText = valueText;
    }

    /** Inflates the page's layout, unattached, with the default binding component. */
    public static StoryProfitMonthlyBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller gets a detached view to attach
        // itself.
        return inflateInternal(inflater, R.layout.story_profit_monthly_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }
}
