/*
 * Acts as a one-argument Kotlin function over the interest view model, with kind choosing how the
 * argument is handled. Each branch writes into the view model's content state. Kind 0 stores the
 * given item list, kind 1 marks loading when handed a Disposable, kind 2 sets the status to
 * DialogModel.MINIMAL, and any other kind treats the argument as a Throwable.
 */
package app.returns.details;

import app.dialog.model.DialogModel;

import com.pritatec.data.account.model.distribution.type.ProfitTypeDistributionDO;

import io.realm.internal.p_2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DetailsViewModelCallback implements Function1 {
    public final int kind;
    public final LoansReturnsInterestViewModel viewModel;

    public DetailsViewModelCallback(LoansReturnsInterestViewModel loansReturnsInterestViewModel, int kind) {
        this.kind = kind;
        this.viewModel = loansReturnsInterestViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                List models = (List) value;
                this.viewModel.getState().getContentState().getItems().set(models);
                return Unit.INSTANCE;
            case 1:
                // The value is cast only to check its type; its content is never read, and the
                // same holds for kind 2.
                io.reactivex.rxjava3.disposables.Disposable next = (io.reactivex.rxjava3.disposables.Disposable) value;
                this.viewModel.getState().getContentState().getLoading().set(true);
                return Unit.INSTANCE;
            case 2:
                ProfitTypeDistributionDO it = (ProfitTypeDistributionDO) value;
                this.viewModel.getState().getContentState().getStatus().set(DialogModel.MINIMAL);
                return Unit.INSTANCE;
            default:
                Throwable throwable = (Throwable) value;
                // On failure the error is logged and the items are cleared to an empty list. The
                // throwable and the status field are then passed to p_2.y.
                timber.log.Timber.e(throwable, "LoansReturnsDetailsViewModel fetching failed");
                LoansReturnsInterestViewModel loansReturnsInterestViewModel = this.viewModel;
                loansReturnsInterestViewModel.getState().getContentState().getItems().set(CollectionsKt.emptyList());
                p_2.y(throwable, throwable, loansReturnsInterestViewModel.getState().getContentState().getStatus());
                return Unit.INSTANCE;
        }
    }
}
