package app.push.settings;

import app.melvito.filter.LambdaDispatcher;

import com.pritatec.push.notifications.ui.settings.NotificationsSettingsFragment;

import kotlin.jvm.functions.Function0;

/**
 * Supplier tied to the fragment: kind 0 returns its view model factory, and any other kind builds
 * a new adapter on every call.
 */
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
                return this.fragment.getViewModelFactory();
            }
            default: {
                return new NotificationsSettingsAdapter(new LambdaDispatcher(this.fragment, 2));
            }
        }
    }
}
