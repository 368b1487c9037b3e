/*
 * Kotlin callbacks that write the DepositVerificationViewModel's stateFlow, chosen by id: 0 maps a
 * VerificationStepDO to a content state, 1 logs a Throwable with Timber and sets ErrorState(false,
 * ...), and any other id sets ErrorState(true, ...) without reading its argument. Every branch
 * returns Unit.INSTANCE.
 */
package deposit;

import com.pritatec.verification.flow.network.model.VerificationStepDO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DepositDialogCallback implements Function1 {
    public final int id;
    public final DepositVerificationViewModel viewModel;

    public DepositDialogCallback(DepositVerificationViewModel depositVerificationViewModel, int i) {
        this.id = i;
        this.viewModel = depositVerificationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                VerificationStepDO it = (VerificationStepDO) obj;
                // For example, getCompleted() true gives ContentState(completed) and false gives
                // ContentState(notCompleted); no other outcome exists.
                boolean completed = it.getCompleted();
                DepositVerificationViewModel depositVerificationViewModel = this.viewModel;
                if (completed) {
                    depositVerificationViewModel.stateFlow.setValue(new ContentState(DepositDialogStatus.completed));
                } else {
                    depositVerificationViewModel.stateFlow.setValue(new ContentState(DepositDialogStatus.notCompleted));
                }
                return Unit.INSTANCE;
            case 1:
                Throwable it2 = (Throwable) obj;
                // The error is logged before the state changes.
                timber.log.Timber.e(it2, "DepositDialogViewModel failed");
                DepositVerificationViewModel depositVerificationViewModel2 = this.viewModel;
                // The view model's tryAgainClicks goes into the error state together with the flag
                // false.
                depositVerificationViewModel2.stateFlow.setValue(new ErrorState(false, depositVerificationViewModel2.tryAgainClicks));
                return Unit.INSTANCE;
            // Reached for any id other than 0 and 1; obj is ignored here, and the flag becomes
            // true.
            default:
                DepositVerificationViewModel depositVerificationViewModel3 = this.viewModel;
                depositVerificationViewModel3.stateFlow.setValue(new ErrorState(true, depositVerificationViewModel3.tryAgainClicks));
                return Unit.INSTANCE;
        }
    }
}
