package app.file;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import app.account.NotificationStateStore;
import app.biometric.ContextHolder;
import app.locale.LocalePreferences;
import app.network.interceptors.UserAgentInterceptor;
import app.update.AppUpdateController;
import brazepush.BrazePushesImpl;
import braze.DefaultBrazeInitializer;
import com.pritatec.money.ui.deposit.plaid.PlaidSession;
import di.providers.ScopedSupplier;
import error.response.ErrorResponseParser;
import di.providers.SupplierProvider;
import permissions.PermissionChecker;
import push.BrazeManager;
import push.settings.PushSettings;
import storage.KeyValueStorage;
import theme.ResourceStringProvider;

/**
 * Builds, by index, the objects that AppComponent makes from the application context alone (the
 * app provider supplies the Application): string resources, the key-value storage, the app-update
 * controller, the locale preferences, the error-response parser, the Braze initializer, session and push handler and the other context-bound helpers. Each get() builds a new
 * object; the component's scoped providers keep one. An index that no caller shows throws
 * IllegalArgumentException.
 */
public final class FileProvider2 implements ScopedSupplier {

    public final SupplierProvider app;
    public final int index;

    /** module only selects the component's module and is not kept. */
    public FileProvider2(Object module, SupplierProvider app, int index) {
        this(app, index);
    }

    public FileProvider2(SupplierProvider app, int index) {
        this.app = app;
        this.index = index;
    }

    @Override
    public Object get() {
        Context context = (Application) app.get();
        switch (index) {
            case 0:
                // The Braze initializer that App keeps (in-app message events on this context).
                return new DefaultBrazeInitializer(context);
            case 1:
                // What NotificationService hands each delivered push to first.
                return new BrazePushesImpl(context);
            case 2:
                // The Braze session that the analytics manager (and through it UserRepository) uses.
                return new BrazeManager(context);
            case 3:
                return new PushSettings(context);
            case 4:
                // The authenticator's secure storage (refresh token, PIN-encrypted key): a file of its own, as
                // the session's clear on a failed refresh (kind 5's whole file) leaves the saved login.
                return new KeyValueStorage(context.getSharedPreferences(context.getPackageName() + "_credentials", Context.MODE_PRIVATE));
            case 5:
                // The session (access token) and the settings: the app's default preferences file.
                return new KeyValueStorage(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
            case 6:
                return new NotificationStateStore(context);
            case 7:
                return new PermissionChecker(context);
            case 8:
            case 9:
                return new ResourceStringProvider((ContextWrapper) context);
            case 10:
                return new ErrorResponseParser(context);
            case 11:
                // The network state that the API request transformer checks.
                return new app.network.ContextHolder(context);
            case 14:
                return new ContextHolder(context);
            case 12:
                // The HTTP cache directory.
                return context.getCacheDir();
            case 13:
                return new UserAgentInterceptor(context);
            case 15:
                return new LocalePreferences(context);
            case 16:
                // The personal-info screen's locale (its preselected citizenship).
                return new app.locale.LocaleProvider(context);
            case 17:
                return new AppUpdateController(context);
            case 18:
                return new PlaidSession(context);
            case 19:
                // The screens' remote-image loader over the app's shared Coil image loader.
                return new app.image.CoilImageProvider(coil.Coil.imageLoader(context));
            default:
                throw new IllegalArgumentException("No context-bound object of index " + index);
        }
    }
}
