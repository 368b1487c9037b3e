/*
 * Maps any throwable to a dialog model, choosing ALTERNATE only for an application response error
 * that systemUpdating matches.
 */
package com.pritatec.data.common.model

import app.dialog.model.DialogModel
import com.pritatec.data.common.error.ResponseException

fun Throwable.toErrorStateModel(): DialogModel {
    val exception = (this as? ResponseException.Application)
    // A failed cast or a null error gives null, which is not == true, so the result is DEFAULT.
    return when (exception?.error?.systemUpdating() == true) {
        true -> DialogModel.ALTERNATE
        false -> DialogModel.DEFAULT
    }
}
