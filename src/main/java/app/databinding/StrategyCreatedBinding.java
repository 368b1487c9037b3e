/*
 * Exposes a done button plus title and message text views, and holds the dialog itself as its view
 * model. setViewModel() stores the dialog and calls invalidateAll() so that the concrete subclass
 * re-reads it. Two inflate() overloads go through DataBindingUtil, and the one-argument form
 * returns the view detached.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.AppButton;

import strategy.created.StrategyCreatedDialog;

public abstract class StrategyCreatedBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final AppButton doneButton;

    public final TextView titleView;

    public final TextView messageView;

    public StrategyCreatedDialog mViewModel;

    public StrategyCreatedBinding(DataBindingComponent dataBindingComponent, View root, AppButton doneButton,
            TextView titleView, TextView messageView) {
        // VIEW_INDEX_MARKER is passed as the base class's count of observable local fields, so
        // this binding tracks none.
        super(dataBindingComponent, root, VIEW_INDEX_MARKER);
        this.doneButton = doneButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public StrategyCreatedDialog getViewModel() {
        return mViewModel;
    }

    /** Sets the dialog whose arguments the texts show and rebinds. */
    public void setViewModel(StrategyCreatedDialog viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    /** Inflates strategy_created_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static StrategyCreatedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<StrategyCreatedBinding>inflate(inflater, app.R.layout.strategy_created_fragment, root, attachToRoot);
    }

    public static StrategyCreatedBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent, no container supplies layout parameters for the root. false leaves
        // the caller to attach the view.
        return inflate(inflater, null, false);
    }
}
