/*
 * Holds value, label and extra TextViews and a container for the story_profit_total_fragment
 * layout. inflate creates it with no parent and the default binding component. The total field is
 * a public slot left null by the constructor. The View argument is kept by ViewDataBinding as the
 * binding root.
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

public abstract class StoryProfitTotalBinding extends ViewDataBinding {
	/**
	 * Forwarded to super as the observed-field count; zero means no observation is set up.
	 */
	public static final int dirtyFlags = 0;

	public final TextView valueText;
	public final ConstraintLayout root;
	public final TextView labelText;
	public final TextView extraText;
	/**
	 * Not set by the constructor.
	 */
	public StoryArgs.Profit.Total total;

	public StoryProfitTotalBinding(DataBindingComponent dataBindingComponent, View root, TextView valueText, TextView labelText, TextView extraText, ConstraintLayout container) {
		super(dataBindingComponent, root, dirtyFlags);
		this.valueText = valueText;
		// root takes the container argument; the View parameter named root only goes to super.
		this.root = container;
		this.labelText = labelText;
		this.extraText = extraText;
	}

	/** Inflates the page's layout, unattached, with the default binding component. */
	public static StoryProfitTotalBinding inflate(LayoutInflater inflater) {
		// The parent is null and nothing is attached, so the caller adds the returned view to a
		// hierarchy.
		return inflateInternal(inflater, R.layout.story_profit_total_fragment, null, false, DataBindingUtil.getDefaultComponent());
	}
}
