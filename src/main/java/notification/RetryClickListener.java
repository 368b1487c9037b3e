/*
 * Click listener that runs the stored Function0 on every click, ignoring the clicked view.
 */
package notification;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class RetryClickListener implements View.OnClickListener {
    public final int mode;
    public final Function0 onClick;

    public RetryClickListener(Function0 onClick, int mode) {
        super();
        this.mode = mode;
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so mode has no effect on behaviour.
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
