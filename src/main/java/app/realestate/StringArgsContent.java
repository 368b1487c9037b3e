/*
 * Composable content holding three strings. Case index 0 calls InvestUiUtils.AmountsSection, and
 * any other index calls UiHelpers.CountryRow; both get the strings in the order first, second,
 * third, with W.c_2.u(1) as flags.
 */
package app.realestate;

import androidx.compose.runtime.Composer;

import app.tabs.UiHelpers;
import app.ui.common.InvestUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringArgsContent implements Function2 {

    public final int caseIndex;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public StringArgsContent(
            String text1, int unusedFlag, int caseIndex, String text2, String text3) {
        this.caseIndex = caseIndex;
        this.firstText = text1;
        this.secondText = text2;
        this.thirdText = text3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (caseIndex) {
            case 0: {
                int changedFlags = W.c_2.u(1);
                String t2 = this.secondText;
                String t3 = this.thirdText;
                InvestUiUtils.AmountsSection(firstText, t2, t3, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = W.c_2.u(1);
                String t2 = this.secondText;
                String t3 = this.thirdText;
                UiHelpers.CountryRow(firstText, t2, t3, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
