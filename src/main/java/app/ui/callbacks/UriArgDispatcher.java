/*
 * Wraps one deferred call that takes the stored Uri. The Uri and an index are fixed at
 * construction, and invoke passes that Uri to a static Braze helper picked by the index, returning
 * the helper's result unchanged.
 */
package app.ui.callbacks;

import android.net.Uri;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.inappmessage.utils.InAppMessageWebViewClient;

import kotlin.jvm.functions.Function0;

// Runs one of several lambdas taking the stored Uri, chosen by index.
public final class UriArgDispatcher implements Function0<Object> {
    /**
     * Indexes 0 to 8 each pick their own helper; any other value, including 9 or a negative, takes
     * the default branch.
     */
    public final int index;
    /**
     * Passed unchanged to whichever helper the index selects, on every call to invoke.
     */
    public final Uri uri;

    public UriArgDispatcher(Uri uri, int i) {
        this.index = i;
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        switch (i) {
            case 0:
                return InAppMessageWebViewClient.f(this.uri);
            case 1:
                return InAppMessageWebViewClient.a(this.uri);
            case 2:
                return DefaultBrazeImageLoader.g(this.uri);
            case 3:
                return BrazeImageUtils.k(this.uri);
            case 4:
                return BrazeImageUtils.c(this.uri);
            case 5:
                return BrazeImageUtils.i(this.uri);
            case 6:
                return UriAction.i(this.uri);
            case 7:
                return BrazeActionParser.g(this.uri);
            case 8:
                return BrazeActionParser.f(this.uri);
            default:
                return BrazeActionParser.i(this.uri);
        }
    }
}
