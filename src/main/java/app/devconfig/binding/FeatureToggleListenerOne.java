package app.devconfig.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import app.settings.State;
import app.settings.SettingsViewModel;

/** Writes the checked state of the odd-numbered feature switches back into the settings state. */
public final class FeatureToggleListenerOne implements InverseBindingListener {
    /**
     * Selects the switch. 0 is featureSwitch1, 1 is featureSwitch3, 2 is featureSwitch5 and 3 is
     * featureSwitch7. Any other value, negatives included, falls through to featureSwitch9.
     */
    public final int switchIndex;
    public final DevFeaturesFragmentBinding binding;

    public FeatureToggleListenerOne(DevFeaturesFragmentBinding binding, int switchIndex) {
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
                boolean checked = binding.featureSwitch1.isChecked();
                SettingsViewModel viewModel = binding.viewModel;
                State state;
                if (viewModel != null && (state = viewModel.getState()) != null) {
                    // featureSwitch1 drives dradaNorEnabled, featureSwitch3 drives
                    // bondsV2Launched, featureSwitch5 drives cardsDisabled, featureSwitch7 drives
                    // feedbackEnabled, and featureSwitch9 drives signUpEnabled.
                    ObservableBoolean propertyRef = state.getDradaNorEnabled();
                    if (propertyRef != null) {
                        propertyRef.set(checked);
                    }
                }
                return;
            }
            case 1: {
                DevFeaturesBinding binding = this.binding;
                boolean checked = binding.featureSwitch3.isChecked();
                SettingsViewModel viewModel = binding.viewModel;
                State state;
                if (viewModel != null && (state = viewModel.getState()) != null) {
                    ObservableBoolean propertyRef = state.getBondsV2Launched();
                    if (propertyRef != null) {
                        propertyRef.set(checked);
                    }
                }
                return;
            }
            case 2: {
                DevFeaturesBinding binding = this.binding;
                boolean checked = binding.featureSwitch5.isChecked();
                SettingsViewModel viewModel = binding.viewModel;
                State state;
                if (viewModel != null && (state = viewModel.getState()) != null) {
                    ObservableBoolean propertyRef = state.getCardsDisabled();
                    if (propertyRef != null) {
                        propertyRef.set(checked);
                    }
                }
                return;
            }
            case 3: {
                DevFeaturesBinding binding = this.binding;
                boolean checked = binding.featureSwitch7.isChecked();
                SettingsViewModel viewModel = binding.viewModel;
                State state;
                if (viewModel != null && (state = viewModel.getState()) != null) {
                    ObservableBoolean propertyRef = state.getFeedbackEnabled();
                    if (propertyRef != null) {
                        propertyRef.set(checked);
                    }
                }
                return;
            }
            default: {
                DevFeaturesBinding binding = this.binding;
                boolean checked = binding.featureSwitch9.isChecked();
                SettingsViewModel viewModel = binding.viewModel;
                State state;
                if (viewModel != null && (state = viewModel.getState()) != null) {
                    ObservableBoolean propertyRef = state.getSignUpEnabled();
                    if (propertyRef != null) {
                        propertyRef.set(checked);
                    }
                }
                return;
            }
        }
    }
}
