/*
 * One Function1 class serves as three refresh callbacks for StatsBreakdownViewModel, chosen by the
 * index fixed at construction. Each case writes into the holders reached through
 * getDisposables4().
 */
package app.invest.breakdown2;

import app.dialog.model.DialogModel;
import logging.Logger;

import io.realm.internal.p_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshCallback implements Function1 {
    public final int caseIndex;
    public final StatsBreakdownViewModel owner;

    public RefreshCallback(StatsBreakdownViewModel statsBreakdownViewModel, int i) {
        this.caseIndex = i;
        this.owner = statsBreakdownViewModel;
    }

    // 0: refresh started, 1: refresh delivered a list, otherwise: refresh failed
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                this.owner.getDisposables4().getLoading().set(true);
                return Unit.INSTANCE;
            case 1:
                // The cast is unchecked, so an argument that is not a List throws
                // ClassCastException.
                List list = (List) obj;
                StatsBreakdownViewModel statsBreakdownViewModel = this.owner;
                // The error holder is reset to DialogModel.MINIMAL before the list is published,
                // so an earlier error is replaced before the new items arrive. This case does not
                // touch the loading flag.
                statsBreakdownViewModel.getDisposables4().getError().set(DialogModel.MINIMAL);
                statsBreakdownViewModel.getDisposables4().getItems().set(list);
                return Unit.INSTANCE;
            default:
                // Any caseIndex other than 0 or 1 ends up here and casts its argument to
                // Throwable, so this callback must only be invoked with a Throwable. The error and
                // the error holder are handed to p_2.y, then the error is logged.
                Throwable th = (Throwable) obj;
                p_2.y(th, th, this.owner.getDisposables4().getError());
                Logger.instance.e(th, "StatsBreakdownViewModel refresh()");
                return Unit.INSTANCE;
        }
    }
}
