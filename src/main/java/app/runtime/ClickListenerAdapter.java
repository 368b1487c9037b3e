/*
 * View click listener that passes the owner and the clicked view to one of two static X1_2
 * methods: kind 0 goes to X1_2.l, and any other kind goes to X1_2.k.
 */
package app.runtime;

import android.view.View;

import com.garsavex.sdk.internal.X1_2;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final int kind;
    public final X1_2 owner;

    public ClickListenerAdapter(final X1_2 owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                X1_2.l(this.owner, view);
                return;
            }
            default: {
                X1_2.k(this.owner, view);
                return;
            }
        }
    }
}
