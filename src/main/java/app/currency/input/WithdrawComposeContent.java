/*
 * Compose content for the withdraw screen, chosen by mode. Mode 0 shows a dialog that takes its
 * title and message from two string resources and has a confirm callback bound to the fragment.
 * Any other mode shows a sheet whose body is a new instance of this class in mode 0. So the sheet
 * path wraps the dialog path, and both use the fragment passed in.
 */
package app.currency.input;

import app.checkout.util.Sheets;
import components.ResourceComposables;
import app.ui.common.WithdrawComposableKt;

import com.pritatec.money.ui.withdraw.WithdrawFragment;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import composable.ComposableLambdaFactory;

public final class WithdrawComposeContent implements Function2 {

    public final int mode;
    public final WithdrawFragment fragment;

    public WithdrawComposeContent(WithdrawFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) arg1;
                Composer composerImpl;
                // When the low two bits of the passed int equal 2 and the composer reports it may
                // skip, the group is skipped without reading resources or emitting UI.
                if ((((Number) arg2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String title = ResourceComposables.stringResource(2132019294, composer);
                    String message = ResourceComposables.stringResource(2132019293, composer);
                    Composer composer2 = (Composer) composer;
                    // The replace group brackets the remembered slot so it is found at the same
                    // position on each recomposition; startReplaceGroup and endReplaceGroup must
                    // stay paired.
                    composer2.startReplaceGroup(5004770);
                    WithdrawFragment withdrawFragment = this.fragment;
                    boolean changed = composer2.changedInstance(withdrawFragment);
                    Object rememberedValue = composer2.rememberedValue();
                    // remember the callback until the fragment changes
                    if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new WithdrawFragmentAction(withdrawFragment, 1);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 onConfirm = (Function0) rememberedValue;
                    composer2.endReplaceGroup();
                    WithdrawComposableKt.showDialog(null, title, message, onConfirm, composer2, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                Composer composerImpl;
                if ((((Number) arg2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The inner lambda gets mode 0, so the sheet's content takes the dialog branch
                    // above with the same fragment.
                    Sheets.showSheet(null, null, null, ComposableLambdaFactory.composableLambda(-1000279431, composer, new WithdrawComposeContent(this.fragment, 0)), composer, 3072, 7);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
