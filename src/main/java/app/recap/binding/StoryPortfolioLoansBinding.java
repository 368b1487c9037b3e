/*
 * Holds an icon ImageView, value and label TextViews and a container from the
 * story_portfolio_loans_fragment layout. The constructor takes the icon first but assigns it last,
 * which has no effect since each field is independent. inflate creates the binding with no parent
 * and the default binding component. The loans field is left null.
 */
package app.recap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pritatec.recap.R;
import com.pritatec.recap.ui.recap.story.StoryArgs;

public abstract class StoryPortfolioLoansBinding extends ViewDataBinding {
    /**
     * Handed to super as the observed local field count; zero means no field observation.
     */
    public static final int dirtyFlags = 0;

    public final ConstraintLayout root;
    public final TextView valueText;
    public final TextView labelText;
    public final ImageView iconView;
    /**
     * The constructor does not set this field.
     */
    public StoryArgs.Portfolio.Loans loans;

    public StoryPortfolioLoansBinding(DataBindingComponent dataBindingComponent, View root, ImageView iconView, TextView valueText, TextView labelText, ConstraintLayout container){
        super(dataBindingComponent, root, dirtyFlags);
        // root stores the ConstraintLayout argument; the View argument is what super keeps as the
        // binding root.
        this.root = container;
        this.valueText = valueText;
        this.labelText = labelText;
        this.iconView = iconView;
    }

    /** Inflates the page's layout, unattached, with the default binding component. */
    public static StoryPortfolioLoansBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false yields a detached view that the caller has to
        // place itself.
        return inflateInternal(inflater, R.layout.story_portfolio_loans_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }
}
