package com.pritatec.account.ui.security.pin.confirm;

import app.checkout.ViewModelFactory;
import app.dispatch4.TaggedAdapter;

/**
 * Holds the adapter passed in. The field is assigned only here.
 */
public final class ConfirmPinFactory implements ViewModelFactory {
  public final TaggedAdapter viewModel;

  public ConfirmPinFactory(final TaggedAdapter viewModel) {
    this.viewModel = viewModel;
  }
}
