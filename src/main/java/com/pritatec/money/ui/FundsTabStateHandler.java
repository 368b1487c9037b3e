/*
 * Callback run with one result that writes the next screen state into the view model's
 * stateSubject. The branch given at construction fixes how the input is read. Branch 0 expects a
 * VerificationStepDO and branch 1 a Throwable. Any other value ignores the input and posts an
 * ErrorState whose flag is true.
 */
package com.pritatec.money.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import logging.Logger;

import com.pritatec.verification.flow.network.model.VerificationStepDO;
import com.pritatec.verification.flow.ui.VerificationFlowArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FundsTabStateHandler implements Function1 {
    // Must match the input type: a mismatched value makes the cast in invoke throw
    // ClassCastException.
    public final int branch;
    public final FundsTabViewModel viewModel;

    public FundsTabStateHandler(FundsTabViewModel money_fundsTabViewModel, int i) {
        this.branch = i;
        this.viewModel = money_fundsTabViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        FundsTabViewModel fundsTabViewModel = this.viewModel;
        switch (this.branch) {
            case 0:
                // Completed steps post FundsCompletedEvent; otherwise a VerificationFlow with
                // redirect MONEY_TAB is posted.
                if (((VerificationStepDO) obj).getCompleted()) {
                    MutableStateFlow mutableStateFlow = fundsTabViewModel.stateSubject;
                    ContentState contentState = new ContentState(FundsCompletedEvent.INSTANCE);
                    mutableStateFlow.setValue(contentState);
                    return unit;
                }
                MutableStateFlow mutableStateFlow2 = fundsTabViewModel.stateSubject;
                ContentState contentState2 = new ContentState(new VerificationFlow(new VerificationFlowArgs(VerificationFlowArgs.Redirect.MONEY_TAB)));
                mutableStateFlow2.setValue(contentState2);
                return unit;
            case 1:
                // The failure is logged first; then an ErrorState with flag false and the shared
                // retrySubject replaces the state.
                Logger.INSTANCE.error((Throwable) obj, "FundsTabViewModel failed");
                MutableStateFlow mutableStateFlow3 = fundsTabViewModel.stateSubject;
                ErrorState errorState = new ErrorState(false, fundsTabViewModel.retrySubject);
                mutableStateFlow3.setValue(errorState);
                return unit;
            default:
                MutableStateFlow mutableStateFlow4 = fundsTabViewModel.stateSubject;
                ErrorState errorState2 = new ErrorState(true, fundsTabViewModel.retrySubject);
                mutableStateFlow4.setValue(errorState2);
                return unit;
        }
    }
}
