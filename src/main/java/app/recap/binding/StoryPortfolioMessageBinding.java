package app.recap.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.recap.ui.recap.story.StoryArgs;

public abstract class StoryPortfolioMessageBinding extends ViewDataBinding {
	/**
	 * Passed up as the observed-field count. With zero, nothing is watched.
	 */
	public static final int dirtyFlags = 0;

	public final ConstraintLayout root;
	public final TextView messageText;
	public StoryArgs.Portfolio.Message message;

	public StoryPortfolioMessageBinding(DataBindingComponent dataBindingComponent, View root, TextView messageText, ConstraintLayout container) {
		super(dataBindingComponent, root, dirtyFlags);
		// Holds the container argument, not the root view given to super.
		this.root = container;
		this.messageText = messageText;
	}
}
