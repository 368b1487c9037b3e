/*
 * Holds one value TextView and a container for the story_value_total_fragment layout. inflate
 * creates it through ViewDataBinding.inflateInternal with no parent and the default binding
 * component. The total field is a public slot left null by the constructor.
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

public abstract class StoryValueTotalBinding extends ViewDataBinding {
	/**
	 * Passed to super as the number of observed local fields; zero means nothing is observed.
	 */
	public static final int dirtyFlags = 0;

	public final TextView valueText;
	public final ConstraintLayout root;
	/**
	 * Not assigned by the constructor.
	 */
	public StoryArgs.Value.Total total;

	public StoryValueTotalBinding(DataBindingComponent dataBindingComponent, View root, TextView valueText, ConstraintLayout container) {
		super(dataBindingComponent, root, dirtyFlags);
		this.valueText = valueText;
		// root gets the ConstraintLayout argument; the View argument goes only to super.
		this.root = container;
	}

	/** Inflates the page's layout, unattached, with the default binding component. */
	public static StoryValueTotalBinding inflate(LayoutInflater inflater) {
		// With no parent and attachToRoot false, the returned view is detached and must be placed
		// by the caller.
		return inflateInternal(inflater, R.layout.story_value_total_fragment, null, false, DataBindingUtil.getDefaultComponent());
	}
}
