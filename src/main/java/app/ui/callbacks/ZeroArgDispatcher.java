/*
 * Wraps one deferred no-argument call picked by an index fixed at construction, so a single class
 * serves many callers. Most indexes return the result of a static helper on Braze in-app message
 * classes. Index 13 returns BondDetailsArgs.lazyInit(), index 14 returns Unit, and index 15 builds
 * a fresh ProgressRange on every call.
 */
package app.ui.callbacks;

import app.scroll.ProgressRange;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import com.braze.ui.inappmessage.utils.InAppMessageWebViewClient;
import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;
import com.braze.ui.inappmessage.views.InAppMessageImageView;
import com.pritatec.bonds.ui.invest.details.BondDetailsArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of several no-argument lambdas, chosen by index.
public final class ZeroArgDispatcher implements Function0<Object> {
    /**
     * Indexes 0 to 28 each have their own branch; any other value, such as 29 or -1, takes the
     * default, InAppMessageImageView.b().
     */
    public final int index;

    public ZeroArgDispatcher(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        switch (i) {
            case 0:
                return BackgroundInAppMessagePreparer.o();
            case 1:
                return BackgroundInAppMessagePreparer.n();
            case 2:
                return BackgroundInAppMessagePreparer.m();
            case 3:
                return BackgroundInAppMessagePreparer.c();
            case 4:
                return InAppMessageViewUtils.b();
            case 5:
                return InAppMessageViewUtils.c();
            case 6:
                return InAppMessageViewUtils.a();
            case 7:
                return InAppMessageWebViewClient.e();
            case 8:
                return InAppMessageWebViewClient.g();
            case 9:
                return InAppMessageWebViewClient.d();
            case 10:
                return InAppMessageWebViewClient.c();
            case 11:
                return InAppMessageWebViewClient.h();
            case 12:
                return InAppMessageWebViewClient.b();
            case 13:
                // Calls BondDetailsArgs.lazyInit on every invoke and returns whatever it yields.
                return BondDetailsArgs.lazyInit();
            case 14:
                // Returns Unit with no other effect, so this index acts as a do-nothing callback.
                return Unit.INSTANCE;
            case 15:
                // The first value, -3.4028235E38F, is the negative of Float.MAX_VALUE, the lowest
                // finite float. Each call returns a new instance rather than a shared one.
                return new ProgressRange(-3.4028235E38F, 0.0F, 0.0F);
            case 16:
                return InAppMessageFullView.i();
            case 17:
                return InAppMessageFullView.f();
            case 18:
                return InAppMessageFullView.h();
            case 19:
                return InAppMessageHtmlBaseView.b();
            case 20:
                return InAppMessageHtmlBaseView.i();
            case 21:
                return InAppMessageHtmlBaseView.a();
            case 22:
                return InAppMessageHtmlBaseView.f();
            case 23:
                return InAppMessageHtmlBaseView.g();
            case 24:
                return InAppMessageHtmlBaseView.e();
            case 25:
                return InAppMessageHtmlBaseView.h();
            case 26:
                return InAppMessageHtmlBaseView$messageWebView$7.b();
            case 27:
                return InAppMessageHtmlBaseView$messageWebView$7.a();
            case 28:
                return InAppMessageImageView.a();
            default:
                return InAppMessageImageView.b();
        }
    }
}
