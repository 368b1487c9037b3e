/*
 * Supplier bound to a notifications settings fragment. Kind 0 returns the fragment's view model
 * factory, and any other kind builds a new settings adapter whose item clicks reach the view
 * model.
 */
package app.push.settings;

import com.pritatec.push.notifications.ui.settings.NotificationsSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationsSettingsAction implements Function0 {
    public final int kind;
    public final NotificationsSettingsFragment fragment;

    public NotificationsSettingsAction(final NotificationsSettingsFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Returns whatever factory the fragment holds at call time; nothing is cached
                // here.
                return this.fragment.getViewModelFactory();
            }
            default: {
                // A tapped item goes to the fragment's view model, as the fragment's own adapter does.
                return new NotificationsSettingsAdapter((Function1<NotificationsSettingsItem, Unit>) item -> {
                    // The view model is fetched on each click, not when the adapter is built.
                    this.fragment.getViewModel().onItemClicked(item);
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
