/*
 * Click listener that calls UiHelpersKt.sendEmailFromView with the NotificationView and text
 * captured at construction; every mode does the same.
 */
package notification;

import android.view.View;

import app.ui.common.UiHelpersKt;

public final class ValueClickListener implements View.OnClickListener {
    public final int mode;
    public final NotificationView view;
    public final String text;

    public ValueClickListener(NotificationView view, String text, int mode) {
        this.mode = mode;
        this.view = view;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The parameter named view shadows the field, so this.view picks the stored
                // NotificationView rather than the clicked View.
                UiHelpersKt.sendEmailFromView(this.view, this.text);
                return;
            default:
                UiHelpersKt.sendEmailFromView(this.view, this.text);
                return;
        }
    }
}
