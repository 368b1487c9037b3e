package app.databinding;

import kotlin.jvm.functions.Function0;

import app.evlarex.ui.FilterViewModel;

/**
 * Kotlin no-argument callback that serves ten score toggles through one class, selected by
 * actionId.
 */
public final class ToggleAction implements Function0<kotlin.Unit> {
  /**
   * Must be assigned before invoke, which dereferences it without a null check.
   */
  public FilterViewModel viewModel;

  public final int actionId;

  public ToggleAction(int actionId) {
    this.actionId = actionId;
  }

  // Flips the score flag of the filter state picked by actionId.
  @Override
  public final kotlin.Unit invoke() {
    int i = actionId;
    switch (i) {
      case 0:
        viewModel.state.scoreNa.r(!viewModel.state.scoreNa.d);
        return null;
      case 1:
        viewModel.state.scoreB.r(!viewModel.state.scoreB.d);
        return null;
      case 2:
        viewModel.state.scoreAPlus.r(!viewModel.state.scoreAPlus.d);
        return null;
      case 3:
        viewModel.state.scoreAPlusPlus.r(!viewModel.state.scoreAPlusPlus.d);
        return null;
      case 4:
        viewModel.state.scoreC.r(!viewModel.state.scoreC.d);
        return null;
      case 5:
        viewModel.state.scoreCPlus.r(!viewModel.state.scoreCPlus.d);
        return null;
      case 6:
        viewModel.state.scoreD.r(!viewModel.state.scoreD.d);
        return null;
      case 7:
        viewModel.state.scoreA.r(!viewModel.state.scoreA.d);
        return null;
      case 8:
        viewModel.state.scoreE.r(!viewModel.state.scoreE.d);
        return null;
      // Any actionId outside 0 to 8, including negatives, lands here and toggles scoreBPlus.
      default:
        viewModel.state.scoreBPlus.r(!viewModel.state.scoreBPlus.d);
        return null;
    }
  }
}
