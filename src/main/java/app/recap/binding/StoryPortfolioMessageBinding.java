/*
 * Declares the binding for the story_portfolio_message_fragment layout, with one messageText
 * TextView and a container. StoryPortfolioMessageBindingImpl extends it to supply the binding
 * logic. inflate creates it through ViewDataBinding.inflateInternal with no parent and the default
 * binding component.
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

public abstract class StoryPortfolioMessageBinding extends ViewDataBinding {
	/**
	 * Passed to super as the observed-field count; zero, so onFieldChange in the subclass has
	 * nothing to react to.
	 */
	public static final int dirtyFlags = 0;

	public final ConstraintLayout root;
	public final TextView messageText;
	/**
	 * The value StoryPortfolioMessageBindingImpl reads in executeBindings. It is null until
	 * assigned.
	 */
	public StoryArgs.Portfolio.Message message;

	public StoryPortfolioMessageBinding(DataBindingComponent dataBindingComponent, View root, TextView messageText, ConstraintLayout container) {
		super(dataBindingComponent, root, dirtyFlags);
		// root gets the container argument; the View argument reaches super as the binding root.
		this.root = container;
		this.messageText = messageText;
	}

	/** Inflates the page's layout, unattached, with the default binding component. */
	public static StoryPortfolioMessageBinding inflate(LayoutInflater inflater) {
		// The view returns detached because the parent is null and attachToRoot is false.
		return inflateInternal(inflater, R.layout.story_portfolio_message_fragment, null, false, DataBindingUtil.getDefaultComponent());
	}
}
