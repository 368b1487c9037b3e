/*
 * Adapts a PinEnterViewModel to a one-argument Kotlin function whose action is fixed by the id
 * given at construction; invoke returns Unit.INSTANCE in both branches.
 */
package com.pritatec.account.ui.security.pin.enter;

import androidx.databinding.ObservableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinInputHandler implements Function1 {
  public final int id;
  public final PinEnterViewModel viewModel;

  public PinInputHandler(final PinEnterViewModel viewModel, final int id) {
    this.id = id;
    this.viewModel = viewModel;
  }

  // id 0 clears the bound pin field; any other id forwards the entered pin.
  @Override
  public final Object invoke(final Object value) {
    final int id = this.id;
    // The cast happens before the switch, so a non-String argument throws ClassCastException even
    // for id 0, which ignores the value.
    final String it = (String) value;
    switch (id) {
      case 0: {
        final PinEnterViewModel target = this.viewModel;
        final String emptyPin = "";
        ((ObservableField) target.state.host.component).set(emptyPin);
        return Unit.INSTANCE;
      }
      default: {
        final PinEnterViewModel target = this.viewModel;
        target.pinSubject.submit(it);
        return Unit.INSTANCE;
      }
    }
  }
}
