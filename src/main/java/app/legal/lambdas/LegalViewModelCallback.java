/*
 * Reacts to LegalDocsPresenter load events by writing into the presenter's observable state, with
 * kind choosing the reaction. Case 0 raises the loading flag. Case 1 sets the status to
 * DialogModel.MINIMAL and publishes the loaded list. Any other kind treats the argument as a
 * failure, hands it to p_2.y together with the status field, and logs it.
 */
package app.legal.lambdas;

import app.dialog.model.DialogModel;

import io.realm.internal.p_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.Logger;

public final class LegalViewModelCallback implements Function1 {
    // Selects the reaction: 0 loading started, 1 documents loaded, otherwise load failed.
    public final int kind;
    public final LegalDocsPresenter owner;

    public LegalViewModelCallback(LegalDocsPresenter legalDocsPresenter, int i) {
        this.kind = i;
        this.owner = legalDocsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                this.owner.getState().getLoading().set(true);
                return Unit.INSTANCE;
            case 1:
                // In this case the argument must be a List, or the cast throws ClassCastException.
                List docs = (List) obj;
                LegalDocsPresenter legalDocsPresenter = this.owner;
                // Status is set before the items, so observers of the status see MINIMAL by the
                // time the new list arrives.
                legalDocsPresenter.getState().getStatus().set(DialogModel.MINIMAL);
                legalDocsPresenter.getState().getItems().set(docs);
                return Unit.INSTANCE;
            default:
                // In this case the argument must be a Throwable; it is passed twice to p_2.y,
                // alongside the status field.
                Throwable error = (Throwable) obj;
                p_2.y(error, error, this.owner.getState().getStatus());
                Logger logger2 = Logger.instance;
                logger2.e(error, "LegalViewModel load failed");
                return Unit.INSTANCE;
        }
    }
}
