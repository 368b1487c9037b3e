/*
 * Dialog button listener that marks the prompt's error as sent. Kind 0 holds the ActionPayload
 * through a WeakReference and does nothing once it has been collected. Kind 1 holds a
 * DradaNorIntroFragmentBinding directly and marks its view model. The constructor used fixes the
 * kind, and with it the type stored in target.
 */
package app.biometry;

import android.content.DialogInterface;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Holds a WeakReference for kind 0 and the binding itself for kind 1; onClick casts according
     * to kind.
     */
    public final Object target;

    public NegativeButtonListener(ActionPayload actionPayload) {
        this.kind = 0;
        this.target = new WeakReference(actionPayload);
    }

    public NegativeButtonListener(DradaNorIntroFragmentBinding dradaNorIntroFragmentBinding) {
        this.kind = 1;
        this.target = dradaNorIntroFragmentBinding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Reference reference = (WeakReference) this.target;
                if (reference.get() != null) {
                    ((ActionPayload) reference.get()).setErrorSent(true);
                    return;
                }
                return;
            default:
                ((DradaNorIntroFragmentBinding) this.target).viewModel.setErrorSent(true);
                return;
        }
    }
}
