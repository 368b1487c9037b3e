/*
 * Turns a WebViewViewModel into a one-argument Kotlin callback that forwards a loaded session's
 * token to the view model's web view subject, or flags the error subject and logs the failure.
 */
package app.webview2;

import com.pritatec.data.session.SessionWebDO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger;

public final class CustomTabLoadCallback implements Function1 {
    // 0 handles a loaded session, any other value handles a load failure
    public final int kind;
    public final WebViewViewModel viewModel;

    public CustomTabLoadCallback(WebViewViewModel webViewViewModel, int kind) {
        this.kind = kind;
        viewModel = webViewViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        WebViewViewModel webViewViewModel = this.viewModel;
        switch (kind) {
            case 0:
                // Instances with kind 0 must be given a SessionWebDO, or this cast throws
                // ClassCastException.
                SessionWebDO it = (SessionWebDO) p0;
                webViewViewModel.toWebViewSubject.onNext(it.getToken());
                return Unit.INSTANCE;
            default:
                Throwable it2 = (Throwable) p0;
                // The error subject gets only Unit, so the throwable's details reach just the log
                // below.
                webViewViewModel.toErrorSubject.onNext(Unit.INSTANCE);
                Logger.Log.e(it2, "CustomTabViewModel load failed");
                return Unit.INSTANCE;
        }
    }
}
