package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritatec.core.ui.error.GeneralErrorView;

/** Views of the web page layout; the implementation maps them when it is built. */
public abstract class WebPageBindingBase extends ViewDataBinding {
    public ProgressBar progressBar;
    public GeneralErrorView errorView;

    protected WebPageBindingBase(@Nullable DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable that BR names.
        return false;
    }
}
