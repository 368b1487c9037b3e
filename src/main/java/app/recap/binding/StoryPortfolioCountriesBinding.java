/*
 * Keeps a value TextView, a label TextView and a container from the
 * story_portfolio_countries_fragment layout. The static inflate method builds it without a parent,
 * using the default binding component. The countries field is a public slot that the constructor
 * does not set.
 */
package app.recap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pritatec.recap.R;
import com.pritatec.recap.ui.recap.story.StoryArgs;

public abstract class StoryPortfolioCountriesBinding extends ViewDataBinding {
    /**
     * Passed to super as the number of observed local fields; zero means nothing is observed.
     */
    public static final int dirtyFlags = 0;

    public final ConstraintLayout root;
    public final TextView valueText;
    public final TextView labelText;
    /**
     * Null until a caller assigns it.
     */
    public StoryArgs.Portfolio.Countries countries;

    public StoryPortfolioCountriesBinding(DataBindingComponent dataBindingComponent, View root, TextView valueText, TextView labelText, ConstraintLayout container){
        super(dataBindingComponent, root, dirtyFlags);
        // The field root is the ConstraintLayout argument; the View argument named root only goes
        // to super.
        this.root = container;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    /** Inflates the page's layout, unattached, with the default binding component. */
    public static StoryPortfolioCountriesBinding inflate(LayoutInflater inflater) {
        // Because the parent is null and attachToRoot is false, the view is returned detached, and
        // the caller must add it to a hierarchy.
        return inflateInternal(inflater, R.layout.story_portfolio_countries_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }
}
