/*
 * On each change reported by the binding framework, onChange reads the current text of one input
 * from the owning binding and stores it in an ObservableField of that binding's form state. The
 * mode chosen at construction picks which input and which field. The write is skipped silently
 * when the form state, its State or the target field is null.
 */
package residence.tax.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import taxnumber.TaxNumberFormState;
import app.ui.common.WalletComposables;

// Two-way binding: copies the edited text back into the form state.
public final class ResidenceFieldUpdater implements InverseBindingListener {
    /**
     * 0 writes the first-name input back (the can't-obtain reason), and any other value writes the last-name input (the
     * tax number).
     */
    public final int mode;
    /**
     * Read on every onChange call rather than cached, so a formState assigned to the binding after
     * this listener is built is still used.
     */
    public final TaxNumberFormBinding owner;

    public ResidenceFieldUpdater(TaxNumberFormBinding taxNumberFormBinding, int i) {
        this.mode = i;
        this.owner = taxNumberFormBinding;
    }

    @Override
    public final void onChange() {
        ObservableField field;
        switch (this.mode) {
            case 0:
                TaxNumberFormBinding taxNumberFormBinding = this.owner;
                // The text is read before the null checks, so it is fetched even when nothing ends
                // up being written.
                String textString = WalletComposables.getTextString(taxNumberFormBinding.firstNameInput);
                TaxNumberFormState taxNumberFormState = taxNumberFormBinding.formState;
                if (taxNumberFormState != null) {
                    TaxNumberFormState.State taxNumberFields = taxNumberFormState.getState();
                    if (taxNumberFields != null) {
                        field = taxNumberFields.getCantObtainText();
                    } else {
                        field = null;
                    }
                    if (field != null) {
                        // ObservableField.set notifies its observers only when the new value
                        // differs from the stored one.
                        field.set(textString);
                        return;
                    }
                    return;
                }
                return;
            // Every mode other than 0, such as 1 or 7, takes this branch.
            default:
                TaxNumberFormBinding taxNumberFormBinding2 = this.owner;
                String textString2 = WalletComposables.getTextString(taxNumberFormBinding2.lastNameInput);
                TaxNumberFormState taxNumberFormState2 = taxNumberFormBinding2.formState;
                if (taxNumberFormState2 != null) {
                    TaxNumberFormState.State taxNumberFields2 = taxNumberFormState2.getState();
                    if (taxNumberFields2 != null) {
                        field = taxNumberFields2.getStandardText();
                    } else {
                        field = null;
                    }
                    if (field != null) {
                        field.set(textString2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
