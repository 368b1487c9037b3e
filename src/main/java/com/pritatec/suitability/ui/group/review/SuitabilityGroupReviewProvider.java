/*
 * Implements ViewModelFactory by holding one ProviderPair, set once through the constructor and
 * exposed as a public final field.
 */
package com.pritatec.suitability.ui.group.review;

import app.checkout.ViewModelFactory;
import app.wiring.ProviderPair;

public final class SuitabilityGroupReviewProvider implements ViewModelFactory {

  public final ProviderPair provider;

  public SuitabilityGroupReviewProvider(ProviderPair provider) {
    this.provider = provider;
  }

}
