package residence.tax.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritatec.core.ui.content.GeneralContentView;
import com.pritatec.residence.R;
import com.pritatec.residence.ui.tax.ResidenceTaxFragment;
import com.pritatec.residence.ui.tax.ResidenceTaxViewModel;

/**
 * The tax residence sheet's binding (layout residence_tax_fragment): the list of tax rows in a
 * general content view. Its variables are the fragment and the view model; nothing in the layout
 * reads them yet.
 */
public class ResidenceTaxFragmentBinding extends ViewDataBinding {
    public final GeneralContentView contentView;
    public ResidenceTaxFragment fragment;
    public ResidenceTaxViewModel viewModel;

    public ResidenceTaxFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.contentView = root.findViewById(R.id.contentView);
        setRootTag(root);
    }

    public static ResidenceTaxFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new ResidenceTaxFragmentBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.residence_tax_fragment, root, attachToRoot));
    }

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
