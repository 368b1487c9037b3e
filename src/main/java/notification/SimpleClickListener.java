/*
 * Forwards every click to the stored Function0; the View argument is not used.
 */
package notification;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SimpleClickListener implements View.OnClickListener {
    public final int mode;
    public final Function0 onClick;

    public SimpleClickListener(Function0 onClick, int mode) {
        this.mode = mode;
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other mode run the same call.
        switch (mode) {
            case 0:
                this.onClick.invoke();
                return;
            default:
                this.onClick.invoke();
                return;
        }
    }
}
