/*
 * An RxJava Action whose run() finishes one of two view-model flows, chosen by the id given at
 * construction; the view model and the target object must be of the types the chosen case casts
 * them to.
 */
package app.ui.args;

import io.reactivex.rxjava3.functions.Action;

import androidx.databinding.ObservableBoolean;

import app.provider.StrategyLazyHolder;
import app.security.pin.ExistingPinViewModel;
import app.ui.base.BaseViewModel;

import kotlin.Unit;

public final class ActionRunnable implements Action {
    public final int classId;
    public final Object target;
    public final BaseViewModel tmp;

    public ActionRunnable(BaseViewModel baseViewModel, Object obj, int i) {
        this.classId = i;
        this.tmp = baseViewModel;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                SellConfirmViewModel sellConfirmViewModel = (SellConfirmViewModel) this.tmp;
                // With id 0 the same Unit is pushed to both the createdAtLazy and updatedAtLazy
                // subjects of the publisher, and only then is the target invoked as a
                // SellConfirmResultAction.
                StrategyLazyHolder strategyLazyHolder = sellConfirmViewModel.getDataChangesPublisher();
                // Calling getClass() makes a null publisher fail with a NullPointerException here,
                // before anything is emitted.
                strategyLazyHolder.getClass();
                Unit unit = Unit.INSTANCE;
                strategyLazyHolder.createdAtLazy.onNext(unit);
                strategyLazyHolder.updatedAtLazy.onNext(unit);
                ((SellConfirmResultAction) this.target).invoke();
                return;
            default:
                // Any other id clears the keyboard's loading flag before the target string goes
                // out on the success subject, so the flag is already off when the value is
                // emitted.
                ExistingPinViewModel existingPinViewModel = (ExistingPinViewModel) this.tmp;
                ((ObservableBoolean) existingPinViewModel.getState().getPinKeyboard().getLoading()).set(false);
                existingPinViewModel.getSuccessSubject().onNext((String) this.target);
                return;
        }
    }
}
