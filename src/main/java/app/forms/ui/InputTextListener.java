/*
 * Acts as the inverse-binding listener for a multiple-choice input row. When the input field's
 * text changes, it copies that text into the bound item's observable text, so two-way binding
 * keeps the model current.
 */
package app.forms.ui;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import app.ui.common.WalletComposables;

import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel;

public final class InputTextListener implements InverseBindingListener {
    public final MultipleChoiceBinding binding;

    public InputTextListener(MultipleChoiceBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        MultipleChoiceBinding2 binding = this.binding;

        // writes the text typed into the input field back into the item
        String inputFieldTextStringValue = WalletComposables.getTextString(binding.inputField);
        MultipleChoiceModel.Input item = binding.item;

        // A null item or a null text field means nothing is bound yet, and the typed text is not
        // stored.
        if (item != null) {
            ObservableField<String> textAttr = item.getText();
            if (textAttr != null) {
                textAttr.set(inputFieldTextStringValue);
            }
        }
    }
}
