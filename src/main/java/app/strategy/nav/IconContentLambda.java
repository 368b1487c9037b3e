package app.strategy.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {

    public static final IconContentLambda INSTANCE = new IconContentLambda();

    @Override
    public Object invoke(Object p1, Object p2) {
        W.m_2 composer = (W.m_2) p1;
        W.q_2 skippingComposer;
        // Skips only when the low two bits of p2 are exactly 2, for example 6, and C() returns
        // true. Any other value draws the icon.
        if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = (W.q_2) composer).C()) {
            skippingComposer.S();
        } else {
            W.q_2 composerImpl = (W.q_2) composer;
            composerImpl.Y(-1246354881);
            u0.b_2 painter = h5.g_2.o(2131230994, 0, composerImpl);
            composerImpl.q(false);
            T.S_2.a(painter, "", null, C5.a_2.j(composer), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
