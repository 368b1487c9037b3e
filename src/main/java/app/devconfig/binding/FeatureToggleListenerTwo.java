package app.devconfig.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import app.settings.State;
import app.settings.SettingsViewModel;

/** Writes the checked state of the even-numbered feature switches back into the settings state. */
public final class FeatureToggleListenerTwo implements InverseBindingListener {
    /**
     * Selects the switch. 0 is featureSwitch2, 1 is featureSwitch4 and 2 is featureSwitch6. Any
     * other value, negatives included, falls through to featureSwitch8.
     */
    public final int switchIndex;
    public final DevFeaturesFragmentBinding binding;

    public FeatureToggleListenerTwo(DevFeaturesFragmentBinding binding, int switchIndex) {
        this.switchIndex = switchIndex;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        // The index must match the one used when this listener was created. Reordering the cases
        // sends a switch's state to another settings flag.
        switch (switchIndex) {
            case 0: {
                DevFeaturesBinding binding = this.binding;
                // The checked state is read first. The write is then dropped silently if
                // viewModel, its state or the target property is null.
                boolean checked = binding.featureSwitch2.isChecked();
                SettingsViewModel viewModel = binding.viewModel;
                State state;
                if (viewModel != null && (state = viewModel.getState()) != null) {
                    ObservableBoolean propertyRef = state.getBondsV2ShowSecondaryMarketWarning();
                    if (propertyRef != null) {
                        propertyRef.set(checked);
                    }
                }
                return;
            }
            case 1: {
                DevFeaturesBinding binding = this.binding;
                boolean checked = binding.featureSwitch4.isChecked();
                SettingsViewModel viewModel = binding.viewModel;
                State state;
                if (viewModel != null && (state = viewModel.getState()) != null) {
                    ObservableBoolean propertyRef = state.getDarkModeEnabled();
                    if (propertyRef != null) {
                        propertyRef.set(checked);
                    }
                }
                return;
            }
            case 2: {
                DevFeaturesBinding binding = this.binding;
                boolean checked = binding.featureSwitch6.isChecked();
                SettingsViewModel viewModel = binding.viewModel;
                State state;
                if (viewModel != null && (state = viewModel.getState()) != null) {
                    ObservableBoolean propertyRef = state.getPlaidDisabled();
                    if (propertyRef != null) {
                        propertyRef.set(checked);
                    }
                }
                return;
            }
            default: {
                DevFeaturesBinding binding = this.binding;
                boolean checked = binding.featureSwitch8.isChecked();
                SettingsViewModel viewModel = binding.viewModel;
                State state;
                if (viewModel != null && (state = viewModel.getState()) != null) {
                    ObservableBoolean propertyRef = state.getSignUpPromoCampaignEnabled();
                    if (propertyRef != null) {
                        propertyRef.set(checked);
                    }
                }
                return;
            }
        }
    }
}
