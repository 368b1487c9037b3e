/*
 * A ViewModelFactory that only keeps the AppInfo given at construction, in the final state field.
 */
package account.portfolio;

import app.checkout.ViewModelFactory;
import app.dispatch4.AppInfo;

public final class ScreenStateHolder implements ViewModelFactory {

    public final AppInfo state;

    public ScreenStateHolder(AppInfo appInfo) {
        super();
        this.state = appInfo;
        return;
    }
}
