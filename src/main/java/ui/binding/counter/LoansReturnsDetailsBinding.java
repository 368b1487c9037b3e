/*
 * Abstract data binding for the loan returns details screen: it holds a content view, container,
 * two icons, a title and a toolbar, with a view model and the fragment as variables, and a static
 * inflate helper.
 */
package ui.binding.counter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.returns.details.LoansReturnsInterestViewModel;

import com.pritatec.core.ui.content.GeneralContentView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsFragment;

public abstract class LoansReturnsDetailsBinding extends ViewDataBinding {

	public static final int DEFAULT_FLAG = 0;

	/**
	 * Plain fields; assigning either variable does not itself request a rebind.
	 */
	public LoansReturnsInterestViewModel loanStatusState;

	public LoansReturnsDetailsFragment fragment;

	public final GeneralContentView contentView;

	public final ImageView iconView;

	public final ImageView secondIconView;

	public final FrameLayout container;

	public final TextView titleView;

	public final ToolbarLayout toolbar;

	public LoansReturnsDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, GeneralContentView contentView,
										 FrameLayout container, ImageView icon, ImageView secondIcon, TextView titleView,
										 ToolbarLayout toolbar) {
		// The base class is told to track four observable local fields, unlike the zero used by
		// the item rows.
		super(bindingComponent, root, 4);
		this.contentView = contentView;
		this.container = container;
		this.iconView = icon;
		this.secondIconView = secondIcon;
		this.titleView = titleView;
		this.toolbar = toolbar;
	}

	/** Inflates loans_returns_details_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
	public static LoansReturnsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// The type argument is inferred from the return type, so the result is cast to
		// LoansReturnsDetailsBinding on return.
		return androidx.databinding.DataBindingUtil.inflate(inflater, com.pritatec.loans.R.layout.loans_returns_details_fragment, root, attachToRoot);
	}
}
