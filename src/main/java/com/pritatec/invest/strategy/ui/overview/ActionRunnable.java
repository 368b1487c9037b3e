/*
 * An RxJava Action whose run picks one effect on the overview view model by the type fixed at
 * construction. Type 0 emits STOPPED and type 3 emits RESUMED on the view state's subject. Type 2
 * sends Unit through the status subject's onNext and then calls c on changeSubject. Type 1 calls c
 * with Unit on the status publisher and then on the currency publisher.
 */
package com.pritatec.invest.strategy.ui.overview;

import kotlin.Unit;

public final class ActionRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int actionType;
    public final StrategyOverviewViewModel viewModel;

    public ActionRunnable(StrategyOverviewViewModel overviewViewModel, int type) {
        this.actionType = type;
        this.viewModel = overviewViewModel;
    }

    @Override
    public final void run() {
        int i = this.actionType;
        if (i == 0) {
            this.viewModel.viewState.stateSubject.emit(PortfolioStatus.STOPPED);
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Any type outside 0 to 3 repeats the type 1 calls, so type 5 behaves exactly
                    // like type 1.
                    Unit unit = Unit.INSTANCE;
                    this.viewModel.dataChangesPublisher.statusLazy.c(unit);
                    this.viewModel.dataChangesPublisher.currencyLazy.c(unit);
                } else {
                    this.viewModel.viewState.stateSubject.emit(PortfolioStatus.RESUMED);
                }
            } else {
                io.reactivex.rxjava3.subjects.PublishSubject statusSubject = this.viewModel.dataChangesPublisher.statusLazy;
                Unit unit = Unit.INSTANCE;
                statusSubject.onNext(unit);
                this.viewModel.changeSubject.c(unit);
            }
        } else {
            Unit unit = Unit.INSTANCE;
            this.viewModel.dataChangesPublisher.statusLazy.c(unit);
            this.viewModel.dataChangesPublisher.currencyLazy.c(unit);
        }
    }
}
