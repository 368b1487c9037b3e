package com.pritatec.suitability.ui.group.review;

import app.checkout.ViewModelFactory;
import app.ui.compose.PendingPaymentsItem;

public final class SuitabilityGroupReviewProvider implements ViewModelFactory {

  public final PendingPaymentsItem provider;

  /**
   * Stores the given item as is and does not reject null.
   */
  public SuitabilityGroupReviewProvider(PendingPaymentsItem provider) {
    this.provider = provider;
  }

}
