/*
 * NoneState: field-less singleton; OpenWebTabAction's kind-0 branch treats it as doing nothing.
 */
package app.overview;

import app.keyevent.InvestComposablesKt;

public final class NoneState extends InvestComposablesKt {
    public static final NoneState INSTANCE = new NoneState();
}
