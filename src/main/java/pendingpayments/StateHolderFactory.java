/*
 * ViewModelFactory whose only state is the AppInfo it is constructed with.
 */
package pendingpayments;

import app.checkout.ViewModelFactory;
import app.dispatch4.AppInfo;

public final class StateHolderFactory implements ViewModelFactory {
    public final AppInfo store;

    public StateHolderFactory(AppInfo store) {
        this.store = store;
    }
}
