/*
 * Keeps the ProviderPair passed to its constructor in a public final field, behind the
 * ViewModelFactory interface.
 */
package com.pritatec.account.ui.security.pin.confirm;

import app.checkout.ViewModelFactory;
import app.wiring.ProviderPair;

public final class ConfirmPinFactory implements ViewModelFactory {
  public final ProviderPair viewModel;

  public ConfirmPinFactory(final ProviderPair viewModel) {
    this.viewModel = viewModel;
  }
}
