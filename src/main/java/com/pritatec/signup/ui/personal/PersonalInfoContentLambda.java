/*
 * Two composable content blocks share one Function2 class and are picked by index. ICON_CONTENT
 * (index 0) works with R.drawable.ic_warning and a sized modifier. BUTTON_CONTENT, like any other
 * index, works with the flag drawable and no modifier. Each block takes the Composer and a change
 * mask. It either skips its group, or loads the drawable through h5.g_2.o inside a replace group
 * and hands the result to S_2.a with an empty description.
 */
package com.pritatec.signup.ui.personal;

import T.S_2;

import androidx.compose.runtime.Composer;

import i0.p_2;
import androidx.compose.ui.Modifier;

import com.pritatec.signup.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PersonalInfoContentLambda implements Function2 {

    public static final PersonalInfoContentLambda ICON_CONTENT = new PersonalInfoContentLambda(0);
    public static final PersonalInfoContentLambda BUTTON_CONTENT = new PersonalInfoContentLambda(1);
    public final int index;

    public PersonalInfoContentLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is matched explicitly; every other index, not just 1, falls into the default
        // branch.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Draw the icon unless the composer can skip this group
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    Modifier widthHeight = androidx.compose.foundation.layout.d_2.h(p_2.a, 24);
                    Composer composerImpl = (Composer) composer;
                    // startReplaceGroup and endReplaceGroup must stay paired around the h5.g_2.o
                    // call; the fixed key is what identifies this group to the composer across
                    // recompositions.
                    composerImpl.startReplaceGroup(1314251423);
                    androidx.compose.ui.graphics.painter.Painter loadVectorPainter = h5.g_2.o(R.drawable.ic_warning, 0, composerImpl);
                    composerImpl.endReplaceGroup();
                    S_2.a(loadVectorPainter, "", widthHeight, C5.a_2.i(composer), composer, 432, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // The same skip test as case 0: the low two bits of the mask equal to 2, while the
                // composer is skipping, mean the group can be skipped as a whole.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    Composer composerImpl2 = (Composer) composer2;
                    composerImpl2.startReplaceGroup(-176574229);
                    androidx.compose.ui.graphics.painter.Painter loadVectorPainter2 = h5.g_2.o(R.drawable.ic_flag_european_union_nationality, 0, composerImpl2);
                    composerImpl2.endReplaceGroup();
                    S_2.a(loadVectorPainter2, "", (Modifier) null, C5.a_2.j(composer2), composer2, 48, 4);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
