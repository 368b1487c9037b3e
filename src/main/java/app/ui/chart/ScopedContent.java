/*
 * A kind-tagged Function2 that replays one of four composable calls with a stored scope, a payload
 * and two ints. The constructor decides the kind: the p_2 constructor makes kind 3, the Function0
 * constructor makes kind 0, and the general constructor takes kind as its last argument. The two
 * ints play different roles in different branches.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import W.c_2;

import app.work.WorkUtils;

import app.text.TextHelpers;

import app.ui.common.ComposeHelpers2;
import app.ui.common.WelcomeUi;

import clicks.Clicks;

import androidx.compose.ui.Modifier;
import i0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedContent implements Function2 {
    public final int kind;
    public final Modifier scope;
    public final Object payload;
    public final int flags;
    public final int extra;

    @Override
    public final Object invoke(Object composer, Object changed) {

        // Kinds 1 and 2 pass flags | 1 through c_2.u as the changed bits and add extra unchanged
        // after it. Kind 0 does the reverse: it passes flags first and extra | 1 as the changed
        // bits.
        switch (kind) {
            case 1:
                WelcomeUi.CurrencyPicker((Modifier) scope, (String) payload, (Composer) composer, c_2.u(flags | 1), extra);
                return Unit.INSTANCE;
            case 0:
                Modifier modifier = (Modifier) scope;
                Function0 onClick = (Function0) payload;
                ComposeHelpers2.ClickableListItem(flags, modifier, onClick, (Composer) composer, c_2.u(extra | 1));
                return Unit.INSTANCE;
            case 2:
                Clicks clicks = (Clicks) payload;
                WorkUtils.LeiCodeSection((Modifier) scope, clicks, (Composer) composer, c_2.u(flags | 1), extra);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0, 1 and 2 lands here, and it needs scope to cast to p_2
                // and payload to cast to String. The changed bits come from a fixed 1, so flags
                // goes in only as a plain argument.
                TextHelpers.showComposeText((p_2) scope, (String) payload, flags, (Composer) composer, c_2.u(1), extra);
                return Unit.INSTANCE;
        }
    }

    /**
     * The fourth argument is not stored anywhere.
     */
    public ScopedContent(p_2 modifier, String text, int flags, int ignored, int extra) {
        kind = 3;
        scope = modifier;
        payload = text;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * kind is the last argument; passing anything outside 0 to 2 selects the default branch and
     * its p_2 and String casts.
     */
    public ScopedContent(Modifier modifier, Object payload, int flags, int extra, int kind) {
        this.kind = kind;
        scope = modifier;
        this.payload = payload;
        this.flags = flags;
        this.extra = extra;
    }

    public ScopedContent(int flags, int extra, Modifier modifier, Function0 onClick) {
        kind = 0;
        this.flags = flags;
        scope = modifier;
        payload = onClick;
        this.extra = extra;
    }
}
