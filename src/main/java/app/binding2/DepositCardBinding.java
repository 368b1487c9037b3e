/*
 * Holds the views of the card deposit screen. These include three nested bindings for the toolbar
 * summary, card fields and info block, four ComposeViews, a content layout, a progress bar, a
 * submit button and a toolbar. The constructor only stores what it is given, and fragment is left
 * unset.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.money.ui.deposit.card.DepositCardFragment;

public abstract class DepositCardBinding extends ViewDataBinding {
    public static final int _all = 0;
    public final CardFormFieldsBinding cardInfoView;
    public final ComposeView compose1;
    public final ComposeView compose2;
    public final ComposeView compose3;
    public final ComposeView compose4;
    public final LinearLayout contentLayout;
    /**
     * The constructor never assigns this, so it stays null until it is set.
     */
    public DepositCardFragment fragment;
    public final InfoBinding infoView;
    public final ProgressBar progressBar;
    public final Button submitButton;
    public final ToolbarLayout toolbar;
    public final SummaryBinding toolbarSummary;

    /**
     * The summary binding comes first among the arguments, even though it is stored last among the
     * nested bindings, so the argument order must be kept as declared.
     */
    public DepositCardBinding(DataBindingComponent bindingComponent, View view, SummaryBinding summaryBinding, LinearLayout linearLayout, CardFormFieldsBinding cardFormFieldsBinding, InfoBinding infoBinding, ProgressBar progressBar, Button button, ComposeView composeView, ComposeView composeView2, ComposeView composeView3, ComposeView composeView4, ToolbarLayout toolbarLayout) {
        // Reserves three observable local-field slots for a subclass to track.
        super(bindingComponent, view, 3);
        this.toolbarSummary = summaryBinding;
        this.contentLayout = linearLayout;
        this.cardInfoView = cardFormFieldsBinding;
        // Stores the nested binding for the info block, which is kept separate from the plain
        // views.
        this.infoView = infoBinding;
        this.progressBar = progressBar;
        this.submitButton = button;
        this.compose1 = composeView;
        this.compose2 = composeView2;
        this.compose3 = composeView3;
        this.compose4 = composeView4;
        this.toolbar = toolbarLayout;
    }
}
