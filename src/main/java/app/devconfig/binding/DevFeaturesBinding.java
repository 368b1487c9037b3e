package app.devconfig.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.settings.SettingsViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.dev.config.ui.features.DevFeaturesFragment;

/**
 * Binding for the dev features screen with nine switches. Odd-numbered switches write back through
 * FeatureToggleListenerOne and even-numbered ones through FeatureToggleListenerTwo.
 */
public abstract class DevFeaturesBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final SwitchMaterial featureSwitch1;
    public final SwitchMaterial featureSwitch2;
    public final SwitchMaterial featureSwitch3;
    public final SwitchMaterial featureSwitch4;
    public final SwitchMaterial featureSwitch5;
    public final SwitchMaterial featureSwitch6;
    public final SwitchMaterial featureSwitch7;
    public final SwitchMaterial featureSwitch8;
    public final SwitchMaterial featureSwitch9;
    public final ToolbarLayout toolbar;
    /**
     * May be null. The inverse listeners then drop switch changes without writing them anywhere.
     */
    public SettingsViewModel viewModel;
    public DevFeaturesFragment fragment;
    public String title;

    public DevFeaturesBinding(DataBindingComponent component, View root,
                              SwitchMaterial featureSwitch1, SwitchMaterial featureSwitch2,
                              SwitchMaterial featureSwitch3, SwitchMaterial featureSwitch4,
                              SwitchMaterial featureSwitch5, SwitchMaterial featureSwitch6,
                              SwitchMaterial featureSwitch7, SwitchMaterial featureSwitch8,
                              SwitchMaterial featureSwitch9, ToolbarLayout toolbar) {
        // Reserves nine observable field slots, the same count as the switches. Adding or removing
        // a switch means revisiting this count.
        super(component, root, 9);
        this.featureSwitch1 = featureSwitch1;
        this.featureSwitch2 = featureSwitch2;
        this.featureSwitch3 = featureSwitch3;
        this.featureSwitch4 = featureSwitch4;
        this.featureSwitch5 = featureSwitch5;
        this.featureSwitch6 = featureSwitch6;
        this.featureSwitch7 = featureSwitch7;
        this.featureSwitch8 = featureSwitch8;
        this.featureSwitch9 = featureSwitch9;
        this.toolbar = toolbar;
    }
}
