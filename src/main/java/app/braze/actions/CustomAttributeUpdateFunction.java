/*
 * Applies a stored pair of strings to a BrazeUser. Invoke casts its argument to BrazeUser and
 * passes key, value and that user to one of four static methods chosen by kind, returning that
 * method's result.
 */
package app.braze.actions;

import com.braze.BrazeUser;
import com.braze.ui.actions.brazeactions.steps.AddToCustomAttributeArrayStep;
import com.braze.ui.inappmessage.jsinterface.InAppMessageUserJavascriptInterface;

import kotlin.jvm.functions.Function1;

public final class CustomAttributeUpdateFunction implements Function1 {
    public final int kind;
    public final String key;
    public final String value;

    public CustomAttributeUpdateFunction(int i, String str, String str2) {
        this.kind = i;
        this.key = str;
        this.value = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 use InAppMessageUserJavascriptInterface; any other kind, for example 3 or
        // -1, uses AddToCustomAttributeArrayStep.a. An argument that is not a BrazeUser throws on
        // the cast.
        switch (this.kind) {
            case 0:
                return InAppMessageUserJavascriptInterface.z(this.key, this.value, (BrazeUser) obj);
            case 1:
                return InAppMessageUserJavascriptInterface.E(this.key, this.value, (BrazeUser) obj);
            case 2:
                return InAppMessageUserJavascriptInterface.C(this.key, this.value, (BrazeUser) obj);
            default:
                return AddToCustomAttributeArrayStep.a(this.key, this.value, (BrazeUser) obj);
        }
    }
}
