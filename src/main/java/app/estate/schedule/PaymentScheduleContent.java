/*
 * Draws the real estate payment schedule screen body for a fragment. It collects the view model's
 * state stream as Compose state and remembers a callback bound to the fragment. It then passes the
 * current ResultModel, that callback and the view model's subject to InvestScreensKt.errorScreen.
 */
package app.estate.schedule;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;

import androidx.lifecycle.ViewModelLazy;

import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleFragment;


import app.ui.common.InvestScreensKt;

import state.StateCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentScheduleContent implements Function2 {

    public final RealEstatePaymentScheduleFragment fragment;

    public PaymentScheduleContent(RealEstatePaymentScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // When the low two bits of the flags equal 2 and the composer reports skipping, the whole
        // body is skipped and the earlier output is kept.
        if ((((Number) o1).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        RealEstatePaymentScheduleFragment fragment = this.fragment;
        ViewModelLazy viewModel = fragment.viewModel;
        // Reading getValue inside composition ties this body to the state, so a new ResultModel
        // from the view model triggers recomposition.
        ResultModel resultModel = (ResultModel) StateCollector.collectAsState(
                ((RealEstatePaymentScheduleViewModel) viewModel.getValue()).getState(),
                composer).getValue();
        Composer composerImpl2 = (Composer) composer;
        composerImpl2.startReplaceGroup(5004770);
        boolean changed = composerImpl2.changed(fragment);
        Object cached = composerImpl2.rememberedValue();
        // The callback is rebuilt only when the fragment instance changes or nothing has been
        // remembered yet. It calls fragment.navigateBack and is passed as errorScreen's second
        // argument.
        if (changed || cached == ComposerEmpty.EMPTY) {
            cached = (Function0<Unit>) () -> { fragment.navigateBack(); return Unit.INSTANCE; };
            composerImpl2.updateRememberedValue(cached);
        }
        Function0 onRetry = (Function0) cached;
        composerImpl2.endReplaceGroup();
        InvestScreensKt.errorScreen(
                resultModel,
                onRetry,
                ((RealEstatePaymentScheduleViewModel) viewModel.getValue()).getSubject(),
                composerImpl2,
                0);
        return Unit.INSTANCE;
    }
}
