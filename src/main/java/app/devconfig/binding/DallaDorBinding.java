package app.devconfig.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.dev.config.ui.endpoints.DallaDorFragment;

/**
 * Binding for the dev endpoints screen. selectedEndpoint and fragment are layout variables
 * assigned after inflation and are null until then.
 */
public abstract class DallaDorBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final Button applyButton;
    public final ToolbarLayout toolbar;

    public final RadioGroup endpointGroup;
    public String selectedEndpoint;
    public DallaDorFragment fragment;

    public DallaDorBinding(DataBindingComponent component, View root, Button applyButton,
                               ToolbarLayout toolbar, RadioGroup endpointGroup) {
        // 0 means this layout observes no local fields.
        super(component, root, 0);
        this.applyButton = applyButton;
        this.toolbar = toolbar;
        this.endpointGroup = endpointGroup;
    }
}
