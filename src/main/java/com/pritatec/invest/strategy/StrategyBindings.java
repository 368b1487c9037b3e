package com.pritatec.invest.strategy;

import android.view.View;

import app.databinding.LoanTypeItemBinding;

/** A click listener of this module's bindings: hands the click on with its source id. */
public final class StrategyBindings implements View.OnClickListener {
  private final LoanTypeItemBinding binding;
  private final int sourceId;

  public StrategyBindings(LoanTypeItemBinding binding, int sourceId) {
    this.binding = binding;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    binding._internalCallbackOnClick(sourceId, view);
  }
}
