package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritatec.suicide.ui.SuicideActivity;

/**
 * The binding of the kill-switch screen (layout suicide_activity): it holds the activity, which
 * the layout's views reach through it; no view of the layout is bound to an expression.
 */
public class DropDownCountryFragmentBinding extends ViewDataBinding {
    @Nullable
    public SuicideActivity activity;

    public DropDownCountryFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
