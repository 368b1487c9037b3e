/*
 * Drives the Next button of the tax residence sheet by watching the view model's next state
 * directly, not through ViewDataBinding's dirty-flag pass. setViewModel drops the previous model's
 * callbacks, adds them to the new model, wires the click and draws the button once. The root's
 * attach listener adds the callbacks again and redraws on attach, and removes them on detach. A
 * change to either next field reaches bindNext through the single nextChanged callback.
 */
package residence.tax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.Observable;

import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.content.GeneralContentView;
import com.pritatec.residence.R;
import com.pritatec.residence.ui.tax.ResidenceTaxFragment;
import com.pritatec.residence.ui.tax.NextState;
import com.pritatec.residence.ui.tax.ResidenceTaxViewModel;

/**
 * The tax residence sheet's binding (layout residence_tax_fragment): the list of tax rows in a
 * general content view and the Next button under it. Its variables are the fragment and the view
 * model; the button follows the view model's next state (enabled, loading) and sends the rows.
 */
public class ResidenceTaxFragmentBinding extends ViewDataBinding {
    public final GeneralContentView contentView;
    public final PreloaderButton nextButton;
    public ResidenceTaxFragment fragment;
    private ResidenceTaxViewModel viewModel;
    /**
     * One callback serves both the enabled and the loading field and ignores the property id, so
     * any change re-applies the whole button state. It is one kept instance so the remove calls
     * can find it again.
     */
    private final Observable.OnPropertyChangedCallback nextChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            bindNext();
        }
    };

    public ResidenceTaxFragmentBinding(DataBindingComponent component, View root) {
        // Zero local fields are given to the base class because this binding adds and removes its
        // observers itself.
        super(component, root, 0);
        this.contentView = root.findViewById(R.id.contentView);
        this.nextButton = root.findViewById(R.id.nextButton);
        setRootTag(root);
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Callbacks are absent while detached, so the button is redrawn here to catch
                // changes made off screen.
                if (viewModel != null) {
                    observeNext(viewModel, true);
                    bindNext();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (viewModel != null) {
                    observeNext(viewModel, false);
                }
            }
        });
    }

    public static ResidenceTaxFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new ResidenceTaxFragmentBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.residence_tax_fragment, root, attachToRoot));
    }

    public ResidenceTaxViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ResidenceTaxViewModel viewModel) {
        // The old model is unhooked first; otherwise its next state would keep redrawing the
        // button after the switch.
        if (this.viewModel != null) {
            observeNext(this.viewModel, false);
        }
        this.viewModel = viewModel;
        observeNext(viewModel, true);
        nextButton.setOnClickListener(v -> viewModel.onNextClicked());
        bindNext();
    }

    private void observeNext(ResidenceTaxViewModel model, boolean observe) {
        NextState next = model.getState().getNext();
        if (observe) {
            next.getEnabled().addOnPropertyChangedCallback(nextChanged);
            next.getLoading().addOnPropertyChangedCallback(nextChanged);
        } else {
            next.getEnabled().removeOnPropertyChangedCallback(nextChanged);
            next.getLoading().removeOnPropertyChangedCallback(nextChanged);
        }
    }

    private void bindNext() {
        // Needs viewModel to be set; each caller runs only after setViewModel, or checks for null
        // first.
        NextState next = viewModel.getState().getNext();
        // Both flags go in one call; for example enabled true and loading true shows progress on
        // the button.
        nextButton.setLoadingState(next.getEnabled().get(), next.getLoading().get(),
                nextButton.getResources().getString(R.string.residence_tax_next));
    }

    /**
     * No state goes through the generated rebind path, so executeBindings has no work and no
     * binding is ever pending.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
