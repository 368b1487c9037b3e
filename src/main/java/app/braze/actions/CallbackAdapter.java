/*
 * Adapts a Kotlin callback to success listeners. On success, kind 0 passes the callback and the
 * result, cast to BrazeUser, to InAppMessageUserJavascriptInterface.Companion.a. Any other kind
 * passes the raw result and the callback, in reverse order, to MlkitFaceDetector.b.
 */
package app.braze.actions;

import com.braze.BrazeUser;
import com.braze.events.IValueCallback;
import com.braze.ui.inappmessage.jsinterface.InAppMessageUserJavascriptInterface;
import com.google.android.gms.tasks.OnSuccessListener;
import com.garsavex.sdk.internal.mlkit.MlkitFaceDetector;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements IValueCallback, OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    public CallbackAdapter(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 receives anything other than a
                // BrazeUser.
                InAppMessageUserJavascriptInterface.Companion.a(this.callback, (BrazeUser) obj);
                return;
            default:
                MlkitFaceDetector.b(obj, this.callback);
                return;
        }
    }
}
