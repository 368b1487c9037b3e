/*
 * Pointer input handler whose invoke passes Q1_2.d its z_2 argument, null, a ParameterizedLambda
 * built from the stored interaction source, onRetry function and message, then the continuation
 * and 7.
 */
package com.pritatec.money.ui.deposit.manual;

import A.Q1_2;

import B0.z_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.dispatch3.ParameterizedLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class DepositManualPointerHandler implements PointerInputEventHandler {
    public final androidx.compose.foundation.interaction.MutableInteractionSource viewModel;
    public final Function1 onRetry;
    public final String message;

    public DepositManualPointerHandler(androidx.compose.foundation.interaction.MutableInteractionSource source, Function1 function1, String str) {
        this.viewModel = source;
        this.onRetry = function1;
        this.message = str;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(z_2 z_2Var, Continuation continuation) {
        String str = this.message;
        androidx.compose.foundation.interaction.MutableInteractionSource source = this.viewModel;
        Object d = Q1_2.d(z_2Var, null, new ParameterizedLambda(source, this.onRetry, str, 26), continuation, 7);
        // If the call returns the coroutine-suspended marker, that marker is returned so the
        // caller suspends; any other result makes invoke finish with Unit.
        return d == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? d : Unit.INSTANCE;
    }
}
